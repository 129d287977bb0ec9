/*
 * Serializable so SplashScreenHandler can take it from a message bundle; the times stay text until
 * SplashScreenLoader parses the expiration.
 */
package com.zalnelix.phone.android.analysis.bean;

import java.io.Serializable;

/**
 * 闪屏图片: a splash image and the time it is shown in (seconds since the epoch).
 */
public class SplashScreenImage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String img_id;
	public String img_url;
	public String starting_timestamp;
	public String expiration_timestamp;
}
