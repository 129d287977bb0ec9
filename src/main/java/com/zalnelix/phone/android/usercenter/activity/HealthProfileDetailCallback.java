/*
 * Handles message 1 to save an edited health profile. It builds an update URL from the detail
 * screen's fields and sends it, then replays the queued surgery additions, deletions and updates,
 * refetches the surgery data and rebuilds its table. Every request goes through centerRequset.http
 * inside handleMessage, one after another in this fixed order, and each queue is cleared once it
 * has been sent.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.net.URLEncoder;

class HealthProfileDetailCallback implements Handler.Callback {
	final Health_Profile_Detail detail;
	HealthProfileDetailCallback(Health_Profile_Detail detail) {
		this.detail = detail;
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// url2 is rebuilt from the start on every save. Every field is URL-encoded, and the
			// optional ones (name, urgent contact name and phone, phone, relationship) are sent
			// with an empty value when blank.
			detail.url2 = "http://usercenter.example/user_center.php?mod=index&action=update_health_profile";
			detail.url2 += "&user_id=" + detail.user_id;
			detail.url2 += "&uname=" + (detail.name_TextView.getText().toString().equals("") ? "" :URLEncoder.encode(detail.name_TextView.getText().toString()));
			detail.url2 += "&height=" + URLEncoder.encode(detail.shengao_TextView.getText().toString());
			detail.url2 += "&body_weight="+ URLEncoder.encode(detail.tizhong_TextView.getText().toString());
			detail.url2 += "&waistline="+ URLEncoder.encode(detail.yaowei_TextView.getText().toString());
			detail.url2 += "&urgent_name=" + (detail.urgent_name.getText().toString().equals("") ? "":URLEncoder.encode(detail.urgent_name.getText().toString()));
			detail.url2 += "&urgent_phone="+ (detail.urgent_phone.getText().toString().equals("") ? "":URLEncoder.encode(detail.urgent_phone.getText().toString()));
			detail.url2 += "&my_city="
					+ URLEncoder.encode(detail.city_TextView.getText().toString());
			detail.url2 += "&disability="
					+ URLEncoder.encode(detail.canji_TextView.getText().toString());
			detail.url2 += "&exposure_history="
					+ URLEncoder.encode(detail.baolu_TextView.getText().toString());
			detail.url2 += "&medical_care="
					+ URLEncoder.encode(detail.yiliao_TextView.getText().toString());
			detail.url2 += "&phone="
					+ (detail.dianhua_TextView.getText().toString().equals("") ? "":URLEncoder.encode(detail.dianhua_TextView.getText().toString()));
			detail.url2 += "&blood="
					+ URLEncoder.encode(detail.xuexing_TextView.getText().toString());
			detail.url2 += "&sex="
					+ URLEncoder.encode(detail.xingbie_TextView.getText().toString());
			detail.url2 += "&birthday="
					+ URLEncoder.encode(detail.date_TextView.getText().toString());
			detail.url2 += "&allergy="
					+ URLEncoder.encode(detail.guomin_TextView.getText().toString());
			detail.url2 += "&relationship="
				+ (detail.relationship_TextView.getText().toString().equals("") ? "":URLEncoder.encode(detail.relationship_TextView.getText().toString()));
			// A reply of "0" means the profile was not found; only a reply of "1" sends the
			// surgery entries queued in arr.
			String list2 = detail.centerRequset
					.http(detail.url2);
			if (list2.equals("0") || list2 == "0") {
				Toast.makeText(detail, "没有此档案",
						Toast.LENGTH_SHORT).show();
			} else if (list2.equals("1") || list2 == "1") {
				if (detail.arr.size() != 0) {
					for (int i = 0; i < detail.arr.size(); i++) {
						// Each queued surgery text is sent as a content parameter with
						// type=shoushu.
						detail.url3 = detail.url3
								+ "&content="
								+ (((String) detail.arr.get(i)).toString().equals("") ? ""
										: URLEncoder.encode(((String) detail.arr
												.get(i)).toString()))
								+ "&type=shoushu";
						detail.centerRequset
								.http(detail.url3);
						Log.i("手术史URL", detail.url3);
					}
				}
				// arr is cleared only after a "1" reply; after any other reply its entries stay
				// queued for the next save.
				detail.arr.clear();
			}
			// Deletions and updates run whatever the profile reply was. del_arr and update_arr
			// hold complete request URLs, and a "0" reply to a deletion shows a no-such-surgery
			// toast.
			if (detail.del_arr.size() != 0) {
				for (int i = 0; i < detail.del_arr.size(); i++) {
					String list = detail.centerRequset
							.http((String) detail.del_arr.get(i));
					if (list.equals("0")) {
						Toast.makeText(detail, "没有此手术史",
								Toast.LENGTH_SHORT).show();
					}
				}
				detail.del_arr.clear();
			}
			if (detail.update_arr.size() != 0) {
				for (int i = 0; i < detail.update_arr.size(); i++) {
					detail.centerRequset.http((String) detail.update_arr
							.get(i));
				}
				detail.update_arr.clear();
			}
			// The table is emptied and shoushu_bean refetched from get_shoushu_url before
			// initSurgeryView draws it again.
			detail.shoushu_TableLayout
					.removeAllViews();
			detail.shoushu_bean = detail.centerRequset
					.getSurgery(detail.get_shoushu_url);
			detail.initSurgeryView();
			// The success toast and the dismissal of yydDialog run for every message 1, whatever
			// the replies above were.
			Toast.makeText(detail, "修改成功", Toast.LENGTH_SHORT).show();
			detail.yydDialog.dismiss();
			break;
		}

		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
