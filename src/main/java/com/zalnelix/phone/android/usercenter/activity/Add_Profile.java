/*
 * Builds a form for adding a health-profile record and gathers each field through dialogs, contact
 * pickers and other activities. onCreate chooses the context used for every resource lookup and
 * checks the stored login id. It then calls initView to bind the named views, starts
 * CarePeopleLoadTask, and calls initData to attach one listener object per row; each listener
 * receives this activity and works on its package-visible fields. The height, weight and waist
 * popups share the lowest_seekbar and lowest_current_price fields. onActivityResult writes results
 * from contact pickers and the city screen, chosen by request code, into the matching text views.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Add_Profile extends Activity {
	private LinearLayout relationship_layout;
	private LinearLayout name_layout;
	private LinearLayout dianhua_layout;
	private LinearLayout urgent_name_layout;
	private LinearLayout urgent_phone_layout;
	private LinearLayout xingbie_layout;
	private LinearLayout date_layout;

	GlobalUtil globautil;
	String[] sex = { "男", "女" };
	private LinearLayout city_layout;
	private LinearLayout shengao_layout;
	private LinearLayout yaowei_layout;
	private LinearLayout xuexing_layout;
	private LinearLayout tizhong_layout;
	private LinearLayout canji_layout;
	private LinearLayout guomin_layout;
	private LinearLayout baolu_layout;
	private LinearLayout yiliao_layout;
	TableLayout shoushu_TableLayout;
	TextView date_TextView, city_TextView, urgent_name, urgent_phone, relationship_TextView, name_TextView,
			dianhua_TextView;
	Calendar calendar;
	private LinearLayout add_shoushu_linearLayout;

	AlertDialog dialog;
	TextView lowest_current_price;
	private String increment_id;
	private Button btn_ok;
	LinearLayout loading_layout;
	LinearLayout request_error_layout;
	private TextView blood;

	/**
	 * Replaced by a new empty list each time initView runs.
	 */
	ArrayList data;
	
	TextView xingbie_TextView,shengao_TextView,guomin_TextView,baolu_TextView,canji_TextView,yiliao_TextView;
	TextView tizhong_TextView;
	TextView yaowei_TextView, xuexing_TextView;
	
	private final int HPRICE = 220;
	/**
	 * nu_tizhong, nu_shengao and nu_yaowei start at 0 and seed the weight, height and waist
	 * popups' seekbars and labels.
	 */
	int nu_tizhong = 0;
	int nu_shengao = 0;
	int nu_yaowei = 0;
	/**
	 * Offset between a height in centimetres and the height seekbar's progress;
	 * popupShenGaoSelectDialog subtracts it before setting the progress.
	 */
	private final int LPRICE = 30;
	int LowestPrice = 30;
	/**
	 * Set to LowestPrice each time the height popup opens, so it holds the value from before that
	 * dialog; old_LowestYaoWei and old_LowestTiZhong do the same for the waist and weight popups.
	 */
	private int old_LowestPrice = 30;
	private final int HYAOWEI = 100;
	private final int LYAOWEI = 0;
	int lowestYaoWei = 0;
	private int old_LowestYaoWei = 0;
	private final int HTIZHONG = 300;
	private final int LTIZHONG = 0;

	int lowestTiZhong = 0;

	private int old_LowestTiZhong = 0;
	
	private TextView title;
	private ImageButton exit;
	
	int i = 0;
	int j = 0;
	
	/**
	 * Every flag starts false; the lengths 11, 6, 16 and 5 fix how many flags the canji, yiliao,
	 * baolu and guomin selections can hold.
	 */
	boolean[] canji_selected = new boolean[11];
	boolean[] yiliao_selected = new boolean[6];
	boolean[] baolu_selected = new boolean[16];
	boolean[] guomin_selected = new boolean[5];
	
	private SeekBar lowest_seekbar;

	String[] relationships;
	String[] xuexing_arr = { "A", "B", "AB", "O", "不详" };

	Date date;

	String user_id;

	CenterRequset centerRequset;
	int selectedRelationship = 0;
	/**
	 * Filled by the same GlobalUtil.getInstance() call as globautil in onCreate.
	 */
	private GlobalUtil globalutils;
	String url;

	private List list;
	
	public HashMap typedata;

	/**
	 * Either UserContext.context, when it is set, or this activity; in this class it is passed
	 * only to getResid, while dialogs, inflaters and toasts use this.
	 */
	public Context context = null;
	
	/**
	 * Shared list of surgery-history texts; ShoushuEditConfirmListener swaps a row's entry here
	 * when that row is edited.
	 */
	ArrayList arr = new ArrayList();
	
	
	/**
	 * Must run after initView, because it dereferences the layout fields that initView finds; each
	 * listener is constructed with this activity.
	 */
	private void initData() {
		//back
		exit.setVisibility(View.VISIBLE);
		//关闭
		exit.setOnClickListener(new OpenHealthProfileListener(this));

		// 与本人关系
		relationship_layout.setOnClickListener(new RelationshipPickerListener(this));
		
		// 姓名
		name_layout.setOnClickListener(new NameClickListener(this));
		// 紧急联系人

		urgent_name_layout.setOnClickListener(new UrgentNameClickListener(this));
		// 手机号码
		dianhua_layout.setOnClickListener(new PhoneClickListener(this));
		urgent_phone_layout.setOnClickListener(new UrgentPhoneClickListener(this));
		// 居住城市
		city_layout.setOnClickListener(new CitySelectListener(this));
		
		// 性别选择
		xingbie_layout.setOnClickListener(new SexDialogListener(this));
		

		// 出生日期
		date = new Date();
		// date and calendar both start at the current moment and are set before the birth-date
		// row's listener is attached.
		calendar = Calendar.getInstance();
		date_layout.setOnClickListener(new AddProfileDateClickListener(this));
		
		
		/********************* 健康档案 *****************************/
		// 身高
		shengao_layout.setOnClickListener(new HeightClickListener(this));
		// 体重
		tizhong_layout.setOnClickListener(new WeightClickListener(this));
		// 腰围
		yaowei_layout.setOnClickListener(new WaistClickListener(this));
		// 血型
		xuexing_layout.setOnClickListener(new BloodTypeClickListener(this));
		// 残疾
		canji_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "canji_layout"));
		canji_layout.setOnClickListener(new CanjiDialog(this));
		
		guomin_layout.setOnClickListener(new GuominDialogListener(this));
		
		baolu_layout.setOnClickListener(new BaoluDialogListener(this));
		
		yiliao_layout.setOnClickListener(new YiliaoDialogListener(this));

		// 手术

		shoushu_TableLayout = (TableLayout) findViewById(globautil.getResid(context, "id", "shoushu_TableLayout"));

		// The surgery table and its add row are first looked up here rather than in initView, so
		// both fields stay null until initData runs.
		add_shoushu_linearLayout = (LinearLayout) findViewById(globautil.getResid(context, "id",
				"add_shoushu_linearLayout"));

		add_shoushu_linearLayout.setOnClickListener(new ShoushuAddListener(this));

		// 保存
		btn_ok.setOnClickListener(new AddProfileSaveListener(this));

	}
	
	
	
	/**
	 * Shows the height dialog: it inflates a fresh seekbar layout, seeds it from nu_shengao, and
	 * leaves reading the bar to HeightSeekBarListener and HeightDialogListener; Cancel only closes
	 * the dialog.
	 */
	final void popupShenGaoSelectDialog() {

		old_LowestPrice = LowestPrice;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(globautil.getResid(context, "layout", "center_health_popup_shengao_select"), null);
		// These shared fields are reassigned on every popup, so they point at the views of the
		// last dialog opened, whichever of the three it was.
		lowest_current_price = (TextView) v.findViewById(globautil.getResid(context, "id", "lowest_current_price"));
		lowest_seekbar = (SeekBar) v.findViewById(globautil.getResid(context, "id", "lowest_seekbar"));
		// Progress is the height minus LPRICE: a stored 170 gives progress 140 and the label "170
		// 厘米".
		lowest_seekbar.setProgress(nu_shengao - LPRICE);
		lowest_current_price.setText(nu_shengao + " 厘米");
		lowest_seekbar.setOnSeekBarChangeListener(new HeightSeekBarListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择身高");
		builder.setView(v).setPositiveButton("确定", new HeightDialogListener(this)).setNegativeButton("取消",
				null);
		builder.create().show();

	}

	/**
	 * Same pattern as the height dialog, for weight in 斤, with no offset between the value and the
	 * progress.
	 */
	final void popupTiZhongSelectDialog() {

		old_LowestTiZhong = lowestTiZhong;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(globautil.getResid(context, "layout", "center_health_popup_tizhong_select"), null);
		lowest_current_price = (TextView) v.findViewById(globautil.getResid(context, "id", "lowest_current_price"));
		lowest_seekbar = (SeekBar) v.findViewById(globautil.getResid(context, "id", "lowest_seekbar"));
		// Progress equals the weight: 120 gives progress 120 and the label "120斤".
		lowest_seekbar.setProgress(nu_tizhong);
		lowest_current_price.setText(nu_tizhong + "斤");
		lowest_seekbar.setOnSeekBarChangeListener(new TiZhongSeekListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择体重");
		builder.setView(v).setPositiveButton("确定", new TiZhongConfirmListener(this)).setNegativeButton("取消",
				null);
		builder.create().show();

	}

	/**
	 * Same pattern again, for waist in centimetres, with the bar at half scale.
	 */
	final void popupYaoWeiSelectDialog() {

		old_LowestYaoWei = lowestYaoWei;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(globautil.getResid(context, "layout", "center_health_popup_yaowei_select"), null);
		lowest_current_price = (TextView) v.findViewById(globautil.getResid(context, "id", "lowest_current_price"));
		lowest_seekbar = (SeekBar) v.findViewById(globautil.getResid(context, "id", "lowest_seekbar"));
		// Progress is half the waist by integer division: 81 gives progress 40, while the label
		// still shows "81 厘米".
		lowest_seekbar.setProgress(nu_yaowei / 2);
		lowest_current_price.setText(nu_yaowei + " 厘米");
		lowest_seekbar.setOnSeekBarChangeListener(new YaoWeiSeekListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择腰围");
		builder.setView(v).setPositiveButton("确定", new YaoWeiConfirmListener(this)).setNegativeButton("取消",
				null);
		builder.create().show();

	}
	
	/**
	 * Binds every row's views by resource name through globautil and context, hides the loading
	 * layout and sets the title; onCreate calls it before initData, which relies on these fields.
	 */
	public void initView() {
		
		loading_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "loading_layout"));
		loading_layout.setVisibility(View.GONE);
		request_error_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "request_error_layout"));
		relationship_TextView = (TextView) findViewById(globautil.getResid(context, "id", "relationship_TextView"));
		relationship_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "relationship_layout"));

		name_TextView = (TextView) findViewById(globautil.getResid(context, "id", "name_TextView"));
		name_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "name_layout"));

		dianhua_TextView = (TextView) findViewById(globautil.getResid(context, "id", "dianhua_TextView"));
		dianhua_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "dianhua_layout"));

		city_TextView = (TextView) findViewById(globautil.getResid(context, "id", "city_TextView"));
		city_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "city_layout"));

		xingbie_TextView = (TextView) findViewById(globautil.getResid(context, "id", "xingbie_TextView"));
		xingbie_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "xingbie_layout"));

		date_TextView = (TextView) findViewById(globautil.getResid(context, "id", "date_TextView"));
		date_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "date_layout"));
		urgent_name = (TextView) findViewById(globautil.getResid(context, "id", "urgent_name"));
		urgent_name_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "urgent_name_layout"));
		urgent_phone = (TextView) findViewById(globautil.getResid(context, "id", "urgent_phone"));
		urgent_phone_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "urgent_phone_layout"));
		shengao_TextView = (TextView) findViewById(globautil.getResid(context, "id", "shengao_TextView"));
		shengao_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "shengao_layout"));
		tizhong_TextView = (TextView) findViewById(globautil.getResid(context, "id", "tizhong_TextView"));
		tizhong_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "tizhong_layout"));
		yaowei_TextView = (TextView) findViewById(globautil.getResid(context, "id", "yaowei_TextView"));
		yaowei_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "yaowei_layout"));
		xuexing_TextView = (TextView) findViewById(globautil.getResid(context, "id", "xuexing_TextView"));
		xuexing_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "xuexing_layout"));
		
		canji_TextView = (TextView) findViewById(globautil.getResid(context, "id", "canji_TextView"));
		canji_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "canji_layout"));
		guomin_TextView = (TextView) findViewById(globautil.getResid(context, "id", "guomin_TextView"));
		guomin_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "guomin_layout"));
		baolu_TextView = (TextView) findViewById(globautil.getResid(context, "id", "baolu_TextView"));
		baolu_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "baolu_layout"));
		yiliao_TextView = (TextView) findViewById(globautil.getResid(context, "id", "yiliao_TextView"));
		yiliao_layout = (LinearLayout) findViewById(globautil.getResid(context, "id", "yiliao_layout"));
		btn_ok = (Button) findViewById(globautil.getResid(context, "id", "btn_ok"));

		// The back/close control is the ImageButton whose id name is main_reload; initData makes
		// it visible and wires it.
		exit = (ImageButton) findViewById(globautil.getResid(context, "id", "main_reload"));
		title = (TextView) findViewById(globautil.getResid(context, "id", "title_txt"));
		title.setText("添加健康档案");
		
		data = new ArrayList();
		
	}
	

	/**
	 * Request codes pick the target: 1 sends a contact name to the name row, 2 a contact phone to
	 * the phone row, 3 a city to the city row, and 4 and 5 a contact name and phone to the
	 * urgent-contact rows.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The contact id is the last path segment of the returned URI; dialog is
					// dismissed here, so it must be non-null by the time a picker result arrives.
					String IDString = data.getData().getLastPathSegment();
					dialog.dismiss();
					String names = centerRequset.getPhoneContacts(this, IDString, "name");
					name_TextView.setText(names);
				}

			}
			break;
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				// A RESULT_OK reply here is expected to carry extras holding city_selected; the
				// value is logged and shown as it is.
				Bundle bd = data.getExtras();
				String citySelected = bd.getString("city_selected") ;
				Log.i("打印城市", citySelected + "vv");
				city_TextView.setText(citySelected);
			}
			break;
		case 2:

			if (resultCode == RESULT_OK) {
				if (data != null) {
					String IDString = data.getData().getLastPathSegment();
					String phoneString = centerRequset.getPhoneContacts(this, IDString, "phone");
					dialog.dismiss();
					// A phone number that fails isMobile only raises a toast and leaves the row's
					// previous text in place.
					if (!centerRequset.isMobile(phoneString)) {
						Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					} else {
						dianhua_TextView.setText(phoneString);
					}

				}

			}
			break;

		case 4:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String IDString = data.getData().getLastPathSegment();
					dialog.dismiss();
					String names = centerRequset.getPhoneContacts(this, IDString, "name");
					urgent_name.setText(names);
				}

			}
			break;
		case 5:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String IDString = data.getData().getLastPathSegment();
					String phoneString = centerRequset.getPhoneContacts(this, IDString, "phone");
					dialog.dismiss();
					// Same check for the urgent contact's phone number.
					if (!centerRequset.isMobile(phoneString)) {
						Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					} else {
						urgent_phone.setText(phoneString);
					}

				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: context and globautil must be set before setContentView and initView use
	 * them, and initView must run before initData.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(UserContext.context != null) {
			context = UserContext.context;
		} else {
			context = this;
		}
		globautil = GlobalUtil.getInstance();
		setContentView(globautil.getResid(context, "layout", "add_profile"));

		centerRequset = CenterRequset.getAgency(this);
		globalutils = GlobalUtil.getInstance();
		user_id = PreferenceUtil.getShared(this, "login_userid", "");
		// When no login id is stored, the user is sent to UserLogin, but onCreate does not return,
		// so this form is still built behind it.
		if (user_id.equals("") || user_id == null) {
			Toast.makeText(this, "您尚未登录请先登录", Toast.LENGTH_LONG).show();
			startActivity(new Intent(this, UserLogin.class));
		}

		initView();
		// Started once the views are bound and before the row listeners are attached.
		new CarePeopleLoadTask(this).execute(new String[0]);
		initData();
	}

	/**
	 * Back opens Health_Profile and finishes this screen; every key, back included, returns false,
	 * and super is never called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, Health_Profile.class);
			startActivity(intent);
			finish();
		}
		return false;
	}
}
