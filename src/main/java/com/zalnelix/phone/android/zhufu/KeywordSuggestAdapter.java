/*
 * Draws each suggested keyword with the text currently typed in the search box shown in bold red.
 * It wraps every occurrence of the typed text in HTML tags and renders the result through
 * Html.fromHtml.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.zhufu.SearchAcitivty.SearchKeyword;

import java.util.List;

class KeywordSuggestAdapter extends ArrayAdapter<SearchKeyword> {

    final SearchAcitivty searchActivity;

    KeywordSuggestAdapter(SearchAcitivty searchActivity,
            Context context, int textViewResourceId,
            List<SearchKeyword> objects) {
        super(context, textViewResourceId, objects);
        this.searchActivity = searchActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            view = vi.inflate(R.layout.keyword, null);
        }
        // The typed text is read again on every getView call, so rows redrawn after typing show
        // the new highlight.
        String prefix = searchActivity.searchText.getText().toString().trim();
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        String keyword = getItem(position).getKeyword();
        // Every occurrence is wrapped, not just the first. For example, typed "ab" turns "abcab"
        // into two red bold "ab" runs around "c". An empty prefix inserts empty tag pairs between
        // the characters, and these render as nothing.
        keyword = keyword.replace(prefix, "<b><font color='red'>" + prefix
                + "</font></b>");
        tv.setText(Html.fromHtml(keyword));
        return view;
    }

}
