/*
 * Keeps the city spinner in step with the province spinner: each province selection rebuilds the
 * city adapter from the activity's cities array and records the chosen province index on the
 * activity.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class CommentSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PublicMedicalComment comment;
    
    CommentSpinnerListener(PublicMedicalComment publicMedicalComment) {
        comment = publicMedicalComment;
    }
    
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // cities is indexed by province position, so cities[position] must exist for every
        // province row; picking row 2 fills the city spinner from cities[2].
        comment.cityAdapter = new ArrayAdapter<>(comment, android.R.layout.simple_spinner_item, comment.cities[position]);
        comment.cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        comment.citySpinner.setAdapter(comment.cityAdapter);
        comment.cityAdapter.notifyDataSetChanged();
        Log.i("", "选择事件:" + position);
        comment.provinceIndex = position;
    }
    
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
