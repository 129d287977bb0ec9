/*
 * Loads one page of up to 20 shares near the current position and merges it into the screen's
 * list. onPreExecute asks startLoading whether to go on. The background step builds the query from
 * the screen type, offset, page size, stored login user id and coordinates, then parses the JSON
 * reply into Share objects and queues their image loads. The main-thread step calls finishLoading,
 * appends to mShares or replaces it, sets hasMore and the summary text, then starts the queued
 * image loads.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ShareLoadTask extends AsyncTask {

    /**
     * When true, the request starts at offset 0 and the current list is replaced. When false, the
     * offset is the current list size and results are appended.
     */
    private boolean refresh = false;
    /**
     * Filled during parsing in the background and read in showShares, and cleared at the start of
     * each parse.
     */
    private List imageLoadTasks = new ArrayList();

    public ShareLoadTask(ZalnelixShares zalnelixShares) {
        this(zalnelixShares, false);
    }

    public ShareLoadTask(ZalnelixShares zalnelixShares, boolean refresh) {
        this.shares = zalnelixShares;
        this.refresh = refresh;
    }

    protected List loadShares(Void... params) {
        String uid = PrefUtils.getString(shares, "login_userid", "");
        String resp;
        String coords = null;
        // The looked-up address is preferred over the raw location, formatted as
        // "latitude,longitude".
        if (shares.mAddress != null)
            coords = shares.mAddress.getLatitude() + "," + shares.mAddress.getLongitude();
        else if (shares.mLocation != null)
            coords = shares.mLocation.getLatitude() + "," + shares.mLocation.getLongitude();
        // With neither known, no request is sent and null goes to the error path of showShares.
        if (coords == null) return null;

        // For example, with refresh false and 40 shares loaded, this asks for start=40 and
        // rows=20.
        resp = HttpUtils2.get("http://shares.example/share.php?mod=search&type=" + shares.type + "&start=" + (refresh ? 0 : shares.mShares.size()) + "&rows=" + 20 + "&uid=" + uid + "&coords=" + coords);
        AppLogger.debug("resp=" + resp);
        if (resp == null || !StringUtils.isValidResponse(resp)) return null;
        try {
            imageLoadTasks.clear();
            // Parsing starts at the first '{'. With no brace, substring(-1) throws, the catch
            // below reports it, and null is returned.
            JSONObject jobj = new JSONObject(resp.substring(resp.indexOf("{")));
            // A numFound that is not an integer throws here, so the whole page counts as failed.
            shares.numFound = Integer.valueOf(jobj.optString("numFound", "0"));
            JSONArray jarr = jobj.getJSONArray("shares");
            List result = new ArrayList();
            for (int i = 0; i < jarr.length(); i++) {
                JSONObject jo = jarr.getJSONObject(i);
                Share share = Share.makeShare(jo);
                result.add(share);

                if (StringUtils.isNotEmpty(share.imageUrl, true)) {
                    // Queued only for shares with an image URL, using the thumbnail URL and the id
                    // that ShareListAdapter sets as the view tag.
                    imageLoadTasks.add(
                            new ZalnelixShare.ImageLoadTask(0, share.sid + "_image", share.imageThumbUrl, share.imageWidth, share.imageHeight, 200, 120));
                }
                if (StringUtils.isNotEmpty(share.avatar, true)) {
                    imageLoadTasks.add(
                            new ZalnelixShare.ImageLoadTask(0, share.sid + "_avatar", share.avatar, 0, 0, 0, 0));
                }
            }
            return result;
        } catch (Exception e) {
            shares.error("加载分享数据出错", e);
            return null;
        }
    }

    protected void showShares(List result) {
        super.onPostExecute(result);
        // -1 marks a failed load, kept apart from an empty page of 0.
        int resultCount = result == null ? -1 : result.size();
        AppLogger.info("SharesLoader.result=" + resultCount);
        shares.finishLoading();
        shares.dataInited = true;
        if (result != null) {
            // The list is cleared only when results arrived, so a failed refresh keeps the shares
            // already shown.
            if (refresh) shares.mShares.clear();
            shares.mShares.addAll(result);
        }
        shares.mShareAdapter.notifyDataSetChanged();


        // Both a failure and an empty page set hasMore to false, which stops ShareScrollListener
        // from loading more.
        if (resultCount < 0) {
            shares.showNotification("加载分享数据出错，请稍后重试",
                    4096);
            shares.hasMore = false;
        } else if (resultCount == 0) {
            shares.showNotification(shares.mShares.size() == 0 ? "暂无分享" : "没有更多了",
                    4096);
            shares.hasMore = false;
        } else {
            // a full page means further shares may follow
            shares.hasMore = (resultCount % 20 == 0);
            // With hasMore set by page size, 20 results give true and 13 give false. Image loads
            // start only after the list has been updated and only for a non-empty page.
            if (imageLoadTasks.size() > 0) {
                new ZalnelixShare.ImageAsyncLoadTask(shares.executor, imageLoadTasks, shares.imageLoadCallback).execute(new Void[0]);
            }
        }
        // On failure numFound is not reassigned, so the summary shows the last parsed count.
        shares.mShareAbs.setText("共" + shares.numFound + "条分享记录");
    }

    protected Object doInBackground(Object... params) {
        return loadShares((Void[]) params);
    }

    protected void onPostExecute(Object o) {
        showShares((List) o);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // When startLoading refuses, the task is cancelled before its background work, and
        // onPostExecute is then not called.
        if (!shares.startLoading(refresh)) {
            cancel(true);
        }
    }

    final ZalnelixShares shares;
}
