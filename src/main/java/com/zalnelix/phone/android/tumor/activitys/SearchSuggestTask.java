/*
 * Fetches keyword suggestions for Home's search box. The background step URL-encodes the first
 * keyword and fills it into the relative_keyword URL template. It takes the response from
 * GlobalContext2's cache, or downloads and caches it, then parses the JSON array into display
 * strings. The main-thread step shows the strings in the dropdown and hides the progress bar.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.HttpUtils2;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import com.zalnelix.phone.android.tumor.utils.GlobalContext2;
import android.view.View;

class SearchSuggestTask extends AsyncTask {
    final Home home;

    SearchSuggestTask(Home home) {
        this.home = home;
    }

    protected ArrayList loadSuggestions(String... keywords) {
        String url = this.home.getString(R.string.relative_keyword);

        try {
            // MessageFormat replaces the template's placeholder with the encoded keyword; if
            // encoding throws, url keeps the unfilled template.
            url = MessageFormat.format(url, new Object[]{URLEncoder.encode(keywords[0], "UTF-8")});
            LogUtil2.debug((new StringBuilder()).append("get relative keyword url:").append(url).toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String response;
        // The full URL is the cache key, so repeat queries for the same keyword reuse the stored
        // response instead of downloading again.
        if (GlobalContext2.getInstance().getFromCache(url) == null) {
            response = HttpUtils2.downloadUtf8(url);
            GlobalContext2.getInstance().putInCache(url, response);
        } else {
            response = (String) GlobalContext2.getInstance().getFromCache(url);
        }

        ArrayList suggestions = new ArrayList();
        // Without a non-empty response the list stays empty, and showSuggestions then clears the
        // previous suggestions.
        if (StringUtil.isNotEmpty(response, true)) {
            try {
                JSONArray array = new JSONArray(response);
                int i = 0;

                while (i < array.length()) {
                    // Each element needs the fields "n" and "s"; for example
                    // {"n":"lung","s":"120"} becomes "lung (约120条纪录)".
                    StringBuilder builder = (new StringBuilder()).append(array.getJSONObject(i).getString("n")).append(" (约").append(array.getJSONObject(i).getString("s")).append("条纪录").append(")");
                    suggestions.add(builder.toString());
                    ++i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return suggestions;
    }

    protected void showSuggestions(ArrayList suggestions) {
        // A new adapter over the refilled list: once the dropdown has filtered, an adapter reads its own copy.
        this.home.suggestions.clear();
        this.home.suggestions.addAll(suggestions);
        this.home.suggestAdapter = new ArrayAdapter<String>(this.home, R.layout.search_auto_complete, this.home.suggestions);
        this.home.searchText.setAdapter(this.home.suggestAdapter);
        this.home.suggestAdapter.notifyDataSetChanged();
        this.home.searchText.showDropDown();
        this.home.clearSearchImage.setVisibility(View.VISIBLE);
        this.home.progressBar.setVisibility(View.GONE);
        super.onPostExecute(suggestions);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.loadSuggestions((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showSuggestions((ArrayList) result);
    }
}
