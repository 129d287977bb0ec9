/*
 * Holds one static, writable app string, which stays null until some code sets it.
 */
package com.zalnelix.phone.android.usercenter.cache;

public class UserCenterContext {

	public static String app = null;
   
}
