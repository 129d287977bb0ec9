/*
 * Grid click handler that inserts the tapped emoji into the activity's content editor at the
 * cursor. The position selects a source string from images.c. That string is wrapped in an img tag
 * and turned into a Spanned by Html.fromHtml, with KaixinResourceImageGetter resolving the
 * drawable.
 */
package com.zalnelix.phone.android.tumor;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.api.sns.a;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final UpdateStatus4KaixinActivity activity;
    private final a images;
    ImageItemClickListener(UpdateStatus4KaixinActivity activity, a images) {
      this.activity = activity;
      this.images = images;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Html.ImageGetter imgGetter = new KaixinResourceImageGetter(this);
        activity.contentEdit.setFocusable(true);
        // Entries of images.c must be numeric resource ids, because KaixinResourceImageGetter parses
        // them as integers.
        String imageSource = images.c[position];
        // The null tag handler means only the img tag is interpreted; the image getter supplies
        // the drawable for it.
        Spanned sp = Html.fromHtml("<img src='" + imageSource + "'/>", imgGetter, null);
        int index = activity.contentEdit.getSelectionStart();//获取光标所在位置
        Editable edit = activity.contentEdit.getText();//获取EditText的文字
        edit.insert(index, sp);//将光标在当前位置插入图片

        // The grid is hidden after each insert, so picking another emoji needs the grid shown
        // again.
        activity.emojiGrid.setVisibility(View.GONE);
    }
}
