/*
 * Drives the search screen through its extras, radio group and search button, and reads the
 * intents it starts from Robolectric's shadow. Each search also records its keyword. The history
 * is checked by starting a fresh search screen, so it must outlive a single activity instance. The
 * swipe test reads the keyword list's first row after a horizontal drag.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.share.ZalnelixShare;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search shares and users, with the history of keywords, opened from a tag. */
public class SearchTest extends ZhufuTestCase {

    @Test
    public void searchesSharesFromATagThenUsersAndKeepsTheHistory() {
        // As a profile's tag opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAcitivty.class).putExtra("type", 1).putExtra("keyword", "复查");
        // With a keyword already given, the button is enabled at once, and type 1 leaves the share
        // button checked.
        SearchAcitivty search = start(SearchAcitivty.class, intent);
        assertTrue(search.btnSearch.isEnabled());
        assertEquals(R.id.rbSearchShare, search.searchType.getCheckedRadioButtonId());
        search.btnSearch.performClick();
        Intent shares = shadowOf(search).getNextStartedActivity();
        assertEquals(ZalnelixShare.class.getName(), shares.getComponent().getClassName());
        assertEquals("复查", shares.getStringExtra("keyword"));
        // The share search goes out with type 0, not with the type 1 the screen was opened with.
        assertEquals(0, shares.getIntExtra("type", -1));

        search.searchType.check(R.id.rbSearchUser);
        search.searchText.setText("王");
        search.btnSearch.performClick();
        Intent users = shadowOf(search).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), users.getComponent().getClassName());
        // A user search opens the user list with type 3, the same type UserListTest uses for a
        // keyword search.
        assertEquals(3, users.getIntExtra("type", -1));

        // The keywords used are kept for the next time.
        SearchAcitivty again = start(SearchAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAcitivty.class));
        // Two distinct keywords were searched, "复查" and "王", so the new screen lists two.
        assertEquals(2, again.searchKeywords.size());
        // Clearing the text turns the button off again, so an empty keyword cannot be searched.
        search.searchText.setText("");
        assertTrue(!search.btnSearch.isEnabled());
    }

    @Test
    public void aKeywordSearchedAgainIsKeptOnce() {
        for (int i = 0; i < 2; i++) {
            start(SearchAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAcitivty.class).putExtra("keyword", "复查"))
                    .btnSearch.performClick();
        }
        SearchAcitivty again = start(SearchAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAcitivty.class));
        // Searching "复查" twice leaves one history entry, not two.
        assertEquals(1, again.searchKeywords.size());
    }

    @Test
    public void oneSwipeShowsTheNextPageOfKeywords() {
        SearchAcitivty search = start(SearchAcitivty.class, new Intent(RuntimeEnvironment.getApplication(), SearchAcitivty.class));
        ViewGroup list = search.findViewById(R.id.search_keyword_list);
        long now = SystemClock.uptimeMillis();
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 160},
                {MotionEvent.ACTION_MOVE, 220}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // All events share one time stamp, and x goes 100, 160, 220, 300 at a fixed y of 100,
            // which is a 200-pixel drag.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], 100, 0));
        }
        settle(100);
        String[] keys = search.getResources().getStringArray(R.array.labels);
        // After one page, the first row holds the label at index KEY_SIZE, wrapped by the array's
        // length. With 8 labels and a KEY_SIZE of 10, for example, it would be labels[2].
        assertEquals(keys[SearchAcitivty.KEY_SIZE % keys.length], ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
