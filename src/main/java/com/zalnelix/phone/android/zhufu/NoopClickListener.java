/*
 * Click listener whose onClick does nothing; it only holds the VoiceRecordTouchListener it was
 * built with.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class NoopClickListener
implements View.OnClickListener
{
final VoiceRecordTouchListener host;

NoopClickListener(VoiceRecordTouchListener host)
{
	this.host = host;
}

@Override
public void onClick(View v)
{
}
}
