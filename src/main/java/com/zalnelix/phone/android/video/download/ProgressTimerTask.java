/*
 * Reports a DownloadThread's progress to its handlers on each Timer tick and ends its own schedule
 * when the download finishes, is stopped or is deleted. It reads the owner's package-visible
 * fields directly, so it must stay in the same package as DownloadThread.
 */
package com.zalnelix.phone.android.video.download;

import android.os.Message;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask
	{
	    final DownloadThread owner;
	    
	    ProgressTimerTask(DownloadThread downloadThread)
	    {
	        super();
	        owner = downloadThread;
	    }
	    
	    public void run()
	    {
	        // Swallowing every exception keeps one failed tick from ending the Timer's thread,
	        // which an exception thrown from a TimerTask would do.
	        try
	        {	
	            
	        	// Every tick first sends what 1 with the current progress to the progress handler,
	        	// whatever the status.
	        	if (owner.progressHandler != null)
	            {
	            	Message msg = Message.obtain();
	            	msg.what = 1;
	            	msg.obj =  owner.progress;
	            	owner.progressHandler.sendMessage(msg);
	            }
	            
	        	Message msg;
	        	// At 100 or more the status handler gets what 0 and then what 1; the task is
	        	// cancelled first, so no later tick repeats them.
	        	if (owner.progress >= 100)
	            {
	                // cancel ProgressTimerTask
	                this.cancel();
	                
	                // last progress report
	                if (owner.statusHandler != null)
	                {
		                msg = Message.obtain();
		            	msg.what = 0;
		            	msg.obj =  owner.progress;
	                    owner.statusHandler.sendMessage(msg);
	                }
	                
	                // download finished
	                if (owner.statusHandler != null)
	                {
		                msg = Message.obtain();
		            	msg.what = 1;
		            	msg.obj =  owner.progress;
		            	owner.statusHandler.sendMessage(msg);
	                }
	            } else {
	            	// 104: stopped
	            	if (owner.status == 104){
	            		// A stop sends what 3 with progress, while a delete sends what 4 without
	            		// it; both end the schedule and return.
	            		if (owner.statusHandler != null)
		                {
		                	msg = Message.obtain();
		                	msg.what = 3;
		                	msg.obj =  owner.progress;
		                	owner.statusHandler.sendMessage(msg);
		                }
	            		this.cancel();
	            		return;
	            	// 105: deleted
	            	} else if (owner.status == 105){
	            		msg = Message.obtain();
	                	msg.what = 4;
	                	owner.statusHandler.sendMessage(msg);
	                	this.cancel();
	                	return;
	            	}
	            	
	            	// Reached only while unfinished and not stopped or deleted: a plain what 0
	            	// progress update.
	            	if (owner.statusHandler != null)
		            {
		            	msg = Message.obtain();
		            	msg.what = 0;
		            	msg.obj =  owner.progress;
		            	owner.statusHandler.sendMessage(msg);
		            }
	            }
	        }
	        catch (Exception ex)
	        {
	        }
	    }
	}
