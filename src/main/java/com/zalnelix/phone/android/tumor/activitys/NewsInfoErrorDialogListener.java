/*
 * Dialog button listener that moves the news page's WebView one step back in its history, reaching
 * it through the web client's info field.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class NewsInfoErrorDialogListener implements DialogInterface.OnClickListener {

	final NewsInfoWebViewClient webClient;
	
	NewsInfoErrorDialogListener(NewsInfoWebViewClient webClient){
		this.webClient = webClient;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		webClient.info.webView.goBack();
	}
}
