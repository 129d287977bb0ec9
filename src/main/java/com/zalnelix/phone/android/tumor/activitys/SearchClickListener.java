/*
 * Starts a hospital name search from the text in searchInput. A trimmed keyword that passes the
 * check is logged as an analytics event with the stored login user id. It then opens HospitalList
 * with flag search and the keyword as name.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.StringUtil;

class SearchClickListener implements View.OnClickListener {
   final HospitalSearchActivity activity;

   SearchClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      String keyword = this.activity.searchInput.getText().toString().trim();
      // When the trimmed text fails StringUtil.isNotEmpty, nothing opens and focus returns to the
      // input.
      if(!StringUtil.isNotEmpty(keyword)) {
         this.activity.searchInput.requestFocus();
         return;
      }

      Intent intent = new Intent(this.activity, HospitalList.class);
      intent.putExtra("flag", "search");
      intent.putExtra("name", keyword);
      EventHook.getInstance(activity).sendEventMsg("医院搜索", PreferenceUtil.getStringPref(activity, "login_userid", ""),keyword);
      this.activity.startActivity(intent);
   }
}
