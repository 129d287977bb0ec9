/*
 * Handler callback that applies a location outcome to the search activity's views. Code 1 toasts
 * success, hides the footer, resets the filter buttons, shows the loading text and starts a
 * HospitalSearchTask. Code 2 logs and toasts failure, hides searchBar and shows contentContainer.
 * Other codes are ignored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;
import android.view.View;

class LocationResultHandler implements Handler.Callback {
   final TabChangeListener tabListener;

   LocationResultHandler(TabChangeListener listener) {
      this.tabListener = listener;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      case 1:
         Toast.makeText(this.tabListener.activity, "定位成功", Toast.LENGTH_LONG).show();
         this.tabListener.activity.footerView.setVisibility(View.GONE);
         this.tabListener.activity.initFilterButtons();
         this.tabListener.activity.loadingText.setText("正在加载数据...");
         (new HospitalSearchTask(this.tabListener.activity)).execute(new String[0]);
         break;
      case 2:
         this.tabListener.activity.loadingText.setText("正在加载数据...");
         Log.e(this.tabListener.activity.logTag, "定位失败");
         this.tabListener.activity.searchBar.setVisibility(View.GONE);
         this.tabListener.activity.contentContainer.setVisibility(View.VISIBLE);
         Toast.makeText(this.tabListener.activity, "定位失败", Toast.LENGTH_SHORT).show();
         break;
      default:
         break;
      }

      return false;
   }
}
