/*
 * Base for tab screens. createTabView inflates one tab indicator with an icon and label and
 * appends it to the tab widget. updateTabStyles recolours every tab, giving the current tab its
 * "online" icon and light text and the others their "offline" icon and content colour.
 * setTabStrips replaces TabWidget's private strip drawables through reflection, and the field
 * names it uses depend on the API level.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.app.TabActivity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.lang.reflect.Field;

public class BaseTabActivity extends TabActivity{
	
	protected Activity self;
	protected  String title;
	protected  String tabName;
	

	/**
	 * @Description: 为tab设置icon和标示文字
	 */
	public View createTabView(final ViewGroup tabWidget, final String text,
			final int imageResId) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Inflated with no parent, so its width and height come from params when it is added
		// below.
		View view = getLayoutInflater()
				.inflate(R.layout.item_tab,
						null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.icon_tab);
		TextView tab_text = (TextView) view
				.findViewById(R.id.tab_text);
		icon.setImageDrawable(getResources()
				.getDrawable(imageResId));
		tab_text.setText(text);
		tabWidget.addView(view, params);
		return view;
	}
	
	protected  void showBackButton(){
		View btn = findViewById(R.id.button_back);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new BaseTabCloseClickListener(this));
	}
	
	/**
	 * @Description: 更新Tab样式
	 */
	public void updateTabStyles(TabHost tabHost, TabWidget tabWidget,
			int[] offlineTabsResIds, int[] onlineTabsResIds) {
		// Both arrays are indexed by tab position, so each needs at least getChildCount() entries
		// or the loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View tabView = tabWidget.getChildAt(i);
			TextView tab_text = (TextView) tabView
					.findViewById(R.id.tab_text);
			// Both branches set a transparent background; they differ only in icon set and text
			// colour.
			if (tabHost.getCurrentTab() == i) {// tab被选中
				tabView.setBackgroundResource(android.R.color.transparent);
				ImageView icon = (ImageView) tabView
						.findViewById(R.id.icon_tab);
				icon.setImageDrawable(getResources().getDrawable(
						onlineTabsResIds[i]));
				tab_text.setTextColor(getResources().getColor(
						R.color.text_item_title_light));
			} else {
				ImageView icon = (ImageView) tabView
						.findViewById(R.id.icon_tab);
				icon.setImageDrawable(getResources().getDrawable(
						offlineTabsResIds[i]));
				tabView.setBackgroundResource(android.R.color.transparent);
				tab_text.setTextColor(getResources().getColor(
						R.color.text_item_content));
			}
		}
	}
	
	public void setTabStrips(TabWidget tabWidget){
		Drawable tabImg=getResources().getDrawable(R.drawable.tab_bottom_green);
		// Above API level 7 the strip fields are mLeftStrip and mRightStrip; otherwise
		// mBottomLeftStrip and mBottomRightStrip are used.
		if(Integer.valueOf(android.os.Build.VERSION.SDK)>7){
			// Any reflection failure, such as a field that does not exist, is swallowed and leaves
			// the widget's default strips in place.
			try {
				Field Lstript = tabWidget.getClass().getDeclaredField("mLeftStrip");
				Field Rstript = tabWidget.getClass().getDeclaredField("mRightStrip");
				if (!Lstript.isAccessible()) Lstript.setAccessible(true);
				if (!Rstript.isAccessible()) Rstript.setAccessible(true);
				// The same drawable instance is assigned to both the left and the right strip.
				Lstript.set(tabWidget, tabImg);
				Rstript.set(tabWidget, tabImg);
			} catch (Exception e) {}
			
		} else{
			try {
				Field Lstript = tabWidget.getClass().getDeclaredField("mBottomLeftStrip");
				Field Rstript = tabWidget.getClass().getDeclaredField("mBottomRightStrip");
				if (!Lstript.isAccessible()) Lstript.setAccessible(true);
				if (!Rstript.isAccessible()) Rstript.setAccessible(true);
				Lstript.set(tabWidget, tabImg);
				Rstript.set(tabWidget, tabImg);
			} catch (Exception e) {}
		}
	}
	
	protected  void setTitleText(String text){
		if(!"".equals(text)){
			TextView title = (TextView) findViewById(R.id.header_text);
			title.setText(text);
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
	}
}
