/*
 * Loads the profile for UserInfoActivity in the background and then fills its views. loadUserInfo
 * fetches the profile by uid when one is set and by username otherwise, then downloads the avatar
 * bitmap. onUserInfoLoaded shows the avatar or a default image, writes the counts and text fields,
 * sets the blacklist label and configures the follow button. If no profile came back, a toast is
 * shown and the activity finishes. onPreExecute disables the message button and sets dataLoading,
 * so taps are ignored until a load succeeds.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;
import android.view.View;

class UserInfoLoadTask extends AsyncTask {
  final UserInfoActivity activity;
  /**
   * Forwarded to the user service on each fetch; the one-argument constructor leaves it false.
   */
  private boolean refresh;

  public UserInfoLoadTask(UserInfoActivity userinfoactivity) {
    super();
    refresh = false;
    activity = userinfoactivity;
    refresh = false;
  }

  public UserInfoLoadTask(UserInfoActivity userinfoactivity, boolean flag) {
    super();
    refresh = false;
    activity = userinfoactivity;
    refresh = flag;
  }

  protected Void loadUserInfo(Void avoid[]) {
    UserService userservice = UserService.getInstance();
    String s = PrefUtils.getString(activity, "login_userid", "");
    // A non-empty uid takes precedence, and the username lookup is used only when uid is empty.
    if (StringUtils.isNotEmpty(activity.uid, true))
      activity.userInfo = userservice.getMyInfo(activity.uid, s, refresh);
    else
      activity.userInfo = userservice.getUserInfo(activity.username, s, refresh);
    // The avatar is downloaded here, off the UI thread. A failed download keeps any bitmap left
    // from an earlier load.
    if (activity.userInfo != null && StringUtils.isNotEmpty(activity.userInfo.avatarUrl, true)) {
      Bitmap bitmap = HttpClient2.getInstance().loadBitmap(activity.userInfo.avatarUrl);
      if (bitmap != null)
        activity.userAvatar = bitmap;
    }
    return null;
  }

  protected void onUserInfoLoaded(Void void1) {
    super.onPostExecute(void1);
    activity.hideNotification();
    // The labeled block lets a null userInfo jump straight to the failure toast and finish below.
    label0: {
      // The avatar is set before the null check, so the default portrait appears even when the
      // profile fails to load.
      if (activity.userAvatar != null)
        activity.ivUserAvatar.setImageBitmap(activity.userAvatar);
      else
        activity.ivUserAvatar.setImageResource(ResourceUtils.getResourceId(activity, "drawable", "portrait"));
      if (activity.userInfo == null)
        break label0;
      String s = PrefUtils.getString(activity, "login_userid", "");
      // Re-enables the message button that onPreExecute disabled.
      activity.btnSendpm.setEnabled(true);
      activity.tvNickname.setText(activity.userInfo.getUsername());
      activity.setTitle(activity.userInfo.getUsername());
      // Appending to an empty string turns each count into text before it reaches setText.
      activity.tvUserAttentionCount.setText((new StringBuilder()).append("").append(activity.userInfo.attentionsCount).toString());
      activity.tvShareCount.setText((new StringBuilder()).append("").append(activity.userInfo.sharesCount).toString());
      activity.tvFanCount.setText((new StringBuilder()).append("").append(activity.userInfo.fansCount).toString());
      activity.tvTagCount.setText((new StringBuilder()).append("").append(activity.userInfo.tagsCount).toString());
      activity.tvUserAddress.setText(activity.userInfo.getLocation());
      activity.tvUserSignature.setText(activity.userInfo.getSignature());
      activity.tvIntro.setText(activity.userInfo.introduce);
      activity.updateIconGender();
      String s1;
      if (activity.userInfo.isInBlacklist)
        s1 = "\u79FB\u9664\u9ED1\u540D\u5355";
      else
        s1 = "\u52A0\u5165\u9ED1\u540D\u5355";
      activity.btnBlcklist.setText(s1);
      activity.verbose((new StringBuilder()).append("myid=").append(s).append(" userInfo.uid=").append(activity.userInfo.uid).append(" atted=").append(activity.userInfo.attentioned).toString());
      // The follow button is shown only to a logged-in viewer looking at someone else, with uids
      // compared ignoring case. Its tag holds attentioned, which the click listener passes to
      // AttentionTask as the unfollow flag.
      if (StringUtils.isNotEmpty(s, true) && !s.equalsIgnoreCase(activity.userInfo.uid)) {
        activity.btnEdit.setVisibility(View.VISIBLE);
        activity.btnEdit.setTag(Boolean.valueOf(activity.userInfo.attentioned));
        if (!activity.userInfo.attentioned) {
          activity.btnEdit.setText(ResourceUtils.getString(activity, "attention"));
          activity.btnEdit.setBackgroundResource(ResourceUtils.getResourceId(activity, "drawable", "btn_unattention"));
        } else {
          activity.btnEdit.setText(ResourceUtils.getString(activity, "user_delattention"));
          activity.btnEdit.setBackgroundResource(ResourceUtils.getResourceId(activity, "drawable", "btn_attention"));
        }
      } else {
        activity.btnEdit.setVisibility(View.INVISIBLE);
      }
      // dataLoading is cleared only on this success path; on failure the activity is closed
      // instead.
      activity.dataLoading = false;
      return;
    }
    activity.showToast(ResourceUtils.getString(activity, "main_fetch_userinfo_fail"));
    activity.finish();
  }

  protected Object doInBackground(Object aobj[]) {
    return loadUserInfo((Void[])aobj);
  }

  protected void onPostExecute(Object obj) {
    onUserInfoLoaded((Void)obj);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.showProgressNotification(ResourceUtils.getString(activity, "share_tip_data_loading"));
    activity.btnSendpm.setEnabled(false);
    activity.dataLoading = true;
  }
}
