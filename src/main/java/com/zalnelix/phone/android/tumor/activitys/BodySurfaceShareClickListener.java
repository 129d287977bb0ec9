/*
 * Shares a fixed text from the body surface screen. Each click formats share_template with a
 * constant title and passes it, along with the clicked button's id and no image, to
 * ShareUtil.shareTo.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;

import java.text.MessageFormat;

class BodySurfaceShareClickListener implements android.view.View.OnClickListener
{

    BodySurfaceShareClickListener(Body_Surface bodysurface)
    {
        this.surface = bodysurface;
        // One callback is created with the listener and reused for every share click.
        shareListener = new ShareCallback(surface);
    }

    public void onClick(View view)
    {
        android.content.Context context = view.getContext();
        // The clicked view's id is passed to ShareUtil unchanged, so each share button must carry
        // its own id.
        int i = view.getId();
        // MessageFormat puts the constant in place of {0}. A template without {0} is shared
        // unchanged, and single quotes in it are read as MessageFormat quoting.
        String s = MessageFormat.format(surface.getString(R.string.share_template), new Object[] {
            "\u4F53\u8868\u9762\u79EF\u8BA1\u7B97"
        });
        // No image bytes are shared, only the formatted text.
        byte abyte0[] = null;
        ShareUtil.shareTo(context, i, s, abyte0, shareListener);
    }

    final Body_Surface surface;
    com.umeng.api.sns.n shareListener;
}
