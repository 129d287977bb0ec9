/*
 * Works out how many chat messages are new and shows that number as a badge on the index's
 * doc_imageView. doInBackground gets the remote count for the current app and uid, compares it
 * with the locally saved count, puts the difference in index.send_count, and saves the remote
 * count as the new local value. onPostExecute then draws a BadgeView unless send_count is "0". The
 * task returns null, and all its results travel through fields of UserCenterIndex.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;
import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;
import com.zalnelix.phone.android.usercenter.views.BadgeView;

class NewsCountTask extends AsyncTask<String, ChatHistorys, ChatHistorys[]> {
    final UserCenterIndex index;

    NewsCountTask(UserCenterIndex index) {
        this.index = index;
    }

    protected void showBadge(ChatHistorys[] list) {
        super.onPostExecute(list);
        // Only a non-zero difference builds and shows a badge, and a new BadgeView is created on
        // each such run.
        if (!"0".equals(index.send_count)) {
            index.doc_imageView = (ImageView) index.findViewById(index.globautil.getResid(index.context, "id",
                    "doc_imageView"));
            index.badge = new BadgeView(index.context, index.doc_imageView);
            index.badge.setBadgePosition(5);
            index.badge.setText(index.send_count);
            index.badge.setBackgroundResource(index.globautil.getResid(index.context, "drawable", "badge_ifaux"));
            index.badge.setTextSize(16.0f);
            index.badge.show();
        }
    }

    protected ChatHistorys[] loadNewsCount(String... params) {
        index.remote_count = index.queryUtil.getNewsCount(UserCenterContext.app, index.uid);
        index.local_count = index.getNewsCount();

        // A null, empty or "null" count on either side means no new messages. For example, with no
        // local count and a remote count of "12", send_count is "0" and "12" becomes the saved
        // baseline.
        if (index.remote_count == null || "".equals(index.remote_count) || "null".equals(index.remote_count)) {
            index.remote_count = "0";
            index.send_count = "0";
        } else {
            if (index.local_count == null || "".equals(index.local_count) || "null".equals(index.local_count)) {
                index.local_count = "0";
                index.send_count = "0";
            } else {
                // With local "3" and remote "7", send_count is "4". With local "7" and remote "3",
                // it is "0", so the badge never shows a negative number. A non-numeric count makes
                // parseInt throw NumberFormatException.
                if (Integer.parseInt(index.local_count) - Integer.parseInt(index.remote_count) >= 0) {
                    index.send_count = "0";
                } else {
                    index.send_count = Integer.toString(Integer.parseInt(index.remote_count)
                            - Integer.parseInt(index.local_count));
                }
            }
        }
        // The remote count is saved even when a badge is shown, so the next run counts only
        // messages that arrive after this one.
        index.saveNewsCount(index.remote_count);
        return null;
    }

    @Override
    protected ChatHistorys[] doInBackground(String... params) {
        return loadNewsCount(params);
    }

    @Override
    protected void onPostExecute(ChatHistorys[] result) {
        showBadge(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
