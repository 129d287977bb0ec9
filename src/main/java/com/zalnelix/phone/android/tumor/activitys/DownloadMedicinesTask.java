/*
 * Downloads the incremental medicine changes since the cached version, applies them to the local
 * store, then reloads the list. onPreExecute locks the clear button and shows the loading dialog.
 * doInBackground fetches the changes, sorts them by update type, and hands each group to the
 * settings manager. onPostExecute starts LoadLocalMedicinesTask, which unlocks the button and
 * hides the dialog. The task relies on CheckMedicineUpdateTask having set updateCount and
 * serverVersion.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class DownloadMedicinesTask extends AsyncTask {
    final Tumor_Medicines activity;
    ArrayList items = new ArrayList();
    ArrayList addList = new ArrayList();//是新增药品的所有信息
    ArrayList modifyList = new ArrayList();//是更新的药品的所有信息
    ArrayList deleteList = new ArrayList();//是删除的药品的所有信息
    
    DownloadMedicinesTask(Tumor_Medicines activity) {
        this.activity = activity;
    }

    /**
     * params[0] is the cached version, passed in by UpdateMedicineClickListener.
     */
    protected Boolean downloadMedicines(String... params) {
    	Log.e("asdfasdf","开始下载");
    	// updateCount must be a numeric string; a null or non-numeric value throws
    	// NumberFormatException on the background thread.
    	int count = Integer.parseInt(activity.updateCount);
    	if(count<=1000){
    		items = activity.statsManager.getDbUpdateMedicines("0",params[0],activity.updateCount);
    	}else{
    		// 分页下载，每页1000条
    		int times = count / 1000;
    		// Each page uses the number of rows already collected as its offset. For example, a
    		// count of 2500 gives times 2, so three requests run at offsets 0, 1000 and 2000. A
    		// short page makes the next offset follow the actual size.
    		for(int i=0;i<times+1;i++){
    			ArrayList temp = new ArrayList();
    			temp = activity.statsManager.getDbUpdateMedicines(String.valueOf(items.size()),params[0],"1000");
    			items.addAll(temp);
    		}
    	}
    	
    	
    	Log.e("asdfasdf","下载完成"+items.size());
    	//遍历直接将所有增量更新按照新增，更新和删除分成三类
        if (items != null||items.size()!=0) {
            for (int i = 0; i < items.size(); i++) {
                // A row with no update type stops the scan, so rows after it are neither sorted
                // nor applied.
                if (((HashMap)items.get(i)).get("index_update_type")==null||((String) ((HashMap)items.get(i)).get("index_update_type")).equals("")){
                	break;
                }else{
                	// Type "0" goes to the add list, "1" to the delete list and "2" to the modify
                	// list. Other values are dropped.
                	if (((String) ((HashMap)items.get(i)).get("index_update_type")).equals("0")) { 
                		//新增
                        addList.add(((HashMap)items.get(i)));
                    }else if(((String) ((HashMap)items.get(i)).get("index_update_type")).equals("1")){//删除
                    	deleteList.add(((HashMap)items.get(i)));
                    }else if(((String) ((HashMap)items.get(i)).get("index_update_type")).equals("2")){//更新
                    	modifyList.add(((HashMap)items.get(i)));
                    }
                }
            }
        }
    	
    	Log.e("asdfasdf","装库");
        // Changes are applied in the order add, modify, delete, all before the version is saved.
        activity.settingsManager.saveAll(addList);
        activity.settingsManager.updateAll(modifyList);
        activity.settingsManager.removeByIds(deleteList);
        
        Log.e("asdfasdf","装库完成");
        Log.e("version",PreferenceUtil.getStringPref(activity, "medicine_version", ""));
        // The new version is stored only after the changes are applied. cachedVersion is updated
        // as well, so a later check in this session compares against it.
        activity.prefsEditor.putString("medicine_version",activity.serverVersion);
        activity.prefsEditor.commit();
        activity.cachedVersion = activity.serverVersion;
        Log.e("version",PreferenceUtil.getStringPref(activity, "medicine_version", ""));
        return Boolean.valueOf(true);
    }

    protected void onDownloaded(Boolean s) {
        // downloadMedicines always returns true, so a completed download always triggers the
        // reload.
        if (s&&s.booleanValue()) {
        	Log.e("asdfasdf","取库");
        	new LoadLocalMedicinesTask(activity).execute(new String[0]);
        }

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.clearButton.setClickable(false);
        activity.loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        
        return downloadMedicines((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDownloaded((Boolean)result);
    }

}
