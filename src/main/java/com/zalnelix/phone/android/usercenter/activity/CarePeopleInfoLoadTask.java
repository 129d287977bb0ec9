/*
 * Fetches a person's profile in the background and fills the info page from it. The id comes from
 * the first execute parameter. The map is stored on the activity and read back on the UI thread,
 * where the dialog shown before the call is dismissed. A null map leaves every field as it was.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;

import java.util.Calendar;
import java.util.Map;

class CarePeopleInfoLoadTask extends AsyncTask<String, Void, Void> {
	final CarePeoPleInfoActivity activity;
	CarePeopleInfoLoadTask(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	protected Void fetchUserInfo(String... params) {
		Map<String, String> profile = activity.request.getuserinfo(params[0]);
		activity.userinfo = profile;
		return null;
	}

	protected void showUserInfo(Void v) {
		activity.yydDialog.dismiss();
		super.onPostExecute(v);
		if (activity.userinfo != null) {
			activity.sign_name.setText(activity.userinfo.get("user_center_signature"));
			// A missing gender shows the male text but leaves the icon unchanged; "1" means male
			// and any other value female.
			if (activity.userinfo.get("gender") == null) {
				activity.gendertext.setText("男");
			} else {
				if (activity.userinfo.get("gender").equals("1")) {
					activity.gendertext.setText("男");
					activity.genderimg.setBackgroundResource(activity.globautil
							.getResid(activity.context, "drawable",
									"icon_male"));
				} else {
					activity.gendertext.setText("女");
					activity.genderimg.setBackgroundResource(activity.globautil
							.getResid(activity.context, "drawable",
									"icon_female"));
				}
			}
			// A community that is null, the text "null" or empty is left out, and the district is
			// then also left out if it is missing the same way. For example, city "A", district
			// "B" and no community gives "A-B".
			if (activity.userinfo.get("residecommunity") == null
					|| activity.userinfo.get("residecommunity").equals("null")
					|| activity.userinfo.get("residecommunity").equals("")) {
				if(activity.userinfo.get("residedist") == null
						|| activity.userinfo.get("residedist").equals("null")
						|| activity.userinfo.get("residedist").equals("")){
					activity.address.setText(activity.userinfo.get("residecity"));
				}else{
					activity.address.setText(activity.userinfo.get("residecity")
							+ "-" + activity.userinfo.get("residedist"));
				}
			} else {
				activity.address.setText(activity.userinfo.get("residecity")
						+ "-" + activity.userinfo.get("residedist") + "-"
						+ activity.userinfo.get("residecommunity"));
			}

			activity.birthdaytext.setText(activity.userinfo.get("birthyear")
					+ "年" + activity.userinfo.get("birthmonth") + "月"
					+ activity.userinfo.get("birthday") + "日");
			// A missing or non-numeric birth year is shown as unset.
			int year;
			try {
				year = Integer.parseInt(activity.userinfo
						.get("birthyear"));
			} catch (NumberFormatException e) {
				activity.age.setText("暂未设置");
				return;
			}
			// Field 1 of Calendar is the year, so the age counts whole years from the birth year
			// alone. A gap of 130 or more, such as from a birth year of 0, is shown as unset.
			int result = Calendar.getInstance().get(1) - year;
			if (result >= 130) {
				activity.age.setText("暂未设置");
			} else {
				activity.age.setText(String.valueOf(result));
			}

		}
	}

	@Override
	protected Void doInBackground(String... params) {
		return fetchUserInfo(params);
	}

	@Override
	protected void onPostExecute(Void v) {
		showUserInfo(v);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.yydDialog.show();
	}

}
