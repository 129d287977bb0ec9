/*
 * Pull-to-refresh touch handling for the doctor comments list. While doctorUpdateBar is in state 6
 * every touch is consumed and ignored. A downward pull that starts with the list at its top drags
 * the bar by half the finger travel. Releasing in state 4 clears doctorData and starts
 * CommentLoadMoreTask, which therefore requests from offset 0, and any other release just closes
 * the bar.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Date;

class CommentFooterTouchListener implements View.OnTouchListener   {
	final Comment comment;
	private final ListView listView ;  
	/**
	 * Top of the first child seen on the last move. It starts at -1, so the first move at the list
	 * top always re-anchors startY.
	 */
	private int lastTop;  
	private float startY;  
	 CommentFooterTouchListener (Comment commentActivity, ListView listView)    {
		 this.comment = commentActivity;
	this.listView = listView;
	lastTop = -1; 
	}


	public boolean onTouch(View views, MotionEvent motionEvent)   {
		  if (comment.doctorUpdateBar.getState() == 6)   {
		    	//加载状态不处理触摸事件  
		        return true;  
		    }  
		    //只处理首页的拉动  
		       switch (motionEvent.getAction())   { 
		       case MotionEvent.ACTION_DOWN:  
		            startY = motionEvent.getY();  
		            break;
		       case MotionEvent.ACTION_MOVE:  
		    	   if (comment.doctorUpdateBar.getState() == 1)  {
		            	   if (listView.getFirstVisiblePosition() == 0 && listView.getCount()>0 )  {
		    	               int headerY = listView.getChildAt(0).getTop();  
		    	               // While the first row's top is still changing the list itself is
		    	               // scrolling, so startY is re-anchored and false lets the list keep
		    	               // handling the event.
		    	               if (lastTop != headerY)    {  
		    	            	   lastTop = headerY;  
		    	            	   startY = motionEvent.getY(); //更新startY  
		    	                   return false;  
		    	               }  
		    	               if (lastTop >= 0)     { 
		    	            	   // For example, a finger 120 px below startY moves the bar by 60
		    	            	   // px.
		    	            	   int dis = (int) ((motionEvent.getY() - startY) * 0.5); //获取手指的移动距离  
		    	            	   comment.doctorUpdateBar.move(dis);
		    	                   return false;  
		    	               }  
		                   } 
		            } else    {
		            	// In any state other than 1 every move drags the bar, and returning true
		            	// stops the list from scrolling as well.
		            	int dis =  (int) ((motionEvent.getY() - startY) * 0.5);
		            	comment.doctorUpdateBar.move(dis);
		                return true;  
		            }  
		            break;  
		        case MotionEvent.ACTION_UP:  
		        	String date = new Date().toLocaleString();
		        	comment.doctorUpdateBar.setDate(date);
		            if (comment.doctorUpdateBar.getState() == 4)   {
		            	comment.doctorUpdateBar.moveToUpdate();
		            	comment.doctorData.clear();  //清空旧数据
		            	comment.doctorAdapter.notifyDataSetChanged();
	            		new CommentLoadMoreTask(comment).execute(new Void[0]);
	            		// moveToClose runs right after execute, so the bar closes without waiting
	            		// for the task to finish.
	            		comment.doctorUpdateBar.moveToClose();
		    	                return true;  
		    	            }   else  {
		    	            	comment.doctorUpdateBar.moveToClose(); 
		    	                return false;  
		        }  
		    }
		    return false;  
		    }
	
}
