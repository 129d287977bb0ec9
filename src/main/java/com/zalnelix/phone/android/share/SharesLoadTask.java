/*
 * Fetches one page of up to 20 shares from the server for the share list screen and merges it into
 * the list. onPreExecute clears isflag, checks login for the share types that need it and may show
 * a progress notice. doInBackground builds the query URL, fetches JSON, parses it into the
 * activity's shared temparray and sets hasMore. onPostExecute appends or replaces the list, queues
 * thumbnail loads, updates notices and the refresh date, and sets isflag again. A refresh starts
 * at offset 0 and clears the list; a normal load uses the current list size as its offset.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SharesLoadTask extends AsyncTask
{
	final ZalnelixShare share;
	private boolean refresh = false;
	private boolean showNotice = true;
	private String category = null;
	/**
	 * Collects thumbnail jobs for the rows added in this batch, which are then handed to a single
	 * ImageAsyncLoadTask.
	 */
	private List pendingImages = new ArrayList();

	SharesLoadTask(ZalnelixShare shareListActivity, String categorys)
	{
		this(shareListActivity, false, true, categorys);
	}

	SharesLoadTask(ZalnelixShare shareListActivity, boolean refresh, String categorys)
	{
		this(shareListActivity, refresh, true, categorys);
	}

	SharesLoadTask(ZalnelixShare shareListActivity, boolean refresh, boolean showNotice, String categorys)
	{
		super();
		share = shareListActivity;
		this.refresh = refresh;
		this.showNotice = showNotice;
		this.category = categorys;
	}

	protected ArrayList loadShares(Void[] params)
	{
		// temparray belongs to the activity and is filled on the background thread. It is cleared
		// first so onPostExecute appends only this page's items.
		share.temparray.clear();
		pendingImages.clear();

		// The offset is 0 on refresh and otherwise the count already loaded. With 40 shares
		// loaded, the next request asks for 20 items starting at 40.
		String url = MessageFormat.format(share.getString(R.string.config_share_query), share.appid, "", "1", String.valueOf(this.refresh ? 0 : share.mShares.size()),
				Integer.valueOf(20));
		// The second argument to fetch is true for refreshes, for later pages and for keyword
		// searches. Only a first non-refresh load of an empty list passes false.
		boolean cache = refresh || share.mShares.size() > 0;
		JSONArray _jsonShares;
		if ((share.type == 0) && (StringUtils.hasText(share.keyword, true)))
		{
			url = url + "&keyword=" + StringUtils.urlEncode(share.keyword);
			cache = true;

		}

		url += "&tumor_cate=" + share.newsname;
		Log.e("", url);
		share.verbose("url=" + url + " refresh=" + this.refresh);
		String resp = HttpClient2.getInstance().fetch(url, cache);
		share.verbose("resp=" + resp);

		// An empty or blank response ends paging and returns null, so nothing is appended.
		if (!StringUtils.hasText(resp, true))
		{
			share.hasMore = false;
			return null;
		}

		try
		{
			// Any text before the first '{' is skipped. If there is no '{', indexOf gives -1 and
			// substring throws, which the catch below turns into a null result.
			JSONObject _json = new JSONObject(resp.substring(resp.indexOf("{")));
			share.numFound = Integer.valueOf(_json.optString("numFound", "0"));
			_jsonShares = _json.getJSONArray("shares");
			// More pages are expected only when the page is non-empty, its size is a multiple of
			// 20 and at most 500 shares were already loaded. For example, 20 items with 100 loaded
			// gives true, while 13 items gives false.
			share.hasMore = ((_jsonShares.length() > 0) && (_jsonShares.length() % 20 == 0) && (share.mShares.size() <= 500));
			for (int i = 0; i < _jsonShares.length(); i++)
			{
				JSONObject temp = _jsonShares.getJSONObject(i);
				Share b = Share.makeShare(temp);
				// Entries that makeShare returns as null are skipped.
				if (b != null)
					share.temparray.add(b);
			}
			return share.temparray;
		}
		catch (Exception e)
		{
			share.error("解析分享数据出错", e);
			share.hasMore = false;
		}

		return null;
	}

	protected void onSharesLoaded(ArrayList result)
	{
		super.onPostExecute(result);

		if (result != null)
		{
			// A refresh replaces the list here, on the UI thread that the list's adapter reads from.
			if (this.refresh)
				this.share.mShares.clear();
			// Each row's position is its index after appending. Rows with an image URL queue a
			// 200x120 thumbnail job built from imageThumbUrl.
			for (int i = 0; i < this.share.temparray.size(); i++)
			{
				Share share = (Share)this.share.temparray.get(i);
				this.share.mShares.addLast(share);
				int position = this.share.mShares.size() - 1;
				if (StringUtils.hasText(share.imageUrl, true))
					this.pendingImages.add(new ZalnelixShare.ImageLoadTask(position, share.sid, share.imageThumbUrl, share.imageWidth, share.imageHeight, 200, 120));
			}

		}

		// With showNotice false (pull-to-refresh), the pull bar is closed instead of hiding a
		// notice.
		if (this.showNotice)
			share.hideNotification();
		else
			share.updateBar.moveToClose();

		if (this.refresh)
		{
			// A refresh stores the time under a key for each share type, such as
			// pref_last_update_share_3, and shows it on the pull bar.
			String _date = DateUtil.formatNow("");
			PrefUtils.putValue(this.share, "pref_last_update_share_" + this.share.type, _date);
			share.updateBar.setDate(_date);
		}

		share.updateAbs();
		share.mShareAdapter.notifyDataSetChanged();

		if (this.pendingImages.size() > 0)
			new ZalnelixShare.ImageAsyncLoadTask(share.executor, this.pendingImages, share.imageLoadCallback).execute(new Void[0]);

		// An empty list shows a message chosen by type: one for 5, one for 6 and one for any other
		// type.
		if (share.mShareAdapter.getCount() == 0)
			if (share.type == 5)
				this.share.showNotification("还没有人提到我");
			else if (share.type == 6)
				this.share.showNotification("您还没有喜欢的分享");
			else
				this.share.showNotification("暂无分享内容");


		// The first completed load clicks the refresh control once. inited is set afterwards, so
		// this happens only for the first result.
		if (!this.share.inited)
			share.mShareRefresh.performClick();

		this.share.inited = true;
		// isflag reopens scroll paging, and is set even when the load failed.
		this.share.isflag = true;
	}

	protected void updateProgress(Integer[] values)
	{
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return loadShares((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		onSharesLoaded((ArrayList)result);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		share.isflag = false;
		// Without a stored login id, only types 0, 1, 2, 4 and 8 may load; other types cancel the
		// task. A cancelled task skips onPostExecute, so isflag stays false.
		if ((!StringUtils.isNotEmpty(PrefUtils.getString(share, "login_userid", ""))) && (share.type != 0) && (share.type != 1) && (share.type != 2) && (share.type != 4) && (share.type != 8))
		{
			// If the user just cancelled login, the flag is reset and a notice is shown instead of
			// asking again. Otherwise a toast is shown and login starts.
			if (PrefUtils.getBoolean(share, "login_canceled", false))
			{
				PrefUtils.putValue(share, "login_canceled", Boolean.valueOf(false));
				share.showNotification("");
				cancel(true);
			}
			else
			{
				share.showToast("");
				cancel(true);
				share.login();
			}
		}
		else
		{

			if (this.showNotice)
				if (this.category.equals("")) {
					if(!(this.share.isfirstdown == 0 || this.share.isfirstdown == 1))
					{
						share.showProgressNotification(ResourceUtils.getString(share, refresh ? "share_tip_data_refreshing" : "share_tip_data_loading"), refresh ? 1 : 4096);
					}
					share.isfirstdown++;
				} else {
					if(!(this.share.isfirstdown == 1))
					{
						share.showProgressNotification(ResourceUtils.getString(share, refresh ? "share_tip_data_refreshing" : "share_tip_data_loading"), refresh ? 1 : 4096);
					}
					share.isfirstdown++;
				}

			share.regainUserid();
		}
	}

	@Override
	protected void onProgressUpdate(Object[] values)
	{
		updateProgress((Integer[])values);
	}
}
