/*
 * Sends a follow or unfollow request for the user shown in UserInfoActivity off the UI thread,
 * then updates that activity's follow and blacklist buttons and its userInfo flags. onPreExecute
 * shows a progress notification and sets dataLoading, which the profile click listener checks so
 * it can ignore taps. The completion step hides the notification and clears dataLoading. The raw
 * AsyncTask overrides doInBackground and onPostExecute only cast their arguments and forward to
 * the typed methods.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

class AttentionTask extends AsyncTask {
  final UserInfoActivity activity;
  /**
   * When true the task unfollows. The request sends !unattend, so a tag of true (already
   * following) becomes a call with follow set to false.
   */
  private boolean unattend;

  public AttentionTask(UserInfoActivity userinfoactivity, boolean flag) {
    super();
    unattend = false;
    activity = userinfoactivity;
    unattend = flag;
  }

  /**
   * Returns false without a network call when the profile has not loaded. The logged-in id comes
   * from preferences and is empty if it was never stored.
   */
  protected Boolean requestAttention(Void avoid[]) {
    if (activity.userInfo == null)
      return Boolean.valueOf(false);
    return Boolean.valueOf(UserService.getInstance().userAttend(PrefUtils.getString(activity, "login_userid", ""), activity.userInfo.uid, !unattend));
  }

  protected void onAttentionDone(Boolean boolean1) {
    super.onPostExecute(boolean1);
    activity.hideNotification();
    activity.dataLoading = false;
    if (!boolean1.booleanValue()) {
      activity.showAlert("\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
      return;
    }
    if (unattend) {
      activity.userInfo.isFriend = false;
      activity.btnEdit.setText(ResourceUtils.getString(activity, "attention"));
      activity.btnEdit.setBackgroundResource(ResourceUtils.getResourceId(activity, "drawable", "btn_unattention"));
    } else {
      activity.btnEdit.setText(ResourceUtils.getString(activity, "user_delattention"));
      activity.btnEdit.setBackgroundResource(ResourceUtils.getResourceId(activity, "drawable", "btn_attention"));
      activity.userInfo.isInBlacklist = false;
      // isInBlacklist has just been set to false, so the second label is the one applied.
      String s;
      if (activity.userInfo.isInBlacklist)
        s = "\u79FB\u9664\u9ED1\u540D\u5355";
      else
        s = "\u52A0\u5165\u9ED1\u540D\u5355";
      activity.btnBlcklist.setText(s);
      activity.userInfo.isFriend = true;
    }
    // The tag stores the new follow state, and the next tap passes it back as unattend, which
    // toggles the action.
    activity.btnEdit.setTag(Boolean.valueOf(!unattend));
  }

  protected Object doInBackground(Object aobj[]) {
    return requestAttention((Void[])aobj);
  }

  protected void onPostExecute(Object obj) {
    onAttentionDone((Boolean)obj);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.showProgressNotification(ResourceUtils.getString(activity, "share_tip_data_sendding"));
    activity.dataLoading = true;
  }
}
