/*
 * Inserts the tapped face icon into the share text at the cursor and then hides the face grid.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

class FaceClickListener implements AdapterView.OnItemClickListener {
	final UpdateStatus4KaixinActivity activity;
	private final com.umeng.api.sns.a adapter;
	
	FaceClickListener(UpdateStatus4KaixinActivity activity,com.umeng.api.sns.a adapter) {
		this.activity=activity;
		this.adapter=adapter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Html.ImageGetter imgGetter = new FaceImageGetter(this);
		activity.edShareContent.setFocusable(true);
		// The adapter entry at the tapped position becomes the img src. FaceImageGetter parses
		// that src as an integer resource id, so a non-numeric entry makes parseInt throw.
		Spanned span = Html.fromHtml(
				"<img src='" + adapter.c[position] + "'/>",
				imgGetter, null);
		// Inserting at the selection start places the icon at the cursor and leaves any selected
		// text in place.
		int pos=activity.edShareContent.getSelectionStart();
		activity.edShareContent.getText().insert(pos, span);
		activity.gvFaces.setVisibility(View.GONE);
	}
	
}
