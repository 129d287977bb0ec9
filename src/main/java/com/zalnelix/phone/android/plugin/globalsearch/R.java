package com.zalnelix.phone.android.plugin.globalsearch;

public final class R {}
