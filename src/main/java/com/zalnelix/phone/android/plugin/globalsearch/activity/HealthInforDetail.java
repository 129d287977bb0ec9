/*
 * Shows one health information page in a WebView. The title comes from the "name" extra and the
 * page from the "url" extra. The activity is registered, given the reload and exit buttons, and
 * warns with a toast when offline.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;

public class HealthInforDetail extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.health_infor_detail);
		ActivityRegistry.getInstance().addActivity(this);
		setupReloadButton();
		setupExitButton(this);
		// The toast is only a warning; the URL is still loaded without a network.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT)
					.show();
		}

		TextView titleText = (TextView) findViewById(R.id.title_txt);
		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		titleText.setText(name);

		webView = (WebView) findViewById(R.id.health_infor_web);
		String url = intent.getStringExtra("url");
		// Appending "" makes the log print "null" when the extra is absent.
		DebugLog.log(url + "");
		webView.loadUrl(url);
	}

}
