/*
 * Shows strings using ArrayAdapter's standard row binding, then passes each row's text view to
 * searchActivity.randomColorAndSize for styling.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class RandomColorAdapter extends ArrayAdapter<String> {

    final SearchAcitivty searchActivity;

    RandomColorAdapter(SearchAcitivty searchActivity,
            Context context, int resource, int textViewResourceId,
            List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.searchActivity = searchActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass binds the text and reuses convertView. Because styling is applied on
        // every call, a recycled row is styled again each time it is shown.
        View view = super.getView(position, convertView, parent);
        // The row layout passed to the constructor must contain a TextView with id
        // android.R.id.text1.
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        searchActivity.randomColorAndSize(tv);
        return view;
    }

}
