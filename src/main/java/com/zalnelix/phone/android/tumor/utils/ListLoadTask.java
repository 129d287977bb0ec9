/*
 * Chooses the AsyncTask for the medicine, hospital or doctor favorites label given at
 * construction. Subclasses receive the loaded list in onDataLoaded.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.os.AsyncTask;

import java.util.ArrayList;

public abstract class ListLoadTask {

	private String favoriteType = null;

	public ListLoadTask(String favoriteType) {
		this.favoriteType = favoriteType;
	}

	public AsyncTask createTask() {
		AsyncTask task = null;
		if ("药品收藏".equals(this.favoriteType)) {
			task = new MedicineFavTask(this);
		} else if ("医院收藏".equals(this.favoriteType)) {
			task = new HospitalFavTask(this);
		} else if ("医生收藏".equals(this.favoriteType)) {
			task = new DoctorFavTask(this);
		}
		// Any other label, or null, yields null.
		return task;
	}
	public abstract void onDataLoaded(ArrayList list);
}
