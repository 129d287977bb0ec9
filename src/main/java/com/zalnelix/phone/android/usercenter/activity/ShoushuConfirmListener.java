/*
 * Positive-button handler that turns the typed text into a new row of profile.shoushu_TableLayout
 * and records it in profile.arr. Each row holds an inflated layout with a delete button, followed
 * by a clickable layout wrapping a TextView with the text. The delete and edit listeners are given
 * this row's own TextView, and the delete listener also its TableRow, so they act on that row
 * alone.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.R;

class ShoushuConfirmListener implements DialogInterface.OnClickListener {
	private final EditText editText;
	/**
	 * Text from the last confirmation; each click overwrites it.
	 */
	String input;
	final ShoushuAddListener owner;

	ShoushuConfirmListener(ShoushuAddListener owner,  EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	public void onClick(DialogInterface dialog, int which) {

		input = editText.getText().toString();
		final TextView view = new TextView(owner.profile);
		TableRow newRow=new TableRow(owner.profile);
		LayoutInflater mInflater =LayoutInflater.from(owner.profile);
		LinearLayout shoshuLayout=(LinearLayout) mInflater.inflate(owner.profile.globautil.getResid(owner.profile.context, "layout", "health_profile_layout"), null);
		LinearLayout linearLayout=(LinearLayout) shoshuLayout.findViewById(owner.profile.globautil.getResid(owner.profile.context, "id", "linearLayout2"));
        Button delBtn =(Button) shoshuLayout.findViewById(owner.profile.globautil.getResid(owner.profile.context, "id", "del_button"));
        delBtn.setBackgroundResource(owner.profile.globautil.getResid(owner.profile.context, "drawable", "center_btn_selector"));
        delBtn.setText("删除");
        delBtn.setGravity(Gravity.CENTER);
        delBtn.setTextColor(Color.WHITE);
        // Only stores the row and view here, so wiring it before they are filled is fine.
        delBtn.setOnClickListener(new ShoushuDeleteListener(this,newRow,view));
		newRow.addView(shoshuLayout);
		LinearLayout shoushuLayout=new LinearLayout(owner.profile);
		shoushuLayout.setBackgroundResource(owner.profile.globautil.getResid(owner.profile.context, "drawable", "btn_profile_selector"));
		view.setGravity(Gravity.LEFT);
		view.setTextColor(owner.profile.getResources().getColor(R.color.health_profile_color));
		view.setHeight(owner.profile.getResources().getDimensionPixelSize(owner.profile.globautil.getResid(owner.profile.context, "dimen", "line_height")));
		// The width is in pixels; setTextSize(16) uses scaled pixels.
		view.setWidth(360);
		view.setTextSize(16);
		view.setSingleLine(true);
		view.setText(input);
		shoushuLayout.addView(view);
		shoushuLayout.setOnClickListener(new ShoushuEditClickListener(this,view));
		newRow.addView(shoushuLayout);
		owner.profile.shoushu_TableLayout.addView(newRow);

		// Empty input still adds a row, but no arr entry.
		if (!input.equals("")) {
			owner.profile.arr.add(input);
		} 
	}
}
