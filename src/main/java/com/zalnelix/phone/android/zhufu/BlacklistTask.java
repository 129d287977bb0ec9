/*
 * Adds the shown user to, or removes them from, the logged-in user's blacklist in the background.
 * It then sets the blacklist button label, and when the user ends up blacklisted it resets the
 * follow button to its not-following look. The progress notification and dataLoading are set
 * before the request and cleared after it, as in the follow task.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

class BlacklistTask extends AsyncTask {
  final UserInfoActivity activity;
  /**
   * Holds the current blacklist state passed in by the click handler. The request sends its
   * negation, so true means remove.
   */
  private boolean removeFromBlacklist;

  public BlacklistTask(UserInfoActivity userinfoactivity, boolean flag) {
    super();
    removeFromBlacklist = false;
    activity = userinfoactivity;
    removeFromBlacklist = flag;
  }

  protected Boolean requestBlacklist(Void avoid[]) {
    if (activity.userInfo == null)
      return Boolean.valueOf(false);
    return Boolean.valueOf(UserService.getInstance().userBlacklist(PrefUtils.getString(activity, "login_userid", ""), activity.userInfo.uid, !removeFromBlacklist));
  }

  protected void onBlacklistDone(Boolean boolean1) {
    super.onPostExecute(boolean1);
    activity.hideNotification();
    activity.dataLoading = false;
    if (!boolean1.booleanValue()) {
      activity.showAlert("\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
      return;
    }
    // Only reached on success, so the local flag flips to match the request that was just
    // accepted.
    activity.userInfo.isInBlacklist = !removeFromBlacklist;
    String s;
    if (activity.userInfo.isInBlacklist)
      s = "\u79FB\u9664\u9ED1\u540D\u5355";
    else
      s = "\u52A0\u5165\u9ED1\u540D\u5355";
    activity.btnBlcklist.setText(s);
    // Blacklisting also drops the follow state. The tag is set to false, so the next follow tap
    // sends a follow request rather than an unfollow.
    if (activity.userInfo.isInBlacklist) {
      activity.btnEdit.setText(ResourceUtils.getString(activity, "attention"));
      activity.btnEdit.setBackgroundResource(ResourceUtils.getResourceId(activity, "drawable", "btn_unattention"));
      activity.userInfo.attentioned = false;
      activity.btnEdit.setTag(Boolean.valueOf(activity.userInfo.attentioned));
    }
  }

  protected Object doInBackground(Object aobj[]) {
    return requestBlacklist((Void[])aobj);
  }

  protected void onPostExecute(Object obj) {
    onBlacklistDone((Boolean)obj);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.showProgressNotification(ResourceUtils.getString(activity, "share_tip_data_sendding"));
    activity.dataLoading = true;
  }
}
