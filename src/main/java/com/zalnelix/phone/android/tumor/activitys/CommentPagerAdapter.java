/*
 * Lets a ViewPager page through a list of views handed in by the Comment screen. Each page's key
 * object is the view itself, and the pager adds or removes that view as it moves. Nothing is saved
 * or restored across state changes.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Serves a fixed list of already inflated views; each page's object is its view.
 */
public class CommentPagerAdapter  extends PagerAdapter{
	 /**
	  * Every element must be a View, since instantiateItem and destroyItem cast it; the page
	  * position is the list index.
	  */
	 public List  views;
	 final Comment activity;
	 
	 public CommentPagerAdapter(Comment act,List views){
	   activity=act;
	   this.views=views;
	   
	 }

	/**
	 * Removes by position and ignores the object argument, which matches only because that object
	 * is the same list element.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
		
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position),0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works only because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	/**
	 * Together with the empty restoreState, no pager state outlives a configuration change.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		
	}
}
