/*
 * Starts CitySelector with the current city text as the city_selected extra; its result returns to
 * detail under request code 3.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class CitySelectClickListener implements View.OnClickListener{
	final Health_Profile_Detail detail;
	CitySelectClickListener(final Health_Profile_Detail detail){
		this.detail=detail;
	}
	//选择市
	public void onClick(View v) {
		Intent city_select = new Intent(
				detail, CitySelector.class);
		city_select.putExtra("city_selected",
				detail.city_TextView.getText());
		detail.startActivityForResult(city_select, 3);
		
	}
}
