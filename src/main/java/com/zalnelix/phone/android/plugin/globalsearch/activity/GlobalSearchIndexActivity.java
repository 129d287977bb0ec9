/*
 * Hosts the search entry screen: an auto-complete text box with suggestion listeners, a search
 * button and a voice-search button. The static fields are shared by every instance of the
 * activity. Voice recognition results return through onActivityResult under request code 1000.
 * There the first match fills the box and becomes the only suggestion in a new dropdown adapter.
 * showVoiceDownloadDialog offers to fetch a recognizer package from a URL kept in resources.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;

public class GlobalSearchIndexActivity extends Activity {

    public static String pendingQuery = "";
    public static String lastQuery = "";
    public static String activityName = GlobalSearchIndexActivity.class.getName();
    public static String activityClassName = GlobalSearchIndexActivity.class.getName();
    public static boolean speaking = false;

    public static boolean enabled = true;
    ImageView searchButton;
    private ImageView voiceButton;
    ProgressBar searchProgress;
    AutoCompleteTextView searchInput = null;

    RelativeKeywordTask searchHistory = null;
    ArrayList suggestions = new ArrayList();

    ArrayAdapter suggestionAdapter;

    private void initViews() {
        // This adapter wraps suggestions but is not attached to searchInput here. onActivityResult
        // attaches a new one.
        suggestionAdapter = new ArrayAdapter(this,
                R.layout.list_item_dropdown, suggestions);
        voiceButton = (ImageView) findViewById(R.id.search_voice);
        voiceButton.setOnClickListener(new VoiceSearchClickListener(this));
        searchProgress = (ProgressBar) findViewById(R.id.search_progress);
        searchInput = (AutoCompleteTextView) findViewById(R.id.search_text);
        searchInput.setHint("输入任何健康词条都有结果");
        searchButton = (ImageView) findViewById(R.id.search_btn);

        // A threshold of 1 lets suggestions drop down after one typed character.
        searchInput.setThreshold(1);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.setOnClickListener(new SearchClickListener(this));
        searchInput.setOnItemClickListener(new SearchSuggestionClickListener(
                this));
        searchButton.setClickable(true);
        searchButton.setOnClickListener(new SearchButtonClickListener(this));

    }

    /**
     * Asks whether to download the voice recognition package.
     */
    final void showVoiceDownloadDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);

        final String downloadUrl = getResources().getString(R.string.google_voice_download_url);
        dialog.setTitle("语音识别");
        dialog.setMessage("需要语音识别包, 现在下载吗？");

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                new VoiceDownloadClickListener(this, downloadUrl));

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                new DialogDismissListener(this));

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. Other requests, and results that are not RESULT_OK,
        // are ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList matches = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // A null or empty match list leaves the text box and suggestions unchanged. Only
                // the first match is used.
                if (matches != null && matches.size() > 0) {
                    if (matches.get(0) != null) {
                        searchInput.setText((String) matches.get(0));
                        suggestions.clear();
                        suggestions.add((String) matches.get(0));
                        // A new adapter is built and attached so the dropdown shows just the
                        // spoken phrase, which then appears at once via showDropDown.
                        suggestionAdapter = new ArrayAdapter(this, R.layout.list_item_dropdown, suggestions);
                        searchInput.setAdapter(suggestionAdapter);
                        suggestionAdapter.notifyDataSetChanged();
                        searchInput.showDropDown();
                    }
                    DebugLog.debug("语音搜索返回结果  ", "onActivityResult() "
                            + matches.toString());
                }

            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because every findViewById there depends
        // on it.
        setContentView(R.layout.activity_globalsearchindex);
        // initalizes components
        initViews();
    }

}
