/*
 * Pull-to-refresh touch handling for the all-comments list, driving allUpdateBar. Touches are
 * consumed and ignored in state 6. Moves drag the bar by half the finger travel once the list sits
 * at its top. Releasing in state 4 clears allData and starts CommentRefreshTask, which therefore
 * requests from offset 0, and every release closes the bar.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.Date;

class CommentHeaderTouchListener implements View.OnTouchListener   {

	final private ListView listView;
	/**
	 * Holds -1 until the first move at the list top, so that move always re-anchors startY before
	 * any drag distance is measured.
	 */
	private int lastTop;
	private float startY;
final	Comment comment;
	CommentHeaderTouchListener(Comment commentActivity, ListView listView)    {
	    this.comment = commentActivity;
	this.listView = listView;
	lastTop = -1; 
	}


	public boolean onTouch(View views, MotionEvent motionEvent)   {
	    if (comment.allUpdateBar.getState() == 6)   { return true; }  
	    switch (motionEvent.getAction())   {
	    case MotionEvent.ACTION_DOWN: 
	        startY = motionEvent.getY();
	        Log.i("运行", "vvvvvvvvv");
	        break;
	    case MotionEvent.ACTION_MOVE: 
	        if (comment.allUpdateBar.getState() == 1)   { 
	            if (listView.getFirstVisiblePosition() == 0 && listView.getCount() > 0)   { 
	                int headerY = listView.getChildAt(0).getTop(); //获取头布局
	                if (lastTop != headerY)   {
	                    lastTop = headerY;
	                    // A changing header top means the list is still scrolling; startY restarts
	                    // here and the list keeps the event.
	                    startY = motionEvent.getY(); return false;
	                }
	            if (lastTop >= 0)   {
	                // For example, a finger 80 px below startY moves the bar by 40 px.
	                int dis = (int)((motionEvent.getY() - startY) * 0.5);
	                comment.allUpdateBar.move(dis); return false;
	            } 
	            } 
	        } else  {
	            // Outside state 1 every move drags the bar and is consumed, so the list does not
	            // scroll at the same time.
	            int dis = (int)((motionEvent.getY() - startY) * 0.5);
	            comment.allUpdateBar.move(dis);
	            return true;
	        }
	        break;
	    case MotionEvent.ACTION_UP: 
	        String date = new Date().toLocaleString();
	        comment.allUpdateBar.setDate(date);
	        if (comment.allUpdateBar.getState() == 4)  {  
	        	comment.allUpdateBar.moveToUpdate(); //执行加载
	        	Log.i("运行", "次数");
	        	comment.allData.clear();  //清空旧数据
				comment.allAdapter.notifyDataSetChanged();
				new CommentRefreshTask(comment).execute(new Void[0]);  //刷新任务
				// The bar is closed right after the task is started, not when it completes.
				comment.allUpdateBar.moveToClose();
	        return true;
	        } else  {
	        	comment.allUpdateBar.moveToClose(); 
	         return false;  
	        }
	    default:
	        
	    }
	return false;
	}
}
