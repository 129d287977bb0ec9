/*
 * Serializable container pairing a server time and a total count with a list of results.
 */
package com.zalnelix.phone.android.share.model;

import java.io.Serializable;
import java.util.List;

public class TimeAndData implements Serializable {

	private static final long serialVersionUID = 2380199205640759698L;

	public int serverTime;

	public int numFound;

	public List data;

}
