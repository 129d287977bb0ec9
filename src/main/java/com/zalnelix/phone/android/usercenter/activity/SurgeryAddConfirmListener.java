/*
 * Turns confirmed dialog text into a new surgery row. Each row is a TableRow holding an inflated
 * layout with a delete button and a clickable panel showing the text. The row is appended to
 * detail.shoushu_TableLayout and the text is added to detail.arr. This listener stays alive as the
 * row's owner, and the delete and edit listeners reach the screen and surgeryText through it.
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

class SurgeryAddConfirmListener implements DialogInterface.OnClickListener {
	final SurgeryAddClickListener parent;
	private final EditText input;
	/**
	 * Current text of this row. The edit listener rewrites it, and the delete listener removes it
	 * from detail.arr and then sets it to empty, so it is the key used to find the row's entry in
	 * arr.
	 */
	String surgeryText;

	SurgeryAddConfirmListener(SurgeryAddClickListener parent,
			EditText input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// Empty input is not rejected, so a confirmed empty dialog still adds a blank row and an
		// empty string to arr.
		surgeryText = input
				.getText().toString();
		TableRow tableRow = new TableRow(
				parent.detail);
		LinearLayout linearLayout = (LinearLayout) LayoutInflater
				.from(parent.detail)
				.inflate(
						parent.detail.globalutils
								.getResid(parent.detail.context,
										"layout",
										"health_profile_layout"),
						null);

		// 取到row项的xml布局，然后取到删除按钮，然后显示，然后给它认领一个监听器
		LinearLayout linearLayout2 = (LinearLayout) linearLayout
				.findViewById(parent.detail.globalutils
						.getResid(parent.detail.context,
								"id", "linearLayout2"));
		// The delete button comes from the inflated layout and is styled here. Its listener gets
		// the whole TableRow, so deleting takes the button and the text panel out together.
		Button del_button = (Button) linearLayout
				.findViewById(parent.detail.globalutils
						.getResid(parent.detail.context,
								"id", "del_button"));
		del_button
				.setBackgroundResource(parent.detail.globalutils
						.getResid(parent.detail.context,
								"drawable",
								"center_btn_selector"));
		del_button.setText("删除");
		del_button.setGravity(Gravity.CENTER);
		del_button.setTextColor(Color.WHITE);
		del_button
				.setOnClickListener(new SurgeryDeleteClickListener(this, tableRow));
		tableRow.addView(linearLayout);

		TextView surgeryTextView = new TextView(
				parent.detail);
		LinearLayout surgeryLinearLayout = new LinearLayout(
				parent.detail);
		surgeryLinearLayout
				.setBackgroundResource(parent.detail.globalutils
						.getResid(parent.detail.context,
								"drawable",
								"btn_profile_selector"));
		surgeryTextView.setGravity(Gravity.LEFT);
		surgeryTextView
				.setHeight(parent.detail.getResources().getDimensionPixelSize(parent.detail.globalutils
						.getResid(parent.detail.context,
								"dimen", "line_height"))); // 动态设置控件的高度
		surgeryTextView.setTextColor(parent.detail.getResources().getColor(
				R.color.health_profile_color));
		// setWidth takes pixels, not density units, so the text's physical width changes with
		// screen density.
		surgeryTextView.setWidth(360); // 动态设置宽度值
		surgeryTextView.setTextSize(16);
		surgeryTextView.setSingleLine(true); // 文本不换为新行
		surgeryTextView.setText(surgeryText); // 将用户的输入填到textview里
		surgeryLinearLayout.addView(surgeryTextView);
		surgeryLinearLayout
				.setOnClickListener(new SurgeryEditClickListener(this, surgeryTextView)); // 当点击时弹出一个对话框进行用户编辑
		tableRow.addView(surgeryLinearLayout);

		// 添加记录之后，将输入内容添加到数组中
		parent.detail.shoushu_TableLayout.addView(tableRow);
		// The text goes into arr when it is added; later edits replace it there as well.
		parent.detail.arr.add(surgeryText);
	}
}
