/*
 * Handles taps on the subscription checkboxes in InfoActivity, each tagged with an item id. For a
 * user with a non-empty id, a checked box starts AddCustomizeTask with the tag id. An unchecked
 * box first looks up the subscription record whose pre_id equals that id, then starts
 * CancelCustomizeTask with the record's own id. With no user id, the tapped box is unchecked
 * again, a toast is shown and the login screen opens.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

import java.util.HashMap;

class CustomizeToggleListener implements OnClickListener {
   final InfoActivity activity;

   CustomizeToggleListener(InfoActivity activity) {
      this.activity = activity;
   }

   @SuppressWarnings("unchecked")
   public void onClick(View v) {
      String id = v.getTag().toString();
      if (StringUtil.isNotEmpty(this.activity.userId, true)) { // 用户已登录
         for (int i = 0; i < this.activity.customItems.size(); i++) {
            HashMap json = (HashMap)this.activity.customItems.get(i);
            if (id == json.get("id")) {
               if (((CheckBox)v).isChecked()) { // 增加定制
                  this.activity.addDialog.show();
                  new AddCustomizeTask(this.activity).execute(new String[]{ id });
               } else { // 取消定制
                  this.activity.cancelDialog.show();
                  String subid = null;
                  // The search stops at the first subscription whose pre_id equals the tapped item
                  // id. If none matches, subid stays null and the cancel request is still sent.
                  for (int j = 0; j < this.activity.subscribedItems.size(); j++) {
                     HashMap sub = (HashMap)this.activity.subscribedItems.get(j);
                     // pre_id is cast to String and dereferenced, so a record without pre_id
                     // throws NullPointerException here.
                     if (((String)sub.get("pre_id")).equals(id)) {
                        subid = (String)sub.get("id");
                        break;
                     }
                  }
                  new CancelCustomizeTask(this.activity).execute(new String[]{ subid });
               }
            }
         }
      } else { // 用户未登陆
         for (int i = 0; i < this.activity.customItems.size(); i++) {
            HashMap json = (HashMap)this.activity.customItems.get(i);
            if (id == json.get("id")) {
               ((CheckBox)v).setChecked(false);
            }
         }
         Toast.makeText(this.activity, "您尚未登录请先登录", Toast.LENGTH_LONG).show();
         Intent intent = new Intent();
         intent.setClass(this.activity, UserLogin.class);
         this.activity.startActivity(intent);
      }
   }
}
