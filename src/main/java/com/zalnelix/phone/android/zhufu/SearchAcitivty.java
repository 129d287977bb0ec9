/*
 * Search screen with a paged cloud of preset keywords from a string array, each drawn in a random
 * colour and size, and a text box whose suggestions come from a search history kept on disk.
 * onCreate reads the starting keyword and search type from the intent and loads the preset keys
 * before setup wires the views, adapters and listeners. The history is a list of SearchKeyword
 * objects that load sorts by use count and addOrUpdate merges into. save writes it back as a
 * gzip-compressed Java-serialised file in the app cache directory.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.MyListView;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SearchAcitivty extends com.zalnelix.phone.android.share.BaseActivity {
	/**
	 * Number of preset keywords shown per page.
	 */
	public static final int KEY_SIZE = 15;
	private String keyword = "";
	private int type = 1;
	private FrameLayout contentLayout = null;
	AutoCompleteTextView searchText = null;
	RadioGroup searchType = null;
	Button btnClear = null;
	Button btnSearch = null;
	private MyListView keywordList = null;
	ArrayAdapter adapter = null;
	ArrayAdapter keywordHistoryAdapter = null;
	ArrayList searchKeywords = null;
	ArrayList keywords = null;
	private String[] keys = null;
	/**
	 * Page index into the preset keys; fillList wraps past the end, so any non-negative value maps
	 * to a full page.
	 */
	int page = 0;

	/**
	 * Replaces the contents with KEY_SIZE keys starting at page*KEY_SIZE and wrapping modulo the
	 * key count, so a page always has 15 items even when keys repeat. Example: with 20 keys, page
	 * 1 gives indices 15 to 19, then 0 to 9. keys must be non-empty because the index is taken
	 * modulo its length.
	 */
	final void fillList(int page) {
		this.keywords.clear();
		int length = this.keys.length;
		int start = page * KEY_SIZE;
		for (int i = 0; i < KEY_SIZE; i++) {
			int index = (start + i) % length;
			this.keywords.add(keys[index]);
		}
	}

	private void initKeywordList() {
		keywords = new ArrayList();
		this.fillList(page);
		adapter = new RandomColorAdapter(this, this, R.layout.keyword, android.R.id.text1,
				keywords);
		this.keywordList.setAdapter(adapter);
		this.keywordList.setOnItemClickListener(new KeywordItemClickListener(this));
		this.keywordList.setOnTouchListener(new PageLoadTouchListener(this));
	}

	/**
	 * Color.BLUE is 0xFF0000FF and the added offset stays below 0x00FEFF01, so the sum stays below
	 * 0xFFFF0000 and the alpha byte remains fully opaque. Sizes fall from 14 to 21. The generator
	 * is reseeded from the clock on each call, so calls in the same millisecond get the same
	 * colour and size.
	 */
	final void randomColorAndSize(TextView text) {
		int color = Color.BLUE;
		Random r = new Random(System.currentTimeMillis());
		color = color + (int) (0x00FEFF01 * r.nextDouble());
		text.setTextColor(color);
		int size = 14 + ((int) (8 * r.nextDouble()));
		text.setTextSize(size);
	}


	private void setup() {
		this.contentLayout = (FrameLayout) ResourceUtils.findViewByName(this, "contentFrame");
		this.searchText = (AutoCompleteTextView) ResourceUtils.findViewByName(this, "AutoCompleteTextView01");
		this.btnSearch = (Button) ResourceUtils.findViewByName(this, "btSearch");
		this.btnClear = (Button) ResourceUtils.findViewByName(this, "btSearchClear");
		this.searchType = (RadioGroup) ResourceUtils.findViewByName(this, "main_radio");
		this.keywordList = (MyListView) ResourceUtils.findViewByName(this, "search_keyword_list");
		// Needs keys, which onCreate sets before calling setup, because fillList reads them.
		this.initKeywordList();
		this.searchKeywords = KeywordUtils.load(this);
		this.keywordHistoryAdapter = new KeywordSuggestAdapter(this, this,
				0, searchKeywords);
		this.searchText.setAdapter(this.keywordHistoryAdapter);
		TextView textView = new TextView(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		textView.setTextColor(Color.RED);
		textView.setTextSize(20);
		this.contentLayout.addView(textView, layoutParams);
		// Type 1 checks the share option; any other value checks the user option.
		this.searchType.check(type == 1 ? R.id.rbSearchShare : R.id.rbSearchUser);
		this.btnClear.setVisibility(View.GONE);
		this.searchText.addTextChangedListener(new SearchTextWatcher(this));
		if (StringUtils.hasText(keyword, true)) {
			this.searchText.setText(keyword);
			this.btnSearch.setEnabled(true);
		}
		else {
			this.btnSearch.setEnabled(false);
		}
		this.btnClear.setOnClickListener(new SearchClearListener(this));
		this.btnSearch.setOnClickListener(new KeywordSearchClickListener(this));
	}

	@Override
	public View createContentView() {
		return this.getLayoutInflater().inflate(ResourceUtils.getIdentifier(this, "layout", "search"), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("搜索");
		this.enableLeftButton(ResourceUtils.getIdentifier(this, "drawable", "share_back"), null);
		Intent intent = this.getIntent();
		this.keyword = intent.getStringExtra("keyword");
		this.type = intent.getIntExtra("type", 1);
		// Loaded before setup because initKeywordList pages through these keys.
		this.keys = this.getResources().getStringArray(R.array.labels);
		this.setup();
	}

	/**
	 * One history entry: equality and hash use only the keyword text, while ordering uses only the
	 * use count, so entries with different text and the same count compare as 0.
	 */
	public static class SearchKeyword implements Serializable, Comparable<SearchKeyword> {
		private static final long serialVersionUID = -3861386289366546824L;
		private String keyword = null;
		private int times = 0;

		public SearchKeyword(String keyword, int times) {
			super();
			this.keyword = keyword;
			this.times = times;
		}

		@Override
		public int compareTo(SearchKeyword another) {
			// Ascending by count, so sorting puts the least-used keywords first.
			return this.times - another.times;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof SearchKeyword && keyword.equals(((SearchKeyword) o).keyword);
		}

		public String getKeyword() {
			return keyword;
		}

		public int getTimes() {
			return times;
		}

		@Override
		public int hashCode() {
			return this.keyword.hashCode();
		}

		public void setTimes(int times) {
			this.times = times;
		}

		@Override
		public String toString() {
			return this.keyword.toString();
		}
	

	}

	/**
	 * 搜索历史纪录
	 */
	public static class KeywordUtils {
		    private static final String FILE_NAME = "search.history";

		    private KeywordUtils() {
		    }
	    
		    /**
		     * Scans the adapter items for an entry with the same text. On a match, that item gets
		     * the new count added, so a stored 2 plus a new 1 gives 3, and the allKeywords entry
		     * at the same index is updated too, so both lists must hold the same entries in the
		     * same order. With no match, the keyword is appended to both.
		     */
		    public static void addOrUpdate(ArrayAdapter suggestAdapter, ArrayList allKeywords, SearchKeyword keyword) {
		    	boolean insert = true;
		    	for (int i = 0; i < suggestAdapter.getCount(); i++) {
		    		SearchKeyword key = (SearchKeyword) suggestAdapter.getItem(i);
		    		if (key.equals(keyword)) {
		    			insert = false;
		    			key.setTimes(key.getTimes() + keyword.getTimes());
		    			SearchKeyword oldKey = (SearchKeyword) allKeywords.get(i);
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
		    	// Any failure, including a missing file on first run, is printed and leaves
		    	// keywords null, which falls back to an empty list below.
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
		    	// Sorts with SearchKeyword.compareTo, least-used first; the file must hold an
		    	// ArrayList of SearchKeyword for the cast and the sort to work.
		    	Collections.sort(keywords);
		    	return keywords;
		    }

			/**
			 * Overwrites the history file with the whole list; its elements must be Serializable,
			 * as SearchKeyword is.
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
			      // Closing finishes the gzip stream and writes its trailer; without it the file
			      // would not read back in load.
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
}
