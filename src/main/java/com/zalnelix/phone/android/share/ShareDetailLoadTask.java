/*
 * Loads one page of a share's detail and comments, and renders it on the ShareDetail screen.
 * doInBackground fetches the page at detail.start, fills the share fields on the first page only,
 * replaces detail.comments with this page and advances start. onPostExecute renders the share body
 * once, refreshes counts, buttons and listeners, and appends comment views. It shares commentInit
 * and imageInit with ShareImageTask, so the progress notification is hidden only after both have
 * finished.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.zhufu.R;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

class ShareDetailLoadTask extends AsyncTask<Void, Void, Boolean> {
    final ShareDetail detail;
    /**
     * Comments asked for per request; the load-more check in onPostExecute tests against it too.
     */
    final int pageSize = 1;

    ShareDetailLoadTask(ShareDetail shareDetail) {
        this.detail = shareDetail;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String url = this.detail.getString(R.string.config_share_detail);
        String uid = PrefUtils.getString(this.detail, "login_userid", "");
        // start and rows page the comments, and uid lets the server report this user's like and
        // report state.
        String response = HttpUtils2.get(url + "&sid=" + this.detail.share.sid + "&start=" + this.detail.start
                + "&rows=" + this.pageSize + "&uid=" + uid + "&version=1&channel="
                + StringUtils.urlEncode(StringUtils.nullToEmpty(this.detail.channel)));
        if (StringUtils.hasText(response, true)) {
            try {
                // Any text before the first "{" is skipped; a reply with no brace throws, is
                // caught below, and gives false.
                JSONObject object = new JSONObject(response.substring(response.indexOf("{")));
                // Both counts are replaced on every page, so the titles follow the server's latest
                // totals.
                this.detail.totalComments = object.getInt("totalComments");
                this.detail.totalLikes = object.getInt("likes");
                String urlDetail = object.optString("url_detail");
                if (StringUtils.isNotEmpty(urlDetail)) {
                    this.detail.url_detail = urlDetail;
                }
                // The share itself is only filled in on the first page
                if (this.detail.start == 0) {
                    this.detail.share.uid = object.optString("uid");
                    this.detail.share.author = StringUtils.nullToEmpty(object.optString("username"));
                    this.detail.share.nickname = StringUtils.nullToEmpty(object.optString("nickname"));
                    this.detail.share.avatar = StringUtils.nullToEmpty(object.optString("avatar"));
                    this.detail.share.title = StringUtils.normalize(object.getString("title"));
                    this.detail.share.content = StringUtils.normalize(object.getString("content"));
                    this.detail.share.link_phone = object.optString("link_url_phone", null);
                    this.detail.share.link_phone_title = object.optString("link_url_phone_title", null);
                    this.detail.share.link_phone_title_pre = object.optString("link_url_phone_title_pre", null);
                    this.detail.share.from = object.optString("from", "Android");
                    this.detail.share.shareTime = DateUtil.format("yyyy-MM-dd HH:mm:ss",
                            Integer.valueOf(object.optString("add_time", "0")).intValue() * 1000L);
                    this.detail.share.shareSubTime = DateUtil.formatTime(
                            Integer.valueOf(object.optString("add_time", "0")).intValue() * 1000L);
                    this.detail.share.add_time = object.optString("add_time", "0");
                    this.detail.share.coords = object.optString("coords");
                    this.detail.share.address = object.optString("address");
                    this.detail.share.province = object.optString("province");
                    this.detail.share.city = object.optString("city");
                    this.detail.share.dist = object.optString("dist");
                    this.detail.share.circle = object.optString("circle");
                    this.detail.share.lable = object.optString("lable");
                    this.detail.isLike = object.optBoolean("islike", false);
                    this.detail.reported = object.optBoolean("reported", false);
                    // The avatar is fetched here on the worker thread, so onPostExecute only has
                    // to set the bitmap.
                    if (StringUtils.hasText(this.detail.share.avatar, true)) {
                        Bitmap bitmap = HttpClient2.getInstance().getBitmap(this.detail.share.avatar);
                        if (bitmap != null) {
                            this.detail.userAvatar = bitmap;
                        }
                    }
                }
                JSONArray jsonArray = object.getJSONArray("comments");
                // The list is cleared so it holds only this page; views from earlier pages stay in
                // the layout.
                this.detail.comments.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.detail.comments.add(ShareComment.makeComment(jsonArray.getJSONObject(i)));
                    // start grows by one per comment received, so the next request begins after
                    // the last one shown.
                    this.detail.start++;
                }
                return true;
            } catch (Exception e) {
                this.detail.error("解析用户评论数据出错", e);
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        // commentInit is set before imageInit is checked, so whichever task ends second hides the
        // notification.
        this.detail.commentInit = true;
        if (this.detail.imageInit) {
            this.detail.hideNotification();
        }
        if (!bool.booleanValue()) {
            this.detail.showToast("分享不存在或获取数据失败");
            // Any failure, including a parse error, closes the screen.
            this.detail.finish();
            return;
        }
        // This is true only on the first page, where start grew from 0 by the page size. Example:
        // the first load gets 1 comment, so start and size are both 1; the next load gets 1 more,
        // so start is 2 against size 1 and the header is skipped.
        if (this.detail.comments.size() == this.detail.start) {
            String html = this.detail.share.title;
            if (StringUtils.hasText(html, true)) {
                // The title and content are joined by an HTML line break when a title exists, and
                // handed to HtmlLoadTask for rendering.
                html = String.valueOf(html) + "<br />" + this.detail.share.content;
            } else {
                html = this.detail.share.content;
            }
            new HtmlLoadTask(this.detail).execute(new String[]{html});
            if (StringUtils.isNotEmpty(this.detail.share.link_phone)) {
                this.detail.shareExtralink.setText(EmotionResource.parse(this.detail, Html.fromHtml(String.valueOf(this.detail.share.link_phone_title_pre) + "<a href=\"" + this.detail.share.link_phone + "\">" + this.detail.share.link_phone_title + "</a>")));
                this.detail.shareExtralink.setVisibility(View.VISIBLE);
                this.detail.shareExtralink.setMovementMethod(LinkMovementMethod.getInstance());
            }
            this.detail.shareAuthor.setText(EmotionResource.parse(this.detail, "@" + this.detail.share.getUsername()));
            this.detail.shareAuthorAddress.setText("(" + this.detail.share.getLocation() + ")");
            this.detail.shareTime.setText(this.detail.share.shareTime);
            if (StringUtils.hasText(this.detail.share.lable, true)) {
                // ASCII or full-width commas and semicolons, with the spaces around them, become
                // tag breaks. For example "a, b；c" gives "标签：#a# #b# #c#".
                String label = "标签：#" + this.detail.share.lable.replaceAll("\\s*[,，;；]\\s*", "# #") + "#";
                this.detail.shareLabel.setText(EmotionResource.parse(this.detail, label));
                this.detail.shareLabel.setVisibility(View.VISIBLE);
                this.detail.shareLabel.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (StringUtils.hasText(this.detail.share.address, true)) {
                this.detail.shareLocation.setVisibility(View.VISIBLE);
                this.detail.shareLocation.setText(this.detail.share.address);
            } else {
                this.detail.shareLocation.setVisibility(View.GONE);
            }
            if (this.detail.userAvatar != null) {
                this.detail.ivAvatar.setImageBitmap(this.detail.userAvatar);
            }
            this.detail.shareFrom.setText("来自:" + this.detail.share.getFrom());
        }
        this.detail.btnLike.setEnabled(!this.detail.isLike);
        String uid = PrefUtils.getString(this.detail, "login_userid", "");
        // The delete button shows only when the share has a uid and it equals the logged-in user's
        // id.
        if (this.detail.share == null || !StringUtils.isNotEmpty(this.detail.share.uid) || !this.detail.share.uid.equals(uid)) {
            this.detail.btnDel.setVisibility(View.GONE);
        } else {
            this.detail.btnDel.setVisibility(View.VISIBLE);
        }
        this.detail.shareCommmentsTitle.setSubTitle(MessageFormat.format("({0}篇评论)", new Object[]{Integer.valueOf(this.detail.totalComments)}));
        this.detail.shareLikesTitle.setSubTitle(MessageFormat.format("({0}人喜欢)", new Object[]{Integer.valueOf(this.detail.totalLikes)}));
        if (this.detail.comments.size() > 0) {
            for (ShareComment comment : (List<ShareComment>) this.detail.comments) {
                this.detail.shareComments.addView(this.detail.makeCommentView(comment), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // The load-more row is added when the page came back full; with a page size of 1, any
            // non-empty page qualifies.
            if (this.detail.comments.size() % this.pageSize == 0) {
                this.detail.shareComments.addView(this.detail.shareCommentsLoadmore, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Listeners are set again on each load, so the latest task is the one they hold.
        this.detail.shareCommmentsTitle.setOnClickListener(new CommentsClickListener(this));
        this.detail.shareLikesTitle.setOnClickListener(new LikesClickListener(this));
        this.detail.shareReportTitle.setSubTitle(this.detail.reported ? "(已举报，点此撤销)" : "(如有不当内容，请点此举报)");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // On the first load commentInit is still false and no progress is shown from here; later
        // pages show it.
        if (this.detail.commentInit) {
            this.detail.showProgressNotification(this.detail.getString(R.string.share_tip_data_loading));
        }
        // The load-more row is taken out first so it can be re-added after the new comments at the
        // end of the list.
        if (this.detail.shareCommentsLoadmore.getParent() != null) {
            this.detail.shareComments.removeView(this.detail.shareCommentsLoadmore);
        }
    }
}
