/*
 * Shows a static "about us" screen: onCreate sets the title and a back button from named
 * resources, and createContentView supplies the inflated layout as the page body.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;

public class AboutUs extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceUtils.getString(this, "more_aboutus"));
		enableLeftButton(ResourceUtils.getResourceId(this, "drawable", "share_back"), null);
	}

	public View createContentView() {
		return getLayoutInflater().inflate(R.layout.aboutus, null);
	}

}
