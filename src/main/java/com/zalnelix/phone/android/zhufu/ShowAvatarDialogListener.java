/*
 * Click handler that shows the editor's managed dialog with id 1; the editor must create a dialog
 * under that id.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class ShowAvatarDialogListener implements OnClickListener {
	final MyInfoEditor editor;

	ShowAvatarDialogListener(MyInfoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.showDialog(1);
	}
}
