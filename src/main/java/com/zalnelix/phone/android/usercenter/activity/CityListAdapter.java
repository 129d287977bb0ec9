/*
 * Adapter over the CitySelector's shared list, drawing each City as one of three row kinds chosen
 * by the first character of its name: '+' gives the hot-city header, '-' gives a letter index
 * header, and anything else gives a selectable city row. Each row's tag, "no" for headers and
 * "yes" for cities, is read by CitySelectorItemClickListener to decide whether a tap picks a city.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.bean.City;

class CityListAdapter extends BaseAdapter {
	/**
	 * Holds the city most recently drawn by getView; it is overwritten on every call, so it does
	 * not record the user's choice.
	 */
	City selectedCity;
	final CitySelector selector;

	CityListAdapter(CitySelector selector) {
		this.selector = selector;
	}

	public int getCount() {
		return selector.list.size();
	}

	public Object getItem(int position) {
		return selector.list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		selectedCity = (City) selector.list.get(position);
		if (selectedCity.getCityName().startsWith("+")) {// 热门城市标题
			// A fresh view is inflated on every call; convertView is never reused.
			convertView = selector.mInflater.inflate(selector.globalutils.getResid(selector.context, "layout", "city_list_item_city_index"), null);
			TextView txtIndex = (TextView) convertView
					.findViewById(selector.globalutils.getResid(selector.context, "id", "city_list_item_city_index"));
			txtIndex.setText("热门城市");
			convertView.setTag("no");
		} else if (selectedCity.getCityName().startsWith("-")) {// 字母索引标题
			convertView = selector.mInflater.inflate(selector.globalutils.getResid(selector.context, "layout", "city_list_item_city_index"), null);
			TextView txtIndex = (TextView) convertView
					.findViewById(selector.globalutils.getResid(selector.context, "id", "city_list_item_city_index"));
			// Drops the leading '-' marker, so a name "-B" shows as "B".
			txtIndex.setText(selectedCity.getCityName().substring(1, selectedCity.getCityName().length()));
			convertView.setTag("no");
		} else {// 城市值

			convertView = selector.mInflater.inflate(selector.globalutils.getResid(selector.context, "layout", "city_list_item_city"), null);
			TextView txt = (TextView) convertView
					.findViewById(selector.globalutils.getResid(selector.context, "id", "city_list_item_city_txt"));
			txt.setText(selectedCity.getCityName());
			selector.city_selected.equals(selectedCity.getCityName());

			convertView.setTag("yes");
		}
		return convertView;
	}

	public boolean isEnabled(int position) {
		City city = (City) selector.list.get(position);
		// Only letter index headers are disabled; the '+' header stays enabled, but its "no" tag
		// still keeps a tap from choosing it.
		if (city != null && city.getCityName().startsWith("-")) {
			return false;
		}
		return true;
	}
}
