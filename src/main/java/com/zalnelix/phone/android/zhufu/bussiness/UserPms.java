/*
 * Holds one page of a user's private messages together with the server time and the total count,
 * stored in the fields inherited from TimeAndData.
 */
package com.zalnelix.phone.android.zhufu.bussiness;

import com.zalnelix.phone.android.share.model.TimeAndData;

import java.util.List;

public class UserPms extends TimeAndData {

	private static final long serialVersionUID = -1670858008367126150L;
	
	public UserPms(int serverTime, int numFound, List data) {
		
		this.serverTime = serverTime;
		this.numFound = numFound;
        this.data = data;
	}

}
