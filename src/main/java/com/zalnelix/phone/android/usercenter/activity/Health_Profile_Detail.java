/*
 * Shows one health profile record in an Android activity and lets the user edit its fields through
 * pickers and dialogs. onCreate chooses the context used for resource lookups, checks the stored
 * login id, and finds every view in initView. It then wires click listeners in initData, fetches
 * surgery records on a background thread and starts a HealthDetailTask. The height, weight and
 * waist pickers share one seek bar and label field pair, which each dialog overwrites when it
 * opens. Contact and city pickers return their results through onActivityResult, keyed by request
 * code.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.bean.Shoushu_bean;
import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 个人档案详细资料
 * 
 * 
 */
public class Health_Profile_Detail extends Activity {
	int i = 0;
	int j = 0;
	private int k = 0;

	/**
	 * HPRICE and LPRICE bound the height value; the height picker subtracts 30, the value of
	 * LPRICE, from a height in centimetres to get a seek bar progress.
	 */
	private final int HPRICE = 220;
	private final int LPRICE = 30;
	// 已选择的身高
	int LowestPrice = LPRICE;
	/**
	 * popupShenGaoSelectDialog copies the current LowestPrice here before the dialog opens, so the
	 * earlier height stays on hand while the seek bar moves.
	 */
	private int old_LowestPrice = LPRICE;// 打开对话框前的值

	private final int HYAOWEI = 100;
	private final int LYAOWEI = 0;
	// 已选择的腰围
	int lowestYaoWei = LYAOWEI;

	private int old_LowestYaoWei = LYAOWEI;// 打开对话框前的值

	private final int HTIZHONG = 300;
	private final int LTIZHONG = 0;
	// 已选择的体重
	int lowestTiZhong = LTIZHONG;

	private int old_LowestTiZhong = LTIZHONG;// 打开对话框前的值

	RelativeLayout relativelayout;
	LinearLayout loading_layout;
	LinearLayout request_error_layout;
	private LinearLayout city_layout;
	TextView relationship_TextView;
	TextView name_TextView, date_TextView, urgent_name, urgent_phone,
			xuexing_TextView, dianhua_TextView, yiliao_TextView;
	TableLayout shoushu_TableLayout;
	TextView xingbie_TextView, city_TextView, tizhong_TextView,
			yaowei_TextView, shengao_TextView, canji_TextView, guomin_TextView,
			baolu_TextView;
	private LinearLayout xuexing_layout, urgent_name_layout, dianhua_layout,
			date_layout, name_layout, relationship_layout, shengao_layout,
			tizhong_layout, yaowei_layout, canji_layout, guomin_layout,
			baolu_layout, yiliao_layout, xingbie_layout, urgent_phone_layout,
			add_shoushu_linearLayout;

	private Button btn_del, btn_save;

	// 身高、体重、腰围对话框中的当前值与进度条
	TextView lowest_current_price;
	private SeekBar lowest_seekbar;

	Date date;
	Calendar calendar;

	// 性别
	String[] sex = new String[] { "男", "女" };
	// 血型
	String[] xuexing_arr = new String[] { "A", "B", "AB", "O", "不详" };
	/**
	 * Flag arrays with fixed lengths of 11, 6, 16 and 5, all false at start; any index written
	 * into them must stay below these lengths.
	 */
	boolean[] canji_selected = new boolean[11];
	boolean[] yiliao_selected = new boolean[6];
	boolean[] baolu_selected = new boolean[16];
	boolean[] guomin_selected = new boolean[5];
	String del_shoushu = "";

	public HashMap data;
	public HashMap typedata;

	String url, url2, url3;
	private String increment_id;
	String user_id;
	int nu_shengao = 0, nu_tizhong = 0, nu_yaowei = 0;
	String shoushu_update_url, del_url, get_shoushu_url;
	// 集合
	ArrayList arr = new ArrayList();
	ArrayList del_arr = new ArrayList();
	ArrayList update_arr = new ArrayList();
	/**
	 * Filled by the background thread in initData; null until that request returns, and the loop
	 * in initSurgeryView indexes this array by row position.
	 */
	Shoushu_bean shoushu_bean[];
	private TextView tv2;
	GlobalUtil globalutils;
	/**
	 * Obtained once in onCreate and used for the network fetch, contact lookups and mobile number
	 * checks.
	 */
	CenterRequset centerRequset;
	Dialog dialog;
	YdDialog yydDialog;
	/**
	 * Set in onCreate to UserContext.context when that is non-null, otherwise to this activity;
	 * every getResid lookup resolves resource names against it.
	 */
	Context context = null;
	/**
	 * Handler:跟主线程交互用。
	 */
	Handler mHandler;

	/**
	 * 选择身高
	 */
	final void popupShenGaoSelectDialog() {
		// Saves the height shown before the dialog opens; the cancel button has no listener, so it
		// only dismisses the dialog.
		old_LowestPrice = LowestPrice;

		// 装载/res/layout/center_health_popup_shengao_select.xml界面布局
		LayoutInflater factory = LayoutInflater.from(this);
		// The layout and view ids are resolved by name through globalutils against context rather
		// than through R constants, so the resource names must exist in that context's package.
		final View shengaoSelectDialog = factory.inflate(globalutils.getResid(
				context, "layout", "center_health_popup_shengao_select"), null);
		// 获取界面中的身高值组件
		lowest_current_price = (TextView) shengaoSelectDialog
				.findViewById(globalutils.getResid(context, "id",
						"lowest_current_price"));
		// lowest_current_price and lowest_seekbar are reassigned on every open of any of the three
		// pickers, so they always refer to the views of the dialog opened most recently.
		lowest_seekbar = (SeekBar) shengaoSelectDialog
				.findViewById(globalutils.getResid(context, "id",
						"lowest_seekbar"));
		// 得到身高
		String shengao = shengao_TextView.getText().toString();
		// 为身高设置值
		if (shengao.equals("") || shengao == null) {
			// 进度条设置默认值
			lowest_seekbar.setProgress(nu_shengao - 30);
			// Empty-text branch: the label shows nu_shengao, which starts at 0, and the progress
			// is that value minus 30.
			lowest_current_price.setText(nu_shengao + " 厘米");
		} else {
			// 进度条设置当前显示的值
			lowest_seekbar.setProgress(Integer.parseInt(shengao.replace("厘米",
					"")) - 30);
			// The field text must be digits followed by 厘米 and nothing else, or parseInt throws.
			// For example, 175厘米 parses to 175, giving progress 145 and the label 175 厘米.
			lowest_current_price.setText(Integer.parseInt(shengao.replace("厘米",
					""))
					+ " 厘米");
		}

		// The listener receives this activity, so it can write back to the shared fields while the
		// bar moves.
		lowest_seekbar.setOnSeekBarChangeListener(new HealthProfileHeightSeekBarListener(
				this));

		// 获取对话框处理器并将自定义界面设置到对话框中
		AlertDialog.Builder shengaoSelectDialogBuilder = new AlertDialog.Builder(
				this).setTitle("请选择身高");
		// The confirm button is handled by HeightConfirmListener; the view must be set before
		// create() so that it appears in the dialog.
		shengaoSelectDialogBuilder.setView(shengaoSelectDialog)
				.setPositiveButton("确定", new HeightConfirmListener(this))
				.setNegativeButton("取消", null);

		// 创建并显示对话框
		shengaoSelectDialogBuilder.create().show();
	}

	/**
	 * 选择体重
	 */
	final void popupTiZhongSelectDialog() {
		// Saves the current weight before the dialog opens, in the same way as the height picker.
		old_LowestTiZhong = lowestTiZhong;

		// 装载/res/layout/center_health_popup_tizhong_select.xml界面布局
		LayoutInflater factory = LayoutInflater.from(this);
		final View tizhongSelectDialog = factory.inflate(globalutils
				.getResid(context, "layout",
						"center_health_popup_tizhong_select"), null);
		// 获取界面中的体重值组件

		lowest_current_price = (TextView) tizhongSelectDialog
				.findViewById(globalutils.getResid(context, "id",
						"lowest_current_price"));
		lowest_seekbar = (SeekBar) tizhongSelectDialog.findViewById(globalutils
				.getResid(context, "id", "lowest_seekbar"));

		// 为体重设置值
		String tizhong = tizhong_TextView.getText().toString();
		if (tizhong.equals("") || tizhong == null) {
			// 进度条设置默认值
			lowest_seekbar.setProgress(nu_tizhong);
			lowest_current_price.setText(nu_tizhong + "斤");
		} else {
			// Weight uses no offset, so the progress equals the number of 斤. For example, 120斤
			// gives progress 120. The text must parse as a number once 斤 is removed.
			lowest_seekbar.setProgress(Integer.parseInt(tizhong
					.replace("斤", "")));
			lowest_current_price.setText(Integer.parseInt(tizhong.replace("斤",
					"")) + " 斤");
		}
		lowest_seekbar.setOnSeekBarChangeListener(new WeightSeekBarListener(
				this));

		// 获取对话框处理器并将自定义界面设置到对话框中
		AlertDialog.Builder totalPriceSelectAlertDialogBuilder = new AlertDialog.Builder(
				this).setTitle("请选择体重");
		totalPriceSelectAlertDialogBuilder.setView(tizhongSelectDialog)
				.setPositiveButton("确定", new WeightConfirmListener(this))
				.setNegativeButton("取消", null);

		// 创建并显示对话框
		totalPriceSelectAlertDialogBuilder.create().show();
	}

	/**
	 * 选择腰围
	 */

	final void popupYaoWeiSelectDialog() {
		// Saves the current waist before the dialog opens, in the same way as the other two
		// pickers.
		old_LowestYaoWei = lowestYaoWei;

		// 装载/res/layout/center_health_popup_yaowei_select.xml界面布局
		LayoutInflater factory = LayoutInflater.from(this);
		final View yaoweiSelectDialog = factory.inflate(globalutils.getResid(
				context, "layout", "center_health_popup_yaowei_select"), null);
		// 获取界面中的腰围值组件
		lowest_current_price = (TextView) yaoweiSelectDialog
				.findViewById(globalutils.getResid(context, "id",
						"lowest_current_price"));
		lowest_seekbar = (SeekBar) yaoweiSelectDialog.findViewById(globalutils
				.getResid(context, "id", "lowest_seekbar"));
		// 得到腰围
		String yaowei = yaowei_TextView.getText().toString();
		// 为腰围设置值
		if (yaowei.equals("") || yaowei == null) {
			// 进度条设置默认值
			lowest_seekbar.setProgress(nu_yaowei);
			lowest_current_price.setText(nu_yaowei + " 厘米");
		} else {
			// 进度条设置当前显示的值
			lowest_seekbar.setProgress(Integer.parseInt(yaowei.replace("厘米",
					"")));
			lowest_current_price.setText(Integer.parseInt(yaowei.replace("厘米",
					""))
					+ "厘米");
		}

		// The waist picker reuses the lowest_seekbar field, so this listener is bound to the bar
		// in the waist dialog only.
		lowest_seekbar
				.setOnSeekBarChangeListener(new WaistSeekBarListener(this));

		// 获取对话框处理器并将自定义界面设置到对话框中
		AlertDialog.Builder yaoweiSelectDialogBuilder = new AlertDialog.Builder(
				this).setTitle("请选择腰围");
		yaoweiSelectDialogBuilder.setView(yaoweiSelectDialog).setPositiveButton(
				"确定", new WaistConfirmListener(this)).setNegativeButton("取消",
				null);

		// 创建并显示对话框
		yaoweiSelectDialogBuilder.create().show();
	}

	/**
	 * 手术
	 */
	public void initSurgeryView() {

		// The table is looked up again here because this method runs on the UI thread after the
		// background fetch, and it always needs a live reference.
		shoushu_TableLayout = (TableLayout) findViewById(globalutils
				.getResid(context, "id", "shoushu_TableLayout"));

		// 加载数据至界面
		if (shoushu_bean != null) {
			// Builds one TableRow per surgery record. When shoushu_bean is null nothing is added,
			// and an empty array adds no rows.
			for (int i = 0; i < shoushu_bean.length; i++) {
				TableRow tableRow = new TableRow(this);
				LinearLayout tablerowLinearLayout = (LinearLayout) LayoutInflater
						.from(this).inflate(
								globalutils.getResid(context, "layout",
										"health_profile_layout"), null);
				LinearLayout relativeLayout = (LinearLayout) tablerowLinearLayout
						.findViewById(globalutils.getResid(context, "id",
								"linearLayout2"));

				// Each row's delete button comes from the inflated row layout; its text, colour
				// and background are set in code here rather than read from the layout.
				Button del_shoushu_button = (Button) tablerowLinearLayout
						.findViewById(globalutils.getResid(context, "id",
								"del_button"));
				del_shoushu_button.setBackgroundResource(globalutils
						.getResid(context, "drawable",
								"center_btn_selector"));
				del_shoushu_button.setText("删除");
				del_shoushu_button.setGravity(Gravity.CENTER);
				del_shoushu_button.setTextColor(Color.WHITE);

				// The listener gets the row and the loop index i, so a delete can remove that row
				// and map it back to shoushu_bean[i].
				del_shoushu_button
						.setOnClickListener(new DeleteSurgeryClickListener(
								this, tableRow, i));

				tableRow.addView(tablerowLinearLayout);

				// The text cell is built in code with a fixed width of 360 and a single line, so
				// long surgery text is cut to one line.
				TextView textView = new TextView(this);
				LinearLayout shoushuLayout = new LinearLayout(this);
				shoushuLayout.setBackgroundResource(globalutils.getResid(
						context, "drawable", "btn_profile_selector"));

				textView.setGravity(Gravity.LEFT);
				textView.setHeight(getResources().getDimensionPixelSize(globalutils.getResid(context, "dimen",
						"line_height")));
				textView.setWidth(360);
				textView.setTextSize(16);

				textView.setTextColor(getResources().getColor(R.color.health_profile_color));
				textView.setSingleLine(true);
				textView.setText(shoushu_bean[i].content);
				shoushuLayout.addView(textView);

				// Tapping the cell edits the entry; the listener receives the TextView and index i
				// so it can update the shown text and the matching record.
				shoushuLayout
						.setOnClickListener(new ItemEditClickListener(this,
								textView, i));
				tableRow.addView(shoushuLayout);

				// Rows are appended in array order, so the table order follows the order in which
				// the server returned the records.
				shoushu_TableLayout.addView(tableRow);
			}

		}
	}

	/**
	 * 获取控件ID
	 */
	public void initView() {

		// 提示对话框
		yydDialog = new YdDialog(this);
		// 设置对话框标题
		yydDialog.setTitle("温馨提示");

		// 设置修改时的提示信息
		yydDialog.setMessage("正在修改...");

		// Every lookup goes through getResid with the shared context, so the content view set in
		// onCreate must already be in place before this runs.
		relativelayout = (RelativeLayout) findViewById(globalutils.getResid(
				context, "id", "relativelayout"));
		request_error_layout = (LinearLayout) findViewById(globalutils
				.getResid(context, "id", "request_error_layout"));
		relationship_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "relationship_TextView"));
		relationship_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "relationship_layout"));

		name_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "name_TextView"));
		name_layout = (LinearLayout) findViewById(globalutils.getResid(context,
				"id", "name_layout"));
		dianhua_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "dianhua_TextView"));
		dianhua_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "dianhua_layout"));
		city_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "city_TextView"));
		city_layout = (LinearLayout) findViewById(globalutils.getResid(context,
				"id", "city_layout"));
		xingbie_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "xingbie_TextView"));
		xingbie_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "xingbie_layout"));

		date_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "date_TextView"));
		date_layout = (LinearLayout) findViewById(globalutils.getResid(context,
				"id", "date_layout"));
		urgent_name = (TextView) findViewById(globalutils.getResid(context,
				"id", "urgent_name"));
		urgent_name_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "urgent_name_layout"));
		urgent_phone = (TextView) findViewById(globalutils.getResid(context,
				"id", "urgent_phone"));
		urgent_phone_layout = (LinearLayout) findViewById(globalutils
				.getResid(context, "id", "urgent_phone_layout"));

		shengao_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "shengao_TextView"));
		shengao_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "shengao_layout"));
		tizhong_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "tizhong_TextView"));
		tizhong_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "tizhong_layout"));
		yaowei_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "yaowei_TextView"));
		yaowei_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "yaowei_layout"));
		xuexing_TextView = (TextView) findViewById(globalutils.getResid(
				context, "id", "xuexing_TextView"));
		xuexing_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "xuexing_layout"));
		canji_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "canji_TextView"));
		canji_layout = (LinearLayout) findViewById(globalutils.getResid(context,
				"id", "canji_layout"));

		guomin_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "guomin_TextView"));
		guomin_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "guomin_layout"));

		baolu_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "baolu_TextView"));
		baolu_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "baolu_layout"));

		yiliao_TextView = (TextView) findViewById(globalutils.getResid(context,
				"id", "yiliao_TextView"));
		yiliao_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "yiliao_layout"));

		// The save button has the id btn2 and the delete button has btn1; initData attaches their
		// listeners, so initView must run first.
		btn_save = (Button) findViewById(globalutils.getResid(context, "id",
				"btn2"));
		btn_del = (Button) findViewById(globalutils.getResid(context, "id",
				"btn1"));

	}

	/**
	 * Assumes initView has filled every view field, since each listener below is attached to one
	 * of them.
	 */
	public void initData() {
		// 向Health_Profile传过来的档案ID
		increment_id = getIntent().getStringExtra("id");
		// The profile URL is a string resource with the profile id appended. When the intent has
		// no id extra, the concatenation appends the text null.
		url = getString(globalutils.getResid(context, "string",
				"health_profile_detail"));
		url += "&profile_id=" + increment_id;

		// The surgery request uses a fixed host with the same profile id as its id parameter.
		get_shoushu_url = "http://phone.healthapp.example/user_center.php?mod=index&action=get_surgery&id="
				+ increment_id;

		// The network call runs off the main thread so the UI is not blocked while the request is
		// in flight.
		new Thread() {
			@Override
			public void run() {
				shoushu_bean = centerRequset.getSurgery(get_shoushu_url);
				// View changes must happen on the UI thread, so the rows are built there after
				// shoushu_bean has been assigned on the worker thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						initSurgeryView();
					}
				});
			}
		}.start();

		// Every click handler receives this activity so it can reach the fields and dialog methods
		// declared here.
		relationship_layout.setOnClickListener(new ContactModifyDeniedListener(
				this));
		// 保存
		btn_save.setOnClickListener(new ShowDialogClickListener(this));

		// 删除
		btn_del.setOnClickListener(new ProfileDeleteClickListener(this));

		// 点击修改性别
		xingbie_layout.setOnClickListener(new GenderPickClickListener(this));

		xuexing_layout.setOnClickListener(new HealthProfileBloodTypeClickListener(this));

		// 修改姓名
		name_layout.setOnClickListener(new NameInputClickListener(this));

		// 紧急联系人
		urgent_name_layout
				.setOnClickListener(new UrgentNameDialogListener(this));

		// 电话
		dianhua_layout.setOnClickListener(new UrgentPhoneDialogListener(this));

		// 紧急联系人电话
		urgent_phone_layout
				.setOnClickListener(new ContactNameDialogClickListener(this));

		city_layout.setOnClickListener(new CitySelectClickListener(this));

		// 出生年月
		date = new Date();
		// calendar holds the current time and is left for the birthday picker listener to read.
		calendar = Calendar.getInstance();

		date_layout.setOnClickListener(new BirthdayPickerClickListener(this));

		// 身高
		shengao_layout.setOnClickListener(new ShenGaoClickListener(this));
		// 体重
		tizhong_layout.setOnClickListener(new TiZhongClickListener(this));

		// 腰围
		yaowei_layout.setOnClickListener(new YaoWeiClickListener(this));

		// 残疾
		canji_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "canji_layout"));

		canji_layout.setOnClickListener(new CanJiClickListener(this));
		guomin_layout.setOnClickListener(new GuoMinClickListener(this));

		baolu_layout.setOnClickListener(new BaoLuClickListener(this));

		yiliao_layout.setOnClickListener(new DiseaseSelectClickListener(this));

		// 手术

		shoushu_TableLayout = (TableLayout) findViewById(globalutils
				.getResid(context, "id", "shoushu_TableLayout"));

		add_shoushu_linearLayout = (LinearLayout) findViewById(globalutils
				.getResid(context, "id", "add_shoushu_linearLayout"));
		// SurgeryAddClickListener is attached after the table lookup just above, so a new entry
		// has a table to be added to.
		add_shoushu_linearLayout.setOnClickListener(new SurgeryAddClickListener(
				this));

	}

	/*
	 * 选择联系人时的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 and 4 take a contact name, 2 and 5 take a contact phone number, and 3
		// takes a city. Any other code is ignored.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK && data != null) {
				// The contact id is the last path segment of the URI that the picker returned.
				String contactId = data.getData().getLastPathSegment();
				// The dialog field must be non-null here or this call throws; the contact branches
				// dismiss it before the view is updated.
				dialog.dismiss();
				// 联系人姓名
				String contactName = centerRequset.getPhoneContacts(
						Health_Profile_Detail.this, contactId, "name");

				name_TextView.setText(contactName);

			}
			break;

		case 3:
			if (resultCode == RESULT_OK) {
				// Unlike the contact cases, this branch checks only the result code, so data must
				// carry extras holding city_selected.
				Bundle bund = data.getExtras();
				final String city = bund.getString("city_selected");
				city_TextView.setText(city);

			}
			break;
		case 2:
			// Looks up the contact's phone number by id and shows it in the phone field only when
			// isMobile accepts it.
			if (resultCode == RESULT_OK && data != null) {
				String contactId = data.getData().getLastPathSegment();
				// 查询联系人电话号码
				String phoneNumber = centerRequset.getPhoneContacts(
						Health_Profile_Detail.this, contactId, "phone");

				dialog.dismiss();

				// A number that fails the mobile check leaves the field unchanged and shows a
				// toast instead.
				if (!centerRequset.isMobile(phoneNumber)) {
					// 提示用户输入正确的手机号码
					Toast.makeText(Health_Profile_Detail.this, "请输入正确的手机号码",
							Toast.LENGTH_LONG).show();
				} else {
					// 手机号码
					dianhua_TextView.setText(phoneNumber);
				}
			}

			break;
		// Same flow as case 1, but the contact name goes to the urgent contact name field.
		case 4:
			// 紧急联系人姓名
			if (resultCode == RESULT_OK && data != null) {
				String contactId = data.getData().getLastPathSegment();

				dialog.dismiss();
				// 联系人姓名
				String contactName = centerRequset.getPhoneContacts(
						Health_Profile_Detail.this, contactId, "name");

				urgent_name.setText(contactName);

			}
			break;
		case 5:
			if (resultCode == RESULT_OK && data != null) {
				String contactId = data.getData().getLastPathSegment();
				// 查询紧急联系人电话号码
				String phoneNumber = centerRequset.getPhoneContacts(
						Health_Profile_Detail.this, contactId, "phone");

				dialog.dismiss();

				if (!centerRequset.isMobile(phoneNumber)) {
					// 提示用户输入正确的手机号码
					Toast.makeText(Health_Profile_Detail.this, "请输入正确的手机号码",
							Toast.LENGTH_LONG).show();
				} else {
					// 紧急联系人电话
					urgent_phone.setText(phoneNumber);
				}
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Resource lookups below depend on context, so context is chosen before setContentView.
		super.onCreate(savedInstanceState);

		// 加载中间类中设置的模板
		if (UserContext.context != null) {
			context = UserContext.context;
		} else {
			context = this;
		}

		// GlobalUtil is a shared instance; it is fetched before any resource name is resolved.
		globalutils = GlobalUtil.getInstance();

		setContentView(globalutils.getResid(context, "layout",
				"health_profile_detail"));

		centerRequset = CenterRequset.getAgency(this);

		// 获取登录用户ID
		user_id = PreferenceUtil.getShared(this, "login_userid", "");
		// When no login id is stored, a toast is shown and the login screen is started; setup of
		// this screen still continues afterwards.
		if (user_id.equals("") || user_id == null) {
			Toast.makeText(this, "您尚未登录请先登录", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, UserLogin.class);
			startActivity(intent);
		}

		loading_layout = (LinearLayout) findViewById(globalutils.getResid(
				context, "id", "loading_layout"));

		// 显示加载中布局
		loading_layout.setVisibility(View.VISIBLE);

		// The handler runs HealthProfileDetailCallback on the thread that created it, which is the
		// main thread here.
		mHandler = new Handler(new HealthProfileDetailCallback(this));

		// Order matters: initView fills the view fields, initData attaches listeners to them, and
		// the task starts only after both are done.
		initView();
		initData();

		new HealthDetailTask(this).execute();

	}

	/**
	 * 事件处理：返回键被按下则返回个人信息主界面。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens Health_Profile explicitly and finishes this screen instead of returning to
		// whichever screen came before.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(Health_Profile_Detail.this, Health_Profile.class);

			startActivity(intent);
			finish();

		}

		// Returns false for every key, including back, so the key event is never reported as
		// handled here.
		return false;
	}
}
