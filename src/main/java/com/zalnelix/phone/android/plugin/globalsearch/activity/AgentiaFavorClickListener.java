/*
 * Click handler for the favorite button on the drug detail screen. The button's tag, compared with
 * the add_favor and cancel_favor strings, decides whether to save or remove. Only on success is
 * the tag flipped and updateCollectState given the new label, so tag and stored state stay in
 * step.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * Toggles the favorite for the drug detail. The button tag records the current state, and a null
 * tag counts as not yet a favorite.
 */
class AgentiaFavorClickListener implements View.OnClickListener{
	final AgentiaDetail parent;
	
	AgentiaFavorClickListener(AgentiaDetail aty){
		parent = aty;
	}
	
	@Override
	public void onClick(View v) {
		Resources res = parent.getResources();
		// Nothing can be saved until the detail data has loaded.
		if(parent.detailData == null || parent.detailData.size() == 0){
			Toast.makeText(parent, R.string.add_favor_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// A tag equal to neither string makes the click do nothing.
		if(v.getTag() == null || res.getString(R.string.add_favor).equals(v.getTag().toString())){
			// The tag moves to cancel_favor only when favoriteManager.matches accepts the detail
			// map, so a failed save leaves the button ready to try again.
			if(parent.favoriteManager.matches(parent.detailData)){
				v.setTag(res.getString(R.string.cancel_favor));
				parent.updateCollectState(v.getTag().toString());
				Toast.makeText(parent, R.string.add_favor_sucess, Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(parent, R.string.add_favor_fail, Toast.LENGTH_LONG).show();
			}
		}else if(res.getString(R.string.cancel_favor).equals(v.getTag().toString())){
			// Removes the favorite by "name", not by id.
			if(parent.favoriteManager.deleteByName((String) parent.detailData.get("name"))){
				Toast.makeText(parent, R.string.del_favor_sucess, Toast.LENGTH_LONG).show();
				// The tag goes back to add_favor only after the delete succeeds.
				v.setTag(res.getString(R.string.add_favor));
				parent.updateCollectState(v.getTag().toString());
			}else{
				Toast.makeText(parent, R.string.del_favor_fail, Toast.LENGTH_LONG).show();
			}
		}
	}

}
