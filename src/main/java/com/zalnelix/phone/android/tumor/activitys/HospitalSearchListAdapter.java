/*
 * Extends the image-loading list adapter for hospital search results. It forces the label view of
 * every row to be visible after the base class has built or reused that row.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.adapters.AsyncImageAdapter;

import java.util.List;

/**
 * Image-loading adapter that always shows the hospital label view, since a recycled row could
 * otherwise keep a visibility set elsewhere.
 */
class HospitalSearchListAdapter extends AsyncImageAdapter {
   final HospitalSearchActivity activity;

   /**
    * All binding arguments go straight to the base class; this subclass only keeps the activity.
    */
   HospitalSearchListAdapter(HospitalSearchActivity searchActivity, Context context, List data, int resource, String[] from, int[] to) {
      super(context, data, resource, from, to);
      this.activity = searchActivity;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // The base builds or reuses the row first. Every row layout must contain
      // id_item_hospital_lable, or the next line gets null.
      View view = super.getView(position, convertView, parent);
      ((TextView)view.findViewById(R.id.id_item_hospital_lable)).setVisibility(View.VISIBLE);
      return view;
   }
}
