/*
 * Rebuilds the CitySelector's shown list from listBasicData each time the search text changes,
 * then refreshes the adapter. Nothing happens if either list is null or the base list is empty.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalnelix.phone.android.usercenter.bean.City;

import java.util.ArrayList;

class CitySearchTextWatcher implements TextWatcher {
	final CitySelector selector;
	private final CityListAdapter adapter;

	CitySearchTextWatcher(CitySelector selector, CityListAdapter adapter) {
		this.selector = selector;
		this.adapter = adapter;
	}

	public void afterTextChanged(Editable s) {
		String str = s.toString().toLowerCase();
		if (selector.list != null) {
			selector.list.clear();
			if (selector.listBasicData != null && selector.listBasicData.size() > 0) {
				ArrayList<City> mylist = selector.listBasicData;
				for (City city : mylist) {
					String jianpin = city.getCityJianPin();
					String pinyin = city.getCityName();
					// The query is already lowercased, so a city matches when its jianpin starts
					// with it, or with its upper-case form, or when its name contains it; e.g.
					// "bj" keeps a city whose jianpin begins "bj".
					if (jianpin.startsWith(str) || jianpin.startsWith(str.toLowerCase())|| jianpin.startsWith(str.toUpperCase()) || pinyin.indexOf(str) != -1) {
						selector.list.add(city);
					}
				}
				// An empty query matches every city and then hands off to initShowData; mReady is
				// true only while the query is empty.
				if ("".equals(str)) {
					selector.initShowData();
				}
				if("".equals(str)){
					selector.mReady=true;
				}else{
					selector.mReady=false;
				}
				
				adapter.notifyDataSetChanged();

			} else {
				return;
			}
		} else {
			return;
		}

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
