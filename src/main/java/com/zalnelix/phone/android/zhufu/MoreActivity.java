/*
 * Builds the content view that BaseActivity asks for and wires seven items to one
 * MoreClickListener. It also supplies two managed dialogs by id. Each dialog listener receives
 * this activity so that it can act on the screen.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.zalnelix.phone.android.share.BaseActivity;

/**
 * The more tab: account (log out or switch user), settings, feedback, version check, invitation
 * and about.
 */
public class MoreActivity extends BaseActivity {

	View userMgr, userSettings, userFeedback, versionCheck, appRecommend, invitation, aboutus;

	boolean showDialog = false;

	@Override
	public View createContentView() {
		View view = getLayoutInflater().inflate(R.layout.main_more_zhufu, null);
		MoreClickListener listener = new MoreClickListener(this);
		userMgr = view.findViewById(R.id.more_usermgr);
		userSettings = view.findViewById(R.id.more_setting);
		userFeedback = view.findViewById(R.id.more_feedback);
		versionCheck = view.findViewById(R.id.more_versioncheck);
		appRecommend = view.findViewById(R.id.more_apprecommend);
		invitation = view.findViewById(R.id.more_invitation);
		aboutus = view.findViewById(R.id.more_aboutus);
		// All seven ids must exist in main_more_zhufu; a missing one leaves a null item and
		// setOnClickListener throws.
		for (View item : new View[] { userMgr, userSettings, userFeedback, versionCheck, appRecommend, invitation, aboutus }) {
			item.setOnClickListener(listener);
		}
		return view;
	}

	/**
	 * Dialog 1: log out or switch user; dialog 2: invite by SMS or email.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs are created once per id and then reused, so the invite message string is
		// read only the first time dialog 2 is shown.
		if (id == 1) {
			return new AlertDialog.Builder(this).setTitle(R.string.more_usermgr)
					.setPositiveButton(R.string.more_usermgr_logout, new LogoutDialogListener(this))
					.setNeutralButton(R.string.more_usermgr_switch, new SwitchUserDialogListener(this))
					.setNegativeButton(R.string.menu_cancel, null).create();
		}
		if (id == 2) {
			return new AlertDialog.Builder(this).setTitle(R.string.more_invitation)
					.setItems(R.array.invite_types, new InviteDialogListener(this, getString(R.string.invite_message)))
					.create();
		}
		// Any other id falls back to BaseActivity's handling.
		return super.onCreateDialog(id);
	}
}
