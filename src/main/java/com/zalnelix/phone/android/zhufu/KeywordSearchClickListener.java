/*
 * Reads the trimmed keyword from searchActivity.searchText and adds it to the search history
 * through KeywordUtils. It then starts ZalnelixShare or UserListActivity, depending on which radio
 * button of searchType is checked. Every field it touches belongs to SearchAcitivty, so the
 * activity's keyword list and history adapter change as a side effect of each search.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.SearchAcitivty.KeywordUtils;
import com.zalnelix.phone.android.zhufu.SearchAcitivty.SearchKeyword;

/**
 * Search button: requires a keyword, records it in history, then opens share or user search by the
 * checked radio button.
 */
class KeywordSearchClickListener implements OnClickListener {

    final SearchAcitivty searchActivity;

    /**
     * Constructor.
     *
     * @param searchActivity
     */
    KeywordSearchClickListener(SearchAcitivty searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        // search
        String keyword = searchActivity.searchText.getText().toString().trim();
        // Blank or whitespace-only input shows a prompt and is neither saved nor searched.
        if (!StringUtils.hasContent(keyword, true)) {
            // Because filterNullStr is true, the typed word "null", in any case, is also rejected
            // here.
            searchActivity.showNotification("请输入关键词");
            return;
        }
            searchActivity.verbose("添加关键词:" + keyword);
            // History is updated and persisted before launching, so it is kept even if no search
            // type is selected.
            KeywordUtils.addOrUpdate(searchActivity.keywordHistoryAdapter, searchActivity.searchKeywords, new SearchKeyword(keyword, 1));
            // The list is saved right after addOrUpdate changes it, so the stored history includes
            // this keyword.
            KeywordUtils.save(searchActivity, searchActivity.searchKeywords);
        // With neither button checked the id is -1, so no screen is started.
        if (searchActivity.searchType.getCheckedRadioButtonId() == R.id.rbSearchShare){
            //Search share
            Intent intent = new Intent(searchActivity, ZalnelixShare.class);
            // Type 0 with the keyword opens share search; isChild false opens it as a standalone
            // screen.
            intent.putExtra("type", 0);
            intent.putExtra("isChild", false);
            intent.putExtra("keyword", keyword);
            searchActivity.startActivity(intent);
        }
        else if (searchActivity.searchType.getCheckedRadioButtonId() == R.id.rbSearchUser){
            //Search user
            Intent intent = new Intent(searchActivity, UserListActivity.class);
            // Type 3 tells UserListActivity to search users by keyword.
            intent.putExtra("type", 3);
            // Both branches pass the same keyword and isChild extras; only the target class and
            // type differ.
            intent.putExtra("isChild", false);
            intent.putExtra("keyword", keyword);
            searchActivity.startActivity(intent);
        }
    }



}
