/*
 * Opens the QQ third-party login screen when its button is tapped. It loads that activity by class
 * name and passes it a start URL built from the login activity's imie field and its Pull_app_id
 * string resource.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** QQ按钮事件监听 */
class OtherLoginQqListener implements OnClickListener {
	final UserLogin login;

	OtherLoginQqListener(UserLogin dl) {
		this.login = dl;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		Class Other_Login = null;
		try {
			Other_Login = Class
					.forName("com.zalnelix.phone.android.tumor.activitys.OtherLogin");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// The screen is started for a result under request code 1, the same code the Weibo and
		// register listeners use, so the code alone cannot tell these launches apart.
		intent = new Intent(this.login, Other_Login);
        String to_login_url="http://login.service.example/source/module/otherlogin/qq/qq_to_login.php?imie="+this.login.imie+"&appid="+this.login.getString(R.string.Pull_app_id);
		intent.putExtra("input_url", to_login_url);
		this.login.startActivityForResult(intent, 1);
	}

}
