/*
 * Opens RegionList for a result with request code 3006; the editor's result handling must check
 * that same code to receive the reply.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegionPickListener implements OnClickListener {
	final MyInfoEditor editor;

	RegionPickListener(MyInfoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), RegionList.class);
		editor.startActivityForResult(intent, 3006);
	}
}
