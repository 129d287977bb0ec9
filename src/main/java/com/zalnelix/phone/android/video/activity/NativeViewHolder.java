/*
 * Holds the row views that NativeVideoAdapter looks up once for each newly inflated row.
 */
package com.zalnelix.phone.android.video.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NativeViewHolder {
    TextView titleView,authorView,sizeView,statusView;
    ImageView thumbView;
}
