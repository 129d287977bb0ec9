/*
 * Result of creating a download; CreateDownloadTask reads resultCode and, for code 102, the data
 * record.
 */
package com.zalnelix.phone.android.video.model;

import java.util.HashMap;

public class DownloadResult{
	public int resultCode;
	public HashMap data;
}
