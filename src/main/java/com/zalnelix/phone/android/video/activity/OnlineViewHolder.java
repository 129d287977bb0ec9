/*
 * Holds the row views that OnlineVideoAdapter finds once for each newly inflated row.
 */
package com.zalnelix.phone.android.video.activity;

import android.widget.ImageView;
import android.widget.TextView;

class OnlineViewHolder {
    ImageView thumbView;
    TextView titleView;
    TextView authorView;
    TextView sizeView;
}
