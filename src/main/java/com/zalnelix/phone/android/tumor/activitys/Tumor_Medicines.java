/*
 * Shows the list of medicine categories. onCreate loads the layout, reads the user id and cached
 * data version from preferences, and obtains the TumorDataClient, TumorApiClient and
 * SettingsManager instances. It then builds the list and its views before starting
 * LoadMoreMedicinesTask with no arguments. Rows come from medicineList through a SimpleAdapter.
 * The package-private fields can be reached by the listener and task classes, which are all given
 * this activity. The update prompt is a managed dialog built in onCreateDialog from updateCount.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.SettingsManager;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.ArrayList;

/**
 * 常见肿瘤药物列表.
 */
public class Tumor_Medicines extends Activity {
	SharedPreferences.Editor prefsEditor;
	SettingsManager settingsManager;
	/**
	 * Id of the managed update dialog; onCreateDialog recognises only this id and passes any other
	 * id to the superclass.
	 */
	private static final int DIALOG_UPDATE = 1234;
	TumorDataClient dataManager;
	TumorApiClient statsManager;
	YdDialog loadingDialog;
	private LinearLayout emptyLayout;

	//列表数据适配器
	SimpleAdapter adapter; 
	//列表数据集合
	ArrayList medicineList = new ArrayList();
	//列表显示控件
	private ListView listView;
	//列表容器
	ViewGroup listContainer;
	//第一次执行列表查询
	private boolean firstLoad = true;
	//搜索文字
	private String searchText = "";
	//搜索输入框
	AutoCompleteTextView searchInput;
	//搜索按钮
	private ImageView searchButton;

	String listUrl;
	//列表当前页码
	private int pageNo;
	private String userToken;
	private String lastKeyword;
	//用户ID
	String userId;
	
	private ArrayList items;

	//标题栏
	private TextView titleView;
	private ImageButton backButton;
	
	/**
	 * cachedVersion is read from the medicine_version preference in onCreate and is empty when
	 * nothing was stored; serverVersion starts null.
	 */
	String cachedVersion = null;
	String serverVersion = null;

	/**
	 * Inserted into the update dialog's message when that dialog is created. The activity caches a
	 * managed dialog after its first creation, so a later change here does not reach a dialog that
	 * is already built.
	 */
	String updateCount = null;
	
	private YdDialog updateDialog;
	
	Button clearButton = null;
	LinearLayout progressLayout;
	
	/**
	 * 初始化列表属性。
	 */
	public void initList()
	{
		// Each map in medicineList fills one row, with its name and count entries going to the
		// title_name and count views. A cache colour hint of 0 makes the list's scroll cache
		// transparent.
		titleView = (TextView)findViewById(R.id.layout_top_bar_title);
		titleView.setText("肿瘤药物");
		
		adapter = new SimpleAdapter(this,  
				medicineList,  
				R.layout.medicine_idx_list_item,   
				new String[]{"name", "count"},   
				new int[]{R.id.title_name, R.id.count}  
				); 
		listView = (ListView) findViewById(R.id.elv_list);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter); 
	}

	/**
	 * Depends on initList having run first, because the item click listener is set on listView,
	 * which initList looks up.
	 */
	public void initViews()
	{
		backButton = (ImageButton)findViewById(R.id.layout_top_bar_btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MedicinesBackClickListener(this));
		//监听搜索按钮
		searchInput = (AutoCompleteTextView)findViewById(R.id.txt_search);
		searchInput.setText("");
		searchButton = (ImageView)findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new MedicineSearchClickListener(this));
		clearButton	= (Button) findViewById(R.id.layout_top_bar_btn_right); 
		// The top bar's right button starts hidden; its clicks go to MedicineUpdateClickListener.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new MedicineUpdateClickListener(this));
		progressLayout = (LinearLayout)findViewById(R.id.layout_progress);
		progressLayout.setVisibility(View.VISIBLE);
		listContainer = (ViewGroup)findViewById(R.id.main_container);
		
		listView.setOnItemClickListener(new MedicineCategoryItemClickListener(this));
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.medicines);
        //列表地址
        listUrl = "http://api.medinfo.example/tumor.php?mod=index&action=tumor_medicine_one_cate";
        // An empty user id is the default when no login_userid preference is stored.
        userId = PreferenceUtil.getStringPref(Tumor_Medicines.this, "login_userid", "");
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        cachedVersion = PreferenceUtil.getStringPref(this, "medicine_version", "");
        loadingDialog = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在下载数据请稍后···");
        
        dataManager = TumorDataClient.getInstance(this);
		
        statsManager = TumorApiClient.getInstance(this);
        settingsManager = SettingsManager.getInstance(this);
		
        initList();
        initViews();
        new LoadMoreMedicinesTask(this).execute(new String[0]);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch (id) {
		case DIALOG_UPDATE:
			updateDialog = new YdDialog(this);
			updateDialog.setTitle("更新");
			updateDialog.setMessage("您有" + updateCount + "条数据需要更新，是否更新？");
			updateDialog.setPositiveListener(new UpdateMedicineClickListener(this));
			updateDialog.setNegativeListener(new ConfirmLoadLocalClickListener(this));
			dialog = updateDialog;
			break;
		default :
			dialog = super.onCreateDialog(id);
		}
		
        return dialog;
	}
}
