/*
 * A TimeAndData whose constructor sets the server time, the total count and the list of comment
 * objects in one call.
 */
package com.zalnelix.phone.android.share.model;

import java.util.List;

public class ShareComments extends TimeAndData {
    private static final long serialVersionUID = 4612700204056392438L;

	public ShareComments(int serverTime, int numFound, List data) {
		super();
		this.serverTime = serverTime;
		this.numFound = numFound;
		this.data = data;
	}

}
