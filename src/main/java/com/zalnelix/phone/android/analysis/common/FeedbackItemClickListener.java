/*
 * Item click listener for the feedback conversation list. It keeps a reference to the conversation
 * screen, but its click handler takes no action for any item.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.AdapterView;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
        final FeedbackConversation tmp;

        FeedbackItemClickListener(FeedbackConversation tmp) {
            this.tmp = tmp;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }
