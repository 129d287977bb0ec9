/*
 * Plain holder of four TextView references, with no behavior of its own.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.TextView;

class TextViewHolder {
	TextView primaryText;
	TextView secondaryText;
	TextView tertiaryText;
	TextView quaternaryText;
}
