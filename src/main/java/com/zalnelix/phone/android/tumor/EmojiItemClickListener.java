/*
 * Handles a tap in the emoji grid by inserting an inline image span at the editor's cursor and
 * then hiding the grid.
 */
package com.zalnelix.phone.android.tumor;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.api.sns.a;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final SharesinaActivity activity;
    private final a shareAdapter;
    
    EmojiItemClickListener(SharesinaActivity activity, a shareAdapter) {
        this.activity = activity;
        this.shareAdapter = shareAdapter;
    }
    
    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
    	ResourceImageGetter imgGetter = new ResourceImageGetter(this);
		activity.contentEdit.setFocusable(true);
		// The entry at pos in shareAdapter.c becomes the img source, and ResourceImageGetter
		// parses that source as an integer resource id, so each entry must be decimal text.
		Spanned span = Html.fromHtml("<img src='" + shareAdapter.c[pos] + "'/>", imgGetter, null);
        int cursorPos = activity.contentEdit.getSelectionStart();
        activity.contentEdit.getText().insert(cursorPos, span);
        activity.emojiGrid.setVisibility(View.GONE);
    }
}
