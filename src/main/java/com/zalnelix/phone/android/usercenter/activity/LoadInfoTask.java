/*
 * Loads the logged-in user's profile map and avatar in the background and fills the profile
 * screen's header from them. doInBackground writes userinfo and, when the avatar URL is valid and
 * the download succeeds, useravatar onto the activity; onPostExecute then reads those same fields
 * on the UI thread. A progress dialog is shown before loading and dismissed first thing
 * afterwards.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.StringUtil;
import com.zalnelix.phone.android.share.model.WebImageBuilder;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.Calendar;

class LoadInfoTask extends AsyncTask<Void, Void, Void> {

    final Myinfo activity;
    YdDialog dialog;

    LoadInfoTask(Myinfo activity) {
        this.activity = activity;
        dialog = new YdDialog(activity);
    }

    @Override
    protected Void doInBackground(Void... params) {
        String userid = PreferenceUtil.getShared(activity, "login_userid", "");
        activity.userinfo = activity.request.getuserinfo(userid);
        if (activity.userinfo != null
                && StringUtil.valid((String) activity.userinfo.get("avatar"), true)) {
            Bitmap bitmap = WebImageBuilder.returnThrowBitMap((String)activity.userinfo.get("avatar"), 0);
            // A failed download leaves any earlier useravatar in place rather than clearing it.
            if(bitmap != null) {
                activity.useravatar = bitmap;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        dialog.dismiss();
        super.onPostExecute(result);
        // Without a bitmap the default portrait drawable, looked up by name, is shown.
        if (activity.useravatar != null) {
            activity.portrait.setImageBitmap(activity.useravatar);
        } else {
            activity.portrait.setImageResource(activity.globautil.getResid(activity.context,
                    "drawable",
                    "portrait"));
        }
        if (activity.userinfo != null) {
            activity.username.setText((String) activity.userinfo.get("nickname"));
            activity.sign_name.setText((String) activity.userinfo.get("user_center_signature"));

            // A missing gender shows the male label but leaves gender_img unchanged; any value
            // other than "1" counts as female.
            if (activity.userinfo.get("gender") == null) {
                activity.gendertext.setText("男");
            }else {
                if (((String) activity.userinfo.get("gender")).equals("1")) {
                    activity.gendertext.setText("男");
                    activity.gender_img.setBackgroundResource(activity.globautil.getResid(activity.context,
                            "drawable",
                            "icon_male"));
                } else {
                    activity.gendertext.setText("女");
                    activity.gender_img.setBackgroundResource(activity.globautil.getResid(activity.context,
                            "drawable",
                            "icon_female"));
                }
            }


            // The address uses the most specific level present: city-dist-community, else
            // city-dist, else city alone. Missing, empty or the literal text "null" all count as
            // absent; when community is present dist is not checked and is joined as it is.
            if (activity.userinfo.get("residecommunity") == null
                    || ((String) activity.userinfo.get("residecommunity")).equals("null")
                    || ((String) activity.userinfo.get("residecommunity")).equals("")) {
                if (activity.userinfo.get("residedist") == null
                        || (((String) activity.userinfo.get("residedist")).equals("null"))
                        || ((String) activity.userinfo.get("residedist")).equals("")) {
                    activity.address.setText((String) activity.userinfo.get("residecity"));
                } else {
                    activity.address.setText((String) activity.userinfo.get("residecity") + "-" +
                            (String) activity.userinfo.get("residedist"));
                }
            } else {
                activity.address.setText((String) activity.userinfo.get("residecity") + "-" +
                        (String) activity.userinfo.get("residedist") + "-" +
                        (String) activity.userinfo.get("residecommunity"));
            }

            // String concatenation turns any missing part into the text "null".
            activity.birthdaytext.setText((String) activity.userinfo.get("birthyear") + "年" +
                    (String) activity.userinfo.get("birthmonth") + "月" +
                    (String) activity.userinfo.get("birthday") + "日");

            Calendar c = Calendar.getInstance();
            int year;
            // A missing or non-numeric birth year makes parseInt throw, so the not-set label is
            // shown and the method returns early.
            try {
                year = Integer.parseInt((String) activity.userinfo.get("birthyear"));
            } catch (NumberFormatException e) {
                activity.age.setText("暂未设置");
                return;
            }
            int current_year = c.get(Calendar.YEAR);
            // Age is only the difference of calendar years, ignoring month and day: a birth year
            // 40 below the current year shows 40 even before the birthday.
            int age = current_year - year;
            // An age of 130 or more shows the not-set label, which a birth year of 0 reaches; a
            // year in the future gives a negative age, which is shown.
            if(age >= 130){
                activity.age.setText("暂未设置");
            }else{
                activity.age.setText(String.valueOf(age));
            }
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("温馨提示");
        dialog.setMessage("正在加载···");
        dialog.show();
    }
}
