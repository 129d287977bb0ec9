/*
 * Lets Html show inline images that name drawable resources, loading them through the activity
 * held by the given ImageItemClickListener.
 */
package com.zalnelix.phone.android.tumor;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Resolves an img src that holds a drawable resource id. A non-numeric src throws
 * NumberFormatException.
 */
class KaixinResourceImageGetter implements Html.ImageGetter {
    final ImageItemClickListener clickListener;
    KaixinResourceImageGetter(ImageItemClickListener clickListener) {
        this.clickListener = clickListener;

    }



    @Override
    public Drawable getDrawable(String source) {
        // For example, a src of "12" parses to 12; hex text with a 0x prefix throws.
        int id = Integer.parseInt(source);
        // An int that names no drawable makes getDrawable throw Resources.NotFoundException.
        Drawable drawable = clickListener.activity.getResources().getDrawable(id);
        // Bounds must be set, or the span draws with a zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
