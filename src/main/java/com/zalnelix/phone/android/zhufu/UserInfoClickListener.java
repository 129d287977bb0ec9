/*
 * Dispatches taps on the profile screen's controls by comparing the clicked view with the
 * activity's fields: share, refresh, following list, fan list, private message, follow, tags and
 * blacklist. Taps are dropped while dataLoading is set by a running task. Refresh, follow and
 * blacklist also wait until no notification is showing. Background work goes through
 * UserInfoLoadTask, AttentionTask and BlacklistTask, and the other controls start activities with
 * uid and type extras.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

class UserInfoClickListener implements android.view.View.OnClickListener {
  final UserInfoActivity activity;

  UserInfoClickListener(UserInfoActivity userinfoactivity) {
    activity = userinfoactivity;
  }

  public void onClick(View view) {
    if (activity.dataLoading)
      return;
    // The target uid prefers the loaded userInfo.uid and falls back to the uid the activity holds.
    // The username follows the same rule.
    if (activity.llShare == view) {
      Intent intent8 = new Intent(activity, ZalnelixShare.class);
      String s;
      String s1;
      if (activity.userInfo == null)
        s = activity.uid;
      else
      if (StringUtils.isNotEmpty(activity.userInfo.uid, true))
        s = activity.userInfo.uid;
      else
        s = activity.uid;
      intent8.putExtra("uid", s);
      if (activity.userInfo == null)
        s1 = activity.username;
      else
      if (StringUtils.isNotEmpty(activity.userInfo.getUsername(), true))
        s1 = activity.userInfo.getUsername();
      else
        s1 = activity.username;
      intent8.putExtra("username", s1);
      intent8.putExtra("type", 3);
      activity.startActivity(intent8);
    } else
    if (activity.btnRefresh == view) {
      // Passing true sets the refresh flag that UserInfoLoadTask hands to the user service.
      if (!activity.isShowNotify())
        (new UserInfoLoadTask(activity, true)).execute(new Void[0]);
    } else
    if (activity.rlAttention == view) {
      // The attention row uses type 1 and the fan row below uses type 0. Both resolve the target
      // uid with the same fallback as the share branch.
      Intent intent7 = new Intent(activity, UserListActivity.class);
      intent7.putExtra("type", 1);
      String s7;
      if (activity.userInfo == null)
        s7 = activity.uid;
      else
      if (StringUtils.isNotEmpty(activity.userInfo.uid, true))
        s7 = activity.userInfo.uid;
      else
        s7 = activity.uid;
      intent7.putExtra("tuid", s7);
      activity.startActivity(intent7);
    } else
    if (activity.llFan == view) {
      Intent intent6 = new Intent(activity, UserListActivity.class);
      intent6.putExtra("type", 0);
      String s6;
      if (activity.userInfo == null)
        s6 = activity.uid;
      else
      if (StringUtils.isNotEmpty(activity.userInfo.uid, true))
        s6 = activity.userInfo.uid;
      else
        s6 = activity.uid;
      intent6.putExtra("tuid", s6);
      activity.startActivity(intent6);
    } else
    if (activity.btnSendpm == view) {
      // Own profiles and unloaded profiles are ignored. Messaging also requires isFriend;
      // otherwise a notification is shown instead of opening the conversation.
      if (activity.userInfo != null && !PrefUtils.getString(activity, "login_userid", "").equalsIgnoreCase(activity.userInfo.uid))
        if (activity.userInfo.isFriend) {
          UserPm userpm = new UserPm();
          userpm.fromUid = activity.userInfo.uid;
          userpm.fromUsername = activity.userInfo.username;
          userpm.fromNickname = activity.userInfo.nickname;
          userpm.fromAvatar = activity.userInfo.avatarUrl;
          Intent intent5 = new Intent(activity, PmConversation.class);
          intent5.putExtra("fromUserPm", userpm);
          activity.startActivity(intent5);
        } else {
          activity.showNotification("\u5BF9\u65B9\u4E0D\u662F\u60A8\u7684\u597D\u53CB(\u76F8\u4E92\u5173\u6CE8)\uFF0C\u4E0D\u80FD\u53D1\u9001\u79C1\u4FE1");
        }
    } else
    if (activity.btnEdit == view) {
      // INVISIBLE is set when viewing one's own profile, so the follow button cannot
      // fire then.
      if (activity.btnEdit.getVisibility() != View.INVISIBLE) {
        // The tag holds the current follow state and becomes the unattend flag of AttentionTask. A
        // null tag means no state has been set yet, so the tap is ignored.
        Object obj = activity.btnEdit.getTag();
        if (obj != null && !activity.isShowNotify())
          (new AttentionTask(activity, ((Boolean)obj).booleanValue())).execute(new Void[0]);
      }
    } else
    if (activity.llTag == view) {
      // Dialog id 1 is shown only when the user has at least one tag.
      if (activity.userInfo.tagsCount > 0)
        activity.showDialog(1);
      else
        activity.showNotification("\u8BE5\u7528\u6237\u6CA1\u6709\u5B9A\u4E49\u6807\u7B7E");
    } else
    if (activity.btnBlcklist == view && !activity.isShowNotify()) {
      // The current blacklist state is passed as removeFromBlacklist, so each successful tap
      // toggles it.
      BlacklistTask blacklisttask = new BlacklistTask(activity, activity.userInfo.isInBlacklist);
      Void avoid[] = new Void[0];
      blacklisttask.execute(avoid);
    }
  }
}
