package com.zalnelix.phone.android.zhufu;

import android.view.View;

class NoopClickListener
implements View.OnClickListener
{
final ListenerHost host;

NoopClickListener(ListenerHost host)
{
	this.host = host;
}

@Override
public void onClick(View v)
{
}
}
