/*
 * Decides what the comment screen's post button opens, using the stored user type and login state
 * held on the Comment activity. A known type with a user id goes to Comment_add, carrying the
 * item's ids and names, and the current screen finishes. A missing user id leads to the login
 * screen. An unknown type leads to the identity-choice screen. The three checks are separate ifs,
 * so one click can run more than one of them.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.common.EventHook;

class CommentPostClickListener implements View.OnClickListener {
	
	final Comment comment;
	
	CommentPostClickListener(Comment comment) {
		this.comment = comment;	
	}
	
	@Override
	public void onClick(View arg0) {
		
		
		// The saved type is copied into lastUpdateTime, and every later check reads it from there.
		comment.lastUpdateTime = comment.prefs.getString("type", "");	
		Log.i("vvvvvv", "str=" + comment.lastUpdateTime);

		// Posting needs both a doctor or patient-and-family type and a non-empty user id; null and
		// "" both count as not logged in.
		if ((comment.lastUpdateTime.equals("医生") || comment.lastUpdateTime
				.equals("患者及患者家属")) && comment.userId != null && !comment.userId.equals("")) {

			EventHook.getInstance(comment).sendEventMsg(
					"治疗方案-方案详情-方案说明-药品详情-药品评价-发表评价", comment.userId,
					comment.titleName);
			Intent intent = new Intent(comment,
					Comment_add.class);

			// The extras forward the user type, item id, item type, cachedTitle and title name to
			// the add-comment screen.
			intent.putExtra("user", comment.lastUpdateTime);
			intent.putExtra("flag_id", comment.flagId);
			intent.putExtra("type", comment.type);
			intent.putExtra("username", comment.cachedTitle);

			intent.putExtra("titlename", comment.titleName);
			comment.startActivity(intent);
			comment.finish();
		}
		// This branch and the first one can never both run, because they test opposite user-id
		// conditions.
		if (comment.userId == null || comment.userId.equals("")) {
			Toast.makeText(comment, "您还未登陆,不能发表评论,请先登录", Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(comment, UserLogin.class);

			// The login screen is started for a result with request code 1.
			comment.startActivityForResult(intent, 1);

			// Setting pageNumber to 1 stops the identity check below from running on the same
			// click. For example, an empty type with a null user id shows only the login prompt.
			comment.pageNumber = 1;
		}
		// This runs only for an unknown type while pageNumber is not 1, so it stays skipped for as
		// long as pageNumber is 1.
		if (!(comment.lastUpdateTime.equals("医生") || comment.lastUpdateTime
				.equals("患者及患者家属")) && comment.pageNumber != 1) {

			Toast.makeText(comment, "您不是医生或者患者,不能发表评论,请先选择身份", Toast.LENGTH_SHORT).show();

			// A marker entry is committed to the shared preferences before the identity screen
			// opens.
			comment.prefsEditor.putString("评论", "评论");
			comment.prefsEditor.commit();

			Intent intent = new Intent(comment,
					User_Identify_First.class);

			comment.startActivity(intent);
		}

	}

}
