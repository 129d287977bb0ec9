/*
 * Fetches the next page of up to 50 regions for RegionList and shows a progress dialog while it
 * runs. The background step requests rows starting at the offset list.regions.size(), optionally
 * filtered by list.pid. It sets list.hasMore and keeps the parsed array in loaded. The UI-thread
 * step turns each object into a map, appends it to list.regions and refreshes list.adapter.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.usercenter.utils.HttpUtils;
import com.zalnelix.phone.android.usercenter.utils.JSONUtil;
import com.zalnelix.phone.android.usercenter.utils.StringUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegionLoadTask extends AsyncTask<Void, Void, Void> {
	final RegionList list;
	YdDialog dialog;
	JSONArray loaded;
	RegionLoadTask(final RegionList list){
		this.list =list;
		this.dialog =new YdDialog(list);
	}
	@Override
	protected Void doInBackground(final Void... params) {
		String api = "http://api.example/share.php?mod=region" +
				"&start=" + list.regions.size() +
				"&rows=50";
		if (StringUtil.valid(list.pid))
			api+="&pid=" + list.pid;
		String ret = HttpUtils.getStringFromUrl(api);
		// Becomes false when the request returns nothing; a body that isn't a JSON array leaves it
		// true.
		list.hasMore = (ret != null);

		try {
			if (ret != null) {
				final JSONArray item = new JSONArray(ret.trim());
				// a full page of 50 means more regions may follow
				boolean more =
						item.length() > 0 && 
						item.length() % (50) == 0;
				// For example, 50 or 100 items give true, while 23 or 0 give false.
				list.hasMore = more;
				loaded = item;
			}
		} catch (final JSONException e) {
		}

		return null;
	}

	protected void onPreExecute() {
		super.onPreExecute();

		dialog.setTitle("温馨提示");
		dialog.setMessage("正在下载数据，请稍后…");
		dialog.show();
	}

	@Override
	protected void onPostExecute(final Void result) {
		super.onPostExecute(result);
		dialog.dismiss();
		if (loaded != null) {
			try {
				for (int i = 0; i < loaded.length(); i++) {
					final JSONObject obj = loaded.getJSONObject(i);
					list.regions.add(JSONUtil.toMap(obj));

				}
			} catch (final JSONException e) {
			}
		}
		// Runs even when nothing was loaded, so the list redraws after every attempt.
		list.adapter.notifyDataSetChanged();
	}
}
