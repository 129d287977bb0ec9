/*
 * Fetches keyword suggestions for the search box of GlobalSearchIndexActivity. In the background,
 * the typed key is URL-encoded into the relative_keyword URL pattern. The response is read from
 * the EventCenter cache, or fetched and then cached. Each JSON element's "n" and "s" fields become
 * one label with a count suffix. On the UI thread the labels replace the suggestion list, the
 * dropdown opens, and the search button replaces the progress indicator.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zalnelix.phone.android.plugin.globalsearch.EventCenter;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class RelativeKeywordTask extends AsyncTask {
	final GlobalSearchIndexActivity activity;

	RelativeKeywordTask(GlobalSearchIndexActivity mGlodalSearchActivity) {
		super();
		activity = mGlodalSearchActivity;
	}

	/**
	 * key[0] is the text to look up, so execute must get at least one String. A parse error keeps
	 * the labels built so far, and an invalid response yields an empty list.
	 */
	protected ArrayList<String> fetchRelativeKeywords(String[] key) {
		ArrayList<String> resultData = new ArrayList<String>();
		String mUrl = activity.getString(R.string.relative_keyword);
		try {
			// MessageFormat replaces {0} in the pattern with the encoded key; for example, a space
			// in the key becomes "+".
			mUrl = MessageFormat.format(mUrl, new Object[] { URLEncoder.encode(key[0], "UTF-8") });
			DebugLog.log("get relative keyword url:" + mUrl);
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
		
		// responses are cached per url
		String jsonResult;
		if (EventCenter.getInstance().get(mUrl) == null) {
			jsonResult = HttpClient2.get(mUrl);
			// The stored response lets a later lookup of the same URL read it from EventCenter
			// instead of the network.
			EventCenter.getInstance().put(mUrl, jsonResult);
		} else {
			jsonResult = (String) EventCenter.getInstance().get(mUrl);
		}

		if (StringUtils.isValid(jsonResult, true)) {
			JSONArray suggestions = null;
			try {
				suggestions = new JSONArray(jsonResult);
				for (int i = 0; i < suggestions.length(); i++) {
					// Example: {"n":"x","s":"12"} becomes "x (约12条纪录)", the form that
					// SearchSuggestionClickListener cuts at " (约".
					resultData.add(
						suggestions.getJSONObject(i).getString("n")
						+ " (约" + suggestions.getJSONObject(i).getString("s") + "条纪录)");
				}
			} catch (JSONException jex) {
				jex.printStackTrace();
			}
		}
		return resultData;
	}

	protected void showRelativeKeywords(ArrayList<String> suggestdata) {
		// Old suggestions are replaced, not merged; a new adapter over them, since once the
		// dropdown has filtered, an adapter reads its own copy.
		activity.suggestions.clear();
		activity.suggestions.addAll(suggestdata);
		activity.suggestionAdapter = new ArrayAdapter(activity, R.layout.list_item_dropdown, activity.suggestions);
		activity.searchInput.setAdapter(activity.suggestionAdapter);
		activity.suggestionAdapter.notifyDataSetChanged();
		activity.searchInput.showDropDown();
		activity.searchButton.setVisibility(View.VISIBLE);
		activity.searchProgress.setVisibility(View.GONE);

		// AsyncTask's own onPostExecute is empty, so this call adds no behavior.
		super.onPostExecute(suggestdata);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchRelativeKeywords((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showRelativeKeywords((ArrayList<String>) result);
	}
}
