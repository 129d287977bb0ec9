/*
 * Keeps the in-memory list of active DownloadRequest objects, looked up by videoId. Stopping or
 * deleting a task sets the status of its downloadTask to 104 or 105, which the running download
 * and its timer task react to, and removes the task from the list. cancelAll stops every task and
 * empties the list.
 */
package com.zalnelix.phone.android.video.download;

import com.zalnelix.phone.android.video.model.DownloadRequest;

import java.util.ArrayList;

public class TaskManager {
	
	private static TaskManager instance = null;
	private ArrayList items = null;
	
	public TaskManager(){
		items = new ArrayList();
	}
	
	public static TaskManager getInstance(){
		
		if (instance == null ){
			instance = new TaskManager();
		}
		
		return instance;
	}
	

	
	/**
	 * Scans the whole list and returns the last request whose videoId equals k, or null when none
	 * match or the list is empty.
	 */
	public DownloadRequest findTask(String k){
		
		int i = 0;
		DownloadRequest task = null;
		
		if (items == null || items.size() == 0){
			return null;
		}
		
		// the last matching task wins
		for (i=0;i<items.size();i++){
			DownloadRequest temp = (DownloadRequest)items.get(i);
			if (temp.videoId != null && temp.videoId.equals(k)){
				task = temp;
			}
		}
		
		return task;
		
	}

	public void addTask(DownloadRequest request){
		items.add(request);
	}
	
	public ArrayList getTasks(){
		return items;
	}
	
	public boolean stopTask(String key){
		int i = 0;
		
		// The scan halts at the first entry with a null or empty videoId and returns false, even
		// if a later entry matches; deleteTask behaves the same way.
		for (i=0;i<items.size();i++){
			DownloadRequest temp = (DownloadRequest)items.get(i);
			if (temp == null || temp.videoId == null || temp.videoId.equals("")){
				break;
			}
			
			if (temp.videoId != null && temp.videoId.equals(key)){
				// 104: stopped
				temp.downloadTask.status = 104;
				items.remove(i);
				return true;
			}
		}
		
		return false;
	}
	
	public void cancelAll(){
		
		int i=0;
		for (i=0;i<items.size();i++){
			DownloadRequest temp = (DownloadRequest)items.get(i);
			temp.downloadTask.status = 104;
		}
		
		items.clear();
	}
	
	public boolean deleteTask(String key){
		int i = 0;
		
		for (i=0;i<items.size();i++){
			DownloadRequest temp = (DownloadRequest)items.get(i);
			if (temp == null || temp.videoId == null || temp.videoId.equals("")){
				break;
			}
			
			if (temp.videoId != null && temp.videoId.equals(key)){
				// 105: deleted
				temp.downloadTask.status = 105;
				items.remove(i);
				return true;
			}
		}
		return false;
	}
	
}
