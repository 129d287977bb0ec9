package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 搜索历史纪录
 */
 public class SearchAcitivty$KeywordUtils {
	    private static final String FILE_NAME = "search.history";

	    private SearchAcitivty$KeywordUtils() {
	    }
	    
	    /**
	     * Merges a keyword into both the adapter and the full list. A match found at index i is
	     * also updated at the same index in allKeywords, so both collections have to stay in the
	     * same order. A new keyword is appended to both.
	     */
	    public static void addOrUpdate(ArrayAdapter suggestAdapter, ArrayList allKeywords, SearchAcitivty$SearchKeyword keyword) {
	    	boolean insert = true;
	    	for (int i = 0; i < suggestAdapter.getCount(); i++) {
	    		SearchAcitivty$SearchKeyword key = (SearchAcitivty$SearchKeyword) suggestAdapter.getItem(i);
	    		if (key.equals(keyword)) {
	    			insert = false;
	    			key.setTimes(key.getTimes() + keyword.getTimes());
	    			SearchAcitivty$SearchKeyword oldKey = (SearchAcitivty$SearchKeyword) allKeywords.get(i);
	    			oldKey.setTimes(key.getTimes() + keyword.getTimes());
	    			break;
	    		}
	    	}
	    	if (insert) {
	    		suggestAdapter.add(keyword);
	    		allKeywords.add(keyword);
	    	}
	    }

	  
	    
	    // deserialize the List
	    public static ArrayList load(Context context) {
	    	// Any read failure, including a missing file, leaves this null, and the method then
	    	// returns an empty list.
	    	ArrayList keywords = null;
	    	ObjectInputStream ois = null;
	    	try {
	    	    File file = new File( context.getCacheDir(), FILE_NAME );
	    	    ois = new ObjectInputStream(
	    	                           new GZIPInputStream(new FileInputStream(file)));
	    	    keywords = (ArrayList) ois.readObject();
	    	  }
	    	 catch(Exception ex){
	    	    ex.printStackTrace();
	    	  } finally {
	    		  if (ois != null) {
	    			  try {
	    				  ois.close();
	    			  }
	    			  catch (IOException ex) {
	    				  
	    			  }
	    		  }
	    	  }
	    	if (keywords == null) {
	    		keywords = new ArrayList();
	    	}
	    	// Sorting uses SearchKeyword.compareTo, which orders by times, lowest first.
	    	Collections.sort(keywords);
	    	return keywords;
	    }

		/**
		 * Overwrites the history file in the cache directory. Errors are only printed, so a failed
		 * save loses the history without telling the caller.
		 */
		public static void save(Context context, ArrayList searchKeywords2) {
			Log.d("ZalnelixShare", "保存搜索历史:" + searchKeywords2);
		    ObjectOutputStream os = null;
		    try{
		      // now serialize it
		      File file = new File( context.getCacheDir(), FILE_NAME );
	          os  = new ObjectOutputStream( 
			            new GZIPOutputStream(new FileOutputStream(file)));
		      os.writeObject(searchKeywords2);
		    } catch(FileNotFoundException fnfe){
		      fnfe.printStackTrace();
		    }catch(IOException ioe){
		      ioe.printStackTrace();
		    }finally{
		      if(os!=null){
		        try{
		          os.close();
		        }catch(IOException ioe){
		          //Do nothing 
		        }
		      }
		    }  
		}
}
