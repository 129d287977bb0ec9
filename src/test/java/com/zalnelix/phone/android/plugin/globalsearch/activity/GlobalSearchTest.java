/*
 * Exercises the search hub and its entry screen. One test counts the groups the hub adds to its
 * content layout for a keyword and follows a group's "more" link. Another shows that a blank
 * keyword and one with no matches both leave the content empty and show the error layout. The last
 * resolves the index screen through its action name, types into its search box, picks a suggestion
 * and checks the Intent that starts the hub.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.zalnelix.phone.android.tumor.activitys.HomeTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The search hub: results grouped by kind, "more", a blank keyword, and the search box with suggestions. */
public class GlobalSearchTest extends GlobalSearchTestCase {

    @Test
    public void keywordSearchShowsOnlyTheGroupsFoundAndMoreOpensTheGroupList() {
        GlobalSearchActivity activity = search("甘草");
        LinearLayout content = activity.findViewById(R.id.content);
        // Only groups with results are added, so 甘草 gives two children: herbs first, then
        // medicines.
        assertEquals(2, content.getChildCount());
        // Only the first four texts are compared: the group title, the 更多 link and the first row's
        // two lines.
        assertEquals(Arrays.asList("中药药材", "更多", "甘草", "功效:补脾益气，调和诸药"), texts(content.getChildAt(0)).subList(0, 4));
        assertEquals(Arrays.asList("药品", "更多", "复方甘草片", "功效：用于镇咳祛痰"), texts(content.getChildAt(1)).subList(0, 4));

        content.getChildAt(1).findViewById(R.id.index_search_more).performClick();
        SearchResult list = follow(activity, SearchResult.class);
        // The list gets the keyword through the same extra the hub was started with.
        assertEquals("甘草", list.getIntent().getStringExtra("keyword"));
    }

    @Test
    public void blankKeywordAndKeywordWithoutResultsShowTheErrorLayout() {
        // A single space counts as blank: the error layout shows and no group is added.
        GlobalSearchActivity activity = search(" ");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.request_error_layout).getVisibility());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.content)).getChildCount());

        GlobalSearchActivity none = search("不存在的词");
        // A keyword with no matches also raises this toast before the error layout shows.
        assertEquals("请求数据为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.request_error_layout).getVisibility());
        assertEquals(0, ((LinearLayout) none.findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void searchBoxSuggestsRelativeKeywordsAndPickingOneSearches() {
        // The Intent holds only an action and the package, so the resolve below checks that
        // activityName maps to GlobalSearchIndexActivity in the manifest.
        Intent intent = new Intent(GlobalSearchIndexActivity.activityName);
        intent.setPackage(app.getPackageName());
        assertEquals(GlobalSearchIndexActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        GlobalSearchIndexActivity index = Robolectric.buildActivity(GlobalSearchIndexActivity.class, intent).setup().get();
        AutoCompleteTextView input = index.findViewById(R.id.search_text);
        input.setText("甘草");
        // Suggestions arrive asynchronously, so the test waits until the dropdown rows match
        // exactly.
        waitFor(() -> Arrays.asList("甘草 (约1条纪录)", "复方甘草片 (约1条纪录)").equals(HomeTest.dropdownRows(index)));
        // The next word typed gets its own suggestions, not the first word's filtered away.
        input.setText("阿");
        waitFor(() -> Arrays.asList("阿莫西林胶囊 (约1条纪录)", "阿司匹林肠溶片 (约1条纪录)").equals(HomeTest.dropdownRows(index)));

        ListView dropdown = HomeTest.dropdown(index);
        // Position 1 is 阿司匹林肠溶片, the second suggestion for 阿.
        dropdown.performItemClick(dropdown.getChildAt(1), 1, 1);
        Intent search = shadowOf(index).getNextStartedActivity();
        assertEquals(GlobalSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("阿司匹林肠溶片", search.getStringExtra("keyword"));
        // list_show_pic must be carried over into the Intent that starts the hub.
        assertTrue(search.hasExtra("list_show_pic"));
    }
}
