/*
 * Opens a Home menu entry. The tapped position is mapped to a title through this listener's page
 * in Home.pageItems. The title picks an analytics event and a target activity, and the prepared
 * Home.launchIntent is then started with the enter and exit animations. The feedback entry instead
 * opens the feedback SDK directly. A title that matches no branch leaves a bare intent, which is
 * not started.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.FeedbackService;
import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.views.BadgeView;
import com.zalnelix.phone.android.video.activity.VideoIndexActivity;
import com.zalnelix.phone.android.zhufu.MainTabActivity;

import java.util.ArrayList;
import com.zalnelix.phone.android.tumor.R;

class HomeMenuClickListener implements AdapterView.OnItemClickListener {
   final Home home;
   /**
    * Selects which page's title list in Home.pageItems this grid reads, so each page needs its own
    * listener instance.
    */
   private final int index;

   HomeMenuClickListener(Home home, int index) {
      this.home = home;
      this.index = index;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // The position must fall within that page's list; pageItems.get(index) is an ArrayList of
      // title strings in grid order.
      String title = (String)((ArrayList)this.home.pageItems.get(this.index)).get(position);
      // Reset first so an unmatched title does not start the previous target.
      this.home.launchIntent = new Intent();
      if("医学新闻".equals(title)) {
         // The tapped view's tag holds the BadgeView; it is hidden when the news entry is opened,
         // and a null tag is skipped.
         this.home.badgeView = (BadgeView)view.getTag();
         if(this.home.badgeView != null) {
            this.home.badgeView.hide();
         }

         EventHook.getInstance(this.home).sendEventMsg("医学新闻", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, MainTabActivity.class);
         // MainTabActivity receives the host package name and the UserLogin class name as extras.
         this.home.launchIntent.putExtra("App_packname", this.home.getPackageName());
         this.home.launchIntent.putExtra("user_log", "com.zalnelix.phone.android.tumor.activitys.UserLogin");
      } else if("治疗方案".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("治疗方案", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, CureSchemeActivity.class);
      } else if("视频".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("视频", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, VideoIndexActivity.class);
      } else if("常用药品".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("常用药品", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, Tumor_Medicines.class);
      } else if("常用资料".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("常用资料", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, CommonData.class);
      } else if("医生医院".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("医生医院", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, HospitalSearchActivity.class);
      } else if("更多".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("更多", Home.userId, "");
         this.home.launchIntent = new Intent(this.home, Mainmore.class);
      } else if("意见反馈".equals(title)) {
         // The feedback and favorites events read the stored login_userid preference, or an empty
         // string if it is unset, instead of Home.userId.
         EventHook.getInstance(this.home).sendEventMsg("意见反馈", PreferenceUtil.getStringPref(this.home, "login_userid", ""), "");
         FeedbackService.openFeedbackSDK(this.home);
      } else if("我的收藏".equals(title)) {
         EventHook.getInstance(this.home).sendEventMsg("我的收藏", PreferenceUtil.getStringPref(this.home, "login_userid", ""), "");
         this.home.launchIntent = new Intent(this.home, MyfavIndexActivity.class);
      }

      // feedback opens its own screen, any other matched title starts the prepared intent
      if(!"意见反馈".equals(title) && this.home.launchIntent.getComponent() != null) {
         this.home.startActivity(this.home.launchIntent);
         this.home.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
      }

   }
}
