/*
 * Handles taps on a Comment list. A tap on a position whose adapter item is null starts
 * CommentLoadAllTask for the Comment screen, while taps on rows carrying data do nothing here.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class CommentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Comment comment;

    CommentItemClickListener(Comment comment1) {
        super();
        comment = comment1;
    }

    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        HashMap<String,String> item = (HashMap<String,String>) parent.getItemAtPosition(pos);
        if(item==null){
            (new CommentLoadAllTask(comment)).execute(new Void[0]);
        }
    }
}
