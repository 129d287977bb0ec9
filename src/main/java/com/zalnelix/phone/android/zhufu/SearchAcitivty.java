package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.MyListView;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Random;

public class SearchAcitivty extends com.zalnelix.phone.android.share.BaseActivity {
	public static final int KEY_SIZE = 15;
	private String keyword = "";
	private int type = 1;
	private FrameLayout contentLayout = null;
	AutoCompleteTextView searchText = null;
	RadioGroup searchType = null;
	Button btnClear = null;
	Button btnSearch = null;
	private MyListView keywordList = null;
	ArrayAdapter adapter = null;
	ArrayAdapter keywordHistoryAdapter = null;
	ArrayList searchKeywords = null;
	ArrayList keywords = null;
	private String[] keys = null;
	int page = 0;

	/**
	 * Fills one page of KEY_SIZE keywords, wrapping around the end of keys. For example, with 20
	 * keys, page 1 takes indices 15 to 19 and then 0 to 9. If keys is empty, the modulo throws
	 * ArithmeticException.
	 */
	final void fillList(int page) {
		this.keywords.clear();
		int length = this.keys.length;
		int start = page * KEY_SIZE;
		for (int i = 0; i < KEY_SIZE; i++) {
			int index = (start + i) % length;
			this.keywords.add(keys[index]);
		}
	}

	private void initKeywordList() {
		keywords = new ArrayList();
		this.fillList(page);
		adapter = new RandomColorAdapter(this, this, R.layout.keyword, android.R.id.text1,
				keywords);
		this.keywordList.setAdapter(adapter);
		this.keywordList.setOnItemClickListener(new KeywordItemClickListener(this));
		this.keywordList.setOnTouchListener(new PageLoadTouchListener(this));
	}

	/**
	 * The text size is always between 14 and 21. The Random is seeded from the clock, so calls
	 * made in the same millisecond get the same color and size.
	 */
	final void randomColorAndSize(TextView text) {
		int color = Color.BLUE;
		Random r = new Random(System.currentTimeMillis());
		color = color + (int) (0x00FEFF01 * r.nextDouble());
		text.setTextColor(color);
		int size = 14 + ((int) (8 * r.nextDouble()));
		text.setTextSize(size);
	}


	private void setup() {
		this.contentLayout = (FrameLayout) ResourceUtils.findViewByName(this, "contentFrame");
		this.searchText = (AutoCompleteTextView) ResourceUtils.findViewByName(this, "AutoCompleteTextView01");
		this.btnSearch = (Button) ResourceUtils.findViewByName(this, "btSearch");
		this.btnClear = (Button) ResourceUtils.findViewByName(this, "btSearchClear");
		this.searchType = (RadioGroup) ResourceUtils.findViewByName(this, "main_radio");
		this.keywordList = (MyListView) ResourceUtils.findViewByName(this, "search_keyword_list");
		this.initKeywordList();
		// The saved history feeds the autocomplete suggestions and is sorted by use count.
		this.searchKeywords = SearchAcitivty$KeywordUtils.load(this);
		this.keywordHistoryAdapter = new KeywordSuggestAdapter(this, this,
				0, searchKeywords);
		this.searchText.setAdapter(this.keywordHistoryAdapter);
		TextView textView = new TextView(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		textView.setTextColor(Color.RED);
		textView.setTextSize(20);
		this.contentLayout.addView(textView, layoutParams);
		// A type of 1 selects the share search and any other value selects the user search.
		this.searchType.check(type == 1 ? R.id.rbSearchShare : R.id.rbSearchUser);
		this.btnClear.setVisibility(View.GONE);
		this.searchText.addTextChangedListener(new SearchTextWatcher(this));
		// The search button is enabled only when a non-blank keyword arrived in the intent.
		if (StringUtils.hasText(keyword, true)) {
			this.searchText.setText(keyword);
			this.btnSearch.setEnabled(true);
		}
		else {
			this.btnSearch.setEnabled(false);
		}
		this.btnClear.setOnClickListener(new SearchClearListener(this));
		this.btnSearch.setOnClickListener(new SearchClickListener2(this));
	}

	@Override
	public View createContentView() {
		return this.getLayoutInflater().inflate(ResourceUtils.getIdentifier(this, "layout", "search"), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("搜索");
		this.enableLeftButton(ResourceUtils.getIdentifier(this, "drawable", "share_back"), null);
		Intent intent = this.getIntent();
		this.keyword = intent.getStringExtra("keyword");
		this.type = intent.getIntExtra("type", 1);
		// Keys must be loaded before setup, because setup builds the first keyword page from them.
		this.keys = this.getResources().getStringArray(R.array.labels);
		this.setup();
	}
}
