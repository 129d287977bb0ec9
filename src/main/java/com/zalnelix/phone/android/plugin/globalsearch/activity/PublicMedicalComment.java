/*
 * Sets up a form screen with province and city spinners, a back button and a submit button.
 * onCreate first inflates the layout. initData then builds the spinner adapters, the search helper
 * and a progress dialog, and initViews binds these to views and attaches listeners, each of which
 * receives this activity. Finally onCreate checks the stored login id: if it fails
 * StringUtils.isValid, it shows a prompt and starts the login activity for a result.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.SearchHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

public class PublicMedicalComment extends Activity {
	/**
	 * Built in initData with a title and a posting-comment message; it is cancelable, so the user
	 * can dismiss it with the back key.
	 */
	AlertDialog progressDialog;
	SearchHelper searchHelper;
	/**
	 * Taken from the launching intent's "ypid" extra, and null when the caller did not supply that
	 * extra.
	 */
	String ypId;

	Spinner provinceSpinner;
	Spinner citySpinner;

	/**
	 * These form fields are package-private rather than private, so the listener classes in this
	 * package that are handed this activity can read and write them.
	 */
	String userName;
	String contentText;
	String phoneNumber;
	String provinceName;
	String cityName;
	String districtName;
	String itemName;
	
	/**
	 * Built from provinces in initData and bound to provinceSpinner in initViews.
	 */
	private ArrayAdapter provinceAdapter = null;
	/**
	 * Starts on row 0 of cities, which matches the province spinner's initial selection of 0;
	 * unlike provinceAdapter it is package-private.
	 */
	ArrayAdapter cityAdapter = null;
	
	/**
	 * Both indexes start at 0, the same first entries that initViews selects in the two spinners.
	 */
	int provinceIndex = 0;
	int cityIndex = 0;
	/**
	 * Request code passed to startActivityForResult when the login screen is launched; the result
	 * of that launch comes back tagged with this value.
	 */
	private static final int REQUEST_LOGIN = 1;

	/**
	 * Labels for the first spinner, in display order. It has 31 entries, the same as the number of
	 * rows in cities, so any province index is also a valid row index there.
	 */
	private String[] provinces = new String[] { "\u5317\u4eac", "\u4e0a\u6d77", "\u5e7f\u4e1c", "\u5c71\u4e1c", "\u56db\u5ddd",
			"\u91cd\u5e86", "\u6cb3\u5357", "\u6cb3\u5317", "\u5929\u6d25", "\u5c71\u897f", "\u5185\u8499\u53e4",
			"\u8fbd\u5b81", "\u5409\u6797", "\u9ed1\u9f99\u6c5f", "\u6c5f\u82cf", "\u6d59\u6c5f", "\u5b89\u5fbd",
			"\u6e56\u5317", "\u6e56\u5357", "\u6c5f\u897f", "\u798f\u5efa", "\u5e7f\u897f", "\u6d77\u5357",
			"\u4e91\u5357", "\u8d35\u5dde", "\u9655\u897f", "\u5b81\u590f", "\u7518\u8083", "\u9752\u6d77",
			"\u897f\u85cf", "\u65b0\u7586" };
	/**
	 * A ragged array in which the rows differ in length, so a city index must be bounded by the
	 * length of its own row, cities[row].length, not by one shared width.
	 */
	String[][] cities = {
			{ "\u4e1c\u57ce\u533a", "\u897f\u57ce\u533a", "\u5d07\u6587\u533a", "\u5ba3\u6b66\u533a",
					"\u671d\u9633\u533a", "\u4e30\u53f0\u533a", "\u77f3\u666f\u5c71\u533a", "\u6d77\u6dc0\u533a",
					"\u95e8\u5934\u6c9f\u533a", "\u623f\u5c71\u533a", "\u901a\u5dde\u533a", "\u987a\u4e49\u533a",
					"\u660c\u5e73\u533a", "\u5927\u5174\u533a", "\u6000\u67d4\u533a", "\u5e73\u8c37\u533a",
					"\u5ef6\u5e86\u53bf", "\u5bc6\u4e91\u53bf" },
			{ "\u9ec4\u6d66\u533a", "\u5362\u6e7e\u533a", "\u5f90\u6c47\u533a", "\u957f\u5b81\u533a",
					"\u9759\u5b89\u533a", "\u666e\u9640\u533a", "\u95f8\u5317\u533a", "\u8679\u53e3\u533a",
					"\u6768\u6d66\u533a", "\u95f5\u884c\u533a", "\u5b9d\u5c71\u533a", "\u5609\u5b9a\u533a",
					"\u6d66\u4e1c\u65b0\u533a", "\u91d1\u5c71\u533a", "\u677e\u6c5f\u533a", "\u9752\u6d66\u533a",
					"\u5949\u8d24\u533a", "\u5d07\u660e\u53bf" },
			{ "\u5e7f\u5dde", "\u6df1\u5733", "\u4f5b\u5c71", "\u73e0\u6d77", "\u4e1c\u839e", "\u8087\u5e86",
					"\u9633\u6c5f", "\u6e5b\u6c5f", "\u97f6\u5173", "\u6885\u5dde", "\u6cb3\u6e90", "\u60e0\u5dde",
					"\u6c55\u5c3e", "\u4e2d\u5c71", "\u4e91\u6d6e", "\u6c5f\u95e8", "\u8302\u540d", "\u6e05\u8fdc",
					"\u6f6e\u5dde", "\u6c55\u5934", "\u63ed\u9633" },
			{ "\u6d4e\u5357", "\u9752\u5c9b", "\u6dc4\u535a", "\u67a3\u5e84", "\u4e1c\u8425", "\u6f4d\u574a",
					"\u70df\u53f0", "\u5a01\u6d77", "\u6d4e\u5b81", "\u6cf0\u5b89", "\u65e5\u7167", "\u83b1\u829c",
					"\u4e34\u6c82", "\u5fb7\u5dde", "\u804a\u57ce", "\u6ee8\u5dde", "\u83cf\u6cfd" },
			{ "\u6210\u90fd", "\u81ea\u8d21", "\u6500\u679d\u82b1", "\u6cf8\u5dde", "\u5fb7\u9633", "\u7ef5\u9633",
					"\u5e7f\u5143", "\u9042\u5b81", "\u5185\u6c5f", "\u4e50\u5c71", "\u5357\u5145", "\u5b9c\u5bbe",
					"\u5e7f\u5b89", "\u8fbe\u5dde", "\u7709\u5c71", "\u96c5\u5b89", "\u5df4\u4e2d", "\u8d44\u9633",
					"\u963f\u575d", "\u7518\u5b5c", "\u51c9\u5c71" },
			{ "\u6e1d\u4e2d\u533a", "\u5927\u6e21\u53e3\u533a", "\u6c5f\u5317\u533a", "\u6c99\u576a\u575d\u533a",
					"\u4e5d\u9f99\u5761\u533a", "\u5357\u5cb8\u533a", "\u5317\u789a\u533a", "\u4e07\u76db\u533a",
					"\u53cc\u6865\u533a", "\u6e1d\u5317\u533a", "\u5df4\u5357\u533a", "\u4e07\u5dde\u533a",
					"\u6daa\u9675\u533a", "\u9ed4\u6c5f\u533a", "\u957f\u5bff\u533a", "\u5408\u5ddd", "\u6c38\u5ddd",
					"\u6c5f\u6d25", "\u5357\u5ddd", "\u7da6\u6c5f\u53bf", "\u6f7c\u5357\u53bf", "\u94dc\u6881\u53bf",
					"\u5927\u8db3\u53bf", "\u8363\u660c\u53bf", "\u74a7\u5c71\u53bf", "\u57ab\u6c5f\u53bf",
					"\u6b66\u9686\u53bf", "\u4e30\u90fd\u53bf", "\u57ce\u53e3\u53bf", "\u6881\u5e73\u53bf", "\u5f00\u53bf",
					"\u5deb\u6eaa\u53bf", "\u5deb\u5c71\u53bf", "\u5949\u8282\u53bf", "\u4e91\u9633\u53bf", "\u5fe0\u53bf",
					"\u5f6d\u6c34", "\u9149\u9633", "\u79c0\u5c71", "\u77f3\u67f1" },
			{ "\u90d1\u5dde", "\u5f00\u5c01", "\u6d1b\u9633", "\u5e73\u9876\u5c71", "\u7126\u4f5c", "\u9e64\u58c1",
					"\u65b0\u4e61", "\u5b89\u9633", "\u6fee\u9633", "\u8bb8\u660c", "\u6f2f\u6cb3", "\u4e09\u95e8\u5ce1",
					"\u5357\u9633", "\u5546\u4e18", "\u4fe1\u9633", "\u5468\u53e3", "\u9a7b\u9a6c\u5e97", "\u6d4e\u6e90" },
			{ "\u77f3\u5bb6\u5e84", "\u5510\u5c71", "\u79e6\u7687\u5c9b", "\u90af\u90f8", "\u90a2\u53f0", "\u4fdd\u5b9a",
					"\u5f20\u5bb6\u53e3", "\u627f\u5fb7", "\u6ca7\u5dde", "\u5eca\u574a", "\u8861\u6c34" },
			{ "\u548c\u5e73\u533a", "\u6cb3\u4e1c\u533a", "\u6cb3\u897f\u533a", "\u5357\u5f00\u533a",
					"\u6cb3\u5317\u533a", "\u7ea2\u6865\u533a", "\u5858\u6cbd\u533a", "\u6c49\u6cbd\u533a",
					"\u5927\u6e2f\u533a", "\u4e1c\u4e3d\u533a", "\u897f\u9752\u533a", "\u6d25\u5357\u533a",
					"\u5317\u8fb0\u533a", "\u6b66\u6e05", "\u5b9d\u577b", "\u84df\u53bf", "\u5b81\u6cb3", "\u9759\u6d77" },
			{ "\u592a\u539f", "\u5927\u540c", "\u9633\u6cc9", "\u957f\u6cbb", "\u664b\u57ce", "\u6714\u5dde",
					"\u664b\u4e2d", "\u8fd0\u57ce", "\u5ffb\u5dde", "\u4e34\u6c7e", "\u5415\u6881" },
			{ "\u547c\u548c\u6d69\u7279", "\u5305\u5934", "\u4e4c\u6d77", "\u8d64\u5cf0", "\u901a\u8fbd",
					"\u9102\u5c14\u591a\u65af", "\u547c\u4f26\u8d1d\u5c14", "\u4e4c\u5170\u5bdf\u5e03",
					"\u9521\u6797\u90ed\u52d2", "\u5df4\u5f66\u6dd6\u5c14", "\u5174\u5b89\u76df" },
			{ "\u6c88\u9633", "\u5927\u8fde", "\u978d\u5c71", "\u629a\u987a", "\u672c\u6eaa", "\u4e39\u4e1c",
					"\u9526\u5dde", "\u846b\u82a6\u5c9b", "\u8425\u53e3", "\u76d8\u9526", "\u961c\u65b0", "\u8fbd\u9633",
					"\u94c1\u5cad", "\u671d\u9633" },
			{ "\u957f\u6625", "\u5409\u6797", "\u56db\u5e73", "\u8fbd\u6e90", "\u901a\u5316", "\u767d\u5c71",
					"\u677e\u539f", "\u767d\u57ce", "\u5ef6\u8fb9" },
			{ "\u54c8\u5c14\u6ee8", "\u9f50\u9f50\u54c8\u5c14", "\u9e64\u5c97", "\u53cc\u9e2d\u5c71", "\u9e21\u897f",
					"\u5927\u5e86", "\u4f0a\u6625", "\u7261\u4e39\u6c5f", "\u4f73\u6728\u65af", "\u4e03\u53f0\u6cb3",
					"\u9ed1\u6cb3", "\u7ee5\u5316", "\u5927\u5174\u5b89\u5cad" },
			{ "\u5357\u4eac", "\u8fde\u4e91\u6e2f", "\u6dee\u5b89", "\u5bbf\u8fc1", "\u76d0\u57ce", "\u626c\u5dde",
					"\u6cf0\u5dde", "\u5357\u901a", "\u9547\u6c5f", "\u5e38\u5dde", "\u65e0\u9521", "\u82cf\u5dde",
					"\u5f90\u5dde" },
			{ "\u676d\u5dde", "\u5b81\u6ce2", "\u6e29\u5dde", "\u5609\u5174", "\u6e56\u5dde", "\u7ecd\u5174",
					"\u91d1\u534e", "\u8862\u5dde", "\u821f\u5c71", "\u53f0\u5dde", "\u4e3d\u6c34" },
			{ "\u5408\u80a5", "\u829c\u6e56", "\u868c\u57e0", "\u6dee\u5357", "\u9a6c\u978d\u5c71", "\u6dee\u5317",
					"\u94dc\u9675", "\u5b89\u5e86", "\u9ec4\u5c71", "\u961c\u9633", "\u5bbf\u5dde", "\u5de2\u6e56",
					"\u516d\u5b89", "\u4eb3\u5dde", "\u6c60\u5dde", "\u5ba3\u57ce", "\u6ec1\u5dde" },
			{ "\u6b66\u6c49", "\u9ec4\u77f3", "\u8944\u6a0a", "\u5341\u5830", "\u8346\u5dde", "\u5b9c\u660c",
					"\u8346\u95e8", "\u9102\u5dde", "\u5b5d\u611f", "\u9ec4\u5188", "\u54b8\u5b81", "\u968f\u5dde",
					"\u6069\u65bd", "\u5229\u5ddd", "\u4ed9\u6843", "\u5929\u95e8", "\u6f5c\u6c5f", "\u795e\u519c\u67b6" },
			{ "\u957f\u6c99", "\u682a\u6d32", "\u6e58\u6f6d", "\u8861\u9633", "\u90b5\u9633", "\u5cb3\u9633",
					"\u5e38\u5fb7", "\u5f20\u5bb6\u754c", "\u76ca\u9633", "\u90f4\u5dde", "\u6c38\u5dde", "\u6000\u5316",
					"\u5a04\u5e95", "\u6e58\u897f" },
			{ "\u5357\u660c", "\u666f\u5fb7\u9547", "\u840d\u4e61", "\u4e5d\u6c5f", "\u65b0\u4f59", "\u9e70\u6f6d",
					"\u8d63\u5dde", "\u5409\u5b89", "\u5b9c\u6625", "\u629a\u5dde", "\u4e0a\u9976" },
			{ "\u798f\u5dde", "\u53a6\u95e8", "\u4e09\u660e", "\u8386\u7530", "\u6cc9\u5dde", "\u6f33\u5dde",
					"\u5357\u5e73", "\u9f99\u5ca9", "\u5b81\u5fb7" },
			{ "\u5357\u5b81", "\u67f3\u5dde", "\u6842\u6797", "\u68a7\u5dde", "\u5317\u6d77", "\u9632\u57ce\u6e2f",
					"\u94a6\u5dde", "\u8d35\u6e2f", "\u7389\u6797", "\u767e\u8272", "\u8d3a\u5dde", "\u6cb3\u6c60",
					"\u6765\u5bbe", "\u5d07\u5de6" },
			{ "\u6d77\u53e3", "\u4e09\u4e9a", "\u6587\u660c", "\u743c\u6d77", "\u4e07\u5b81", "\u4e94\u6307\u5c71",
					"\u4e1c\u65b9", "\u510b\u5dde", "\u4e34\u9ad8\u53bf", "\u6f84\u8fc8\u53bf", "\u5b9a\u5b89\u53bf",
					"\u5c6f\u660c\u53bf", "\u660c\u6c5f", "\u767d\u6c99", "\u743c\u4e2d", "\u4fdd\u4ead", "\u4e50\u4e1c" },
			{ "\u6606\u660e", "\u66f2\u9756", "\u7389\u6eaa", "\u4fdd\u5c71", "\u662d\u901a", "\u601d\u8305",
					"\u4e34\u6ca7", "\u4e3d\u6c5f", "\u6587\u5c71", "\u7ea2\u6cb3", "\u897f\u53cc\u7248\u7eb3", "\u695a\u96c4",
					"\u5927\u7406", "\u5fb7\u5b8f", "\u6012\u6c5f", "\u8fea\u5e86" },
			{ "\u8d35\u9633", "\u516d\u76d8\u6c34", "\u9075\u4e49", "\u5b89\u987a", "\u94dc\u4ec1", "\u6bd5\u8282",
					"\u9ed4\u897f\u5357", "\u9ed4\u4e1c\u5357", "\u9ed4\u5357" },
			{ "\u897f\u5b89", "\u94dc\u5ddd", "\u5b9d\u9e21", "\u54b8\u9633", "\u6e2d\u5357", "\u5ef6\u5b89",
					"\u6c49\u4e2d", "\u6986\u6797", "\u5b89\u5eb7", "\u5546\u6d1b" },
			{ "\u94f6\u5ddd", "\u77f3\u5634\u5c71", "\u5434\u5fe0", "\u56fa\u539f" },
			{ "\u5170\u5dde", "\u91d1\u660c", "\u767d\u94f6", "\u5929\u6c34", "\u6b66\u5a01", "\u5f20\u6396",
					"\u5e73\u51c9", "\u9152\u6cc9", "\u5e86\u9633", "\u5b9a\u897f", "\u7518\u5357", "\u4e34\u590f",
					"\u9647\u5357", "\u5609\u5cea\u5173" },
			{ "\u897f\u5b81", "\u6d77\u4e1c", "\u6d77\u5317", "\u9ec4\u5357", "\u6d77\u5357", "\u679c\u6d1b",
					"\u7389\u6811", "\u6d77\u897f" },
			{ "\u62c9\u8428", "\u90a3\u66f2", "\u660c\u90fd", "\u5c71\u5357", "\u65e5\u5580\u5219", "\u963f\u91cc",
					"\u6797\u829d" },
			{ "\u4e4c\u9c81\u6728\u9f50", "\u77f3\u6cb3\u5b50", "\u5410\u9c81\u756a", "\u54c8\u5bc6", "\u548c\u7530",
					"\u963f\u514b\u82cf", "\u5580\u4ec0", "\u514b\u5b5c\u52d2\u82cf\u67ef\u5c14\u514b\u5b5c", "\u660c\u5409",
					"\u535a\u5c14\u5854\u62c9\u8499\u53e4", "\u4f0a\u7281\u54c8\u8428\u514b", "\u5854\u57ce",
					"\u963f\u52d2\u6cf0", "\u5df4\u97f3\u90ed\u695e\u8499\u53e4", "\u514b\u62c9\u739b\u4f9d" } };

	
	/**
	 * Must run before initViews, which passes these adapters to setAdapter. Both adapters use the
	 * platform's simple spinner item layout for the closed view and its dropdown item layout for
	 * the open list.
	 */
	private void initData(){
		provinceAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, provinces);

		// The city list starts with row 0 so that it matches province index 0, which initViews
		// selects.
		cityAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, cities[0]);

		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		searchHelper = SearchHelper.getInstance(this);

		this.ypId = getIntent().getStringExtra("ypid");
		
		progressDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("发表评论中...")
		.setCancelable(true).create();
	}
	
	/**
	 * Needs setContentView to have run first, because every findViewById here searches the
	 * inflated public_medical_comment layout and would return null before it exists. Each listener
	 * is given this activity as its only argument.
	 */
	private void initViews(){
		provinceSpinner = (Spinner) this.findViewById(R.id.comment_province);
		provinceSpinner.setAdapter(provinceAdapter);
		// The selection is made before the province listener is attached below, so that listener
		// is not yet in place for this initial choice.
		provinceSpinner.setSelection(0, true);

		citySpinner = (Spinner) this.findViewById(R.id.comment_city);
		citySpinner.setAdapter(cityAdapter);
		citySpinner.setSelection(0, true);
		
		Button backButton = (Button)this.findViewById(R.id.comment_back);
		backButton.setOnClickListener(new CommentCloseListener(this));
		
		// Only the province spinner gets a selection listener; the city spinner is given none in
		// this class.
		provinceSpinner.setOnItemSelectedListener(new CommentSpinnerListener(this));
		
		Button submit = (Button)this.findViewById(R.id.comment_submit);
		submit.setOnClickListener(new CommentSubmitListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views, and initData must run before
		// initViews so the adapters exist when they are bound. Reversing either order would leave
		// null views or null adapters.
		this.setContentView(R.layout.public_medical_comment);
		
		this.initData();
		this.initViews();
		
		// Login state is read from the "login_userid" preference, with a default for when nothing
		// is stored, and is then tested by StringUtils.isValid with true as its second argument.
		String userID = PreferenceUtil2.getString(PublicMedicalComment.this, "login_userid", "");
		if (!StringUtils.isValid(userID, true)) {
			// Shown before the launch, so the short toast tells the user why the login screen
			// appears.
			Toast.makeText(this, R.string.tip_comment_post_login, Toast.LENGTH_SHORT).show();
			Intent intent;
			try {
				// The login screen's class is looked up by name at runtime from
				// GlobalSearchActivity.loginActivityName, so this package does not need it at
				// compile time.
				intent = new Intent(PublicMedicalComment.this, Class.forName(GlobalSearchActivity.loginActivityName));
				startActivityForResult(intent, REQUEST_LOGIN);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} 
		}

	}
	
}
