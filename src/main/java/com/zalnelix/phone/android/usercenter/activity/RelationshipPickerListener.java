/*
 * Opens a single-choice dialog of relationships for Add_Profile, rebuilt from profile.data on
 * every click so that it reflects the current entries.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;

class RelationshipPickerListener implements OnClickListener {
	
	final Add_Profile profile ;
	
	RelationshipPickerListener(Add_Profile profile){
		this.profile = profile ;
	}
	@Override
	public void onClick(View v) {
		// Index 0 is always the self entry and each data row shifts up by one, so two rows in data
		// give three choices. selectedRelationship is the index that is preselected.
		profile.relationships = new String[profile.data.size() + 1];
		profile.relationships[0] = "自己";
		for (int i = 0; i < profile.data.size(); i++) {
			profile.relationships[i + 1] = (String) ((HashMap<String, Object>) profile.data.get(i)).get("relationship");
		}
		new AlertDialog.Builder(profile).setTitle("请选择您的关心人").setSingleChoiceItems(profile.relationships, profile.selectedRelationship, new UserListClickListener(this))
				.setNegativeButton("取消", null).show();
	}
}
