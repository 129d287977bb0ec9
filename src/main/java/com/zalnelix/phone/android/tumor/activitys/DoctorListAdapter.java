/*
 * Binds doctor rows through SimpleAdapter's key-to-view mapping, then shows or hides each row's
 * specialty section from its "hdf_shanchang" value.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;
import com.zalnelix.phone.android.tumor.R;

class DoctorListAdapter extends SimpleAdapter {
   final HospitalDetails details;

   DoctorListAdapter(HospitalDetails details, Context context, List data, int resource, String[] from, int[] to) {
      super(context, data, resource, from, to);
      this.details = details;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // super.getView reuses convertView when one is given and fills the mapped fields, so only
      // the specialty visibility is left to set here.
      View view = super.getView(position, convertView, parent);
      HashMap item = (HashMap)this.getItem(position);
      // The row layout must contain hospital_doctor_specialty; otherwise findViewById yields null
      // and setVisibility throws.
      LinearLayout specialtyLayout = (LinearLayout)view.findViewById(R.id.hospital_doctor_specialty);
      // hide the specialty row when the doctor has none; recycled rows must be shown again
      if(item.get("hdf_shanchang") != null && !((String)item.get("hdf_shanchang")).equals("")) {
         specialtyLayout.setVisibility(View.VISIBLE);
      } else {
         specialtyLayout.setVisibility(View.GONE);
      }

      return view;
   }
}
