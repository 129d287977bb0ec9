/*
 * Collects the comment form into fields of the PublicMedicalComment activity and starts a
 * PostCommentTask to send them. Validation stops early: an empty price or empty content shows a
 * long toast, moves focus to that field and returns without posting. Every field is written on the
 * activity before the task is created, so the task works from the activity's state rather than
 * from arguments.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

class CommentSubmitListener implements View.OnClickListener {
    final PublicMedicalComment comment;
    
    CommentSubmitListener(PublicMedicalComment publicMedicalComment) {
        comment = publicMedicalComment;
    }
    
    @Override
    public void onClick(View view) {
        RatingBar rating = (RatingBar) comment.findViewById(R.id.comment_gongxiao_rating);
        // The cast applies before the doubling, so 3.5 stars becomes 3 and then "6"; the stored
        // score is always an even whole number in text.
        comment.districtName = new StringBuilder(String.valueOf((int) rating.getRating() * 2)).toString();
        EditText price = (EditText) comment.findViewById(R.id.comment_price);
        comment.phoneNumber = price.getText().toString();
        if ("".equals(comment.phoneNumber)) {
            Toast.makeText(comment, "请输入价格", Toast.LENGTH_LONG).show();
            // Making the field focusable in touch mode first lets requestFocus actually move the
            // cursor there.
            price.setFocusable(true);
            price.setFocusableInTouchMode(true);
            price.requestFocus();
            return;
        }
        EditText editTmp = (EditText) comment.findViewById(R.id.comment_jibing);
        comment.provinceName = editTmp.getText().toString();
        EditText editTmp1 = (EditText) comment.findViewById(R.id.comment_yaodian);
        comment.cityName = editTmp1.getText().toString();
        EditText content = (EditText) comment.findViewById(R.id.comment_neirong);
        comment.itemName = content.getText().toString();
        if ("".equals(comment.itemName)) {
            Toast.makeText(comment, "请输入评论内容", Toast.LENGTH_LONG).show();
            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.requestFocus();
            return;
        }
        Log.i("", "province_index:" + comment.provinceIndex);
        Log.i("", "city_index:" + comment.cityIndex);
        String province = comment.provinceSpinner.getSelectedItem().toString();
        String city = comment.citySpinner.getSelectedItem().toString();
        // The region string is the province label followed directly by the city label, with no
        // separator.
        comment.userName = new StringBuilder(String.valueOf(province)).append(city).toString();
        Log.i("", "地区:" + comment.userName);
        // An absent stored login name yields the empty default rather than null.
        comment.contentText = PreferenceUtil2.getString(comment, "login_username", "");
        new PostCommentTask(comment).execute(new Void[0]);
    }
}
