/*
 * Applies an edit to an added surgery row, keeping the view, detail.arr and the owner's
 * surgeryText in step.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

class SurgeryEditConfirmListener implements DialogInterface.OnClickListener {
	final SurgeryEditClickListener parent;
	private final TextView view;
	private final EditText input;

	SurgeryEditConfirmListener(SurgeryEditClickListener parent,
			TextView textView, EditText input) {
		this.parent = parent;
		this.view = textView;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// Empty text is accepted here; the entry's old text in detail.arr is replaced too.
		view.setText(input.getText());
		// The old text is looked up before surgeryText is overwritten below. If arr holds the same
		// text twice, indexOf finds the first; -1, when arr lacks the old text, skips the set.
		int index = parent.parent.parent.detail.arr.indexOf(parent.parent.surgeryText);
		if (index >= 0) {
			parent.parent.parent.detail.arr.set(index, view.getText().toString());
		}
		// 将修改后的内容保存到surgeryText
		parent.parent.surgeryText = view
				.getText().toString();
	}
}
