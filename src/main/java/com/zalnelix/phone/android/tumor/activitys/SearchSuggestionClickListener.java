/*
 * Handles a tap on a search suggestion: the entry is cut back to its keyword, put into Home's
 * search field, and the clear-search image is then clicked in code.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.tumor.utils.LogUtil2;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

    final Home home;

    SearchSuggestionClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int id, long arg3) {
        String text = (String) adapterView.getItemAtPosition(id);
        // Only the text before the first " (约" is kept as the keyword.
        text = text.substring(0, text.indexOf(" (约"));
        LogUtil2.debug("the search keyword:" + text);
        home.searchText.setText(text);
        // 选中一个建议后立即触发点击搜索的事件
        home.clearSearchImage.performClick();
    }

}
