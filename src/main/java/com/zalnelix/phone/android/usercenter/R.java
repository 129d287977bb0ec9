package com.zalnelix.phone.android.usercenter;

public final class R {
	public R() {
	}
}
