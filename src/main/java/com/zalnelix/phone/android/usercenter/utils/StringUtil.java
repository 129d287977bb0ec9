/*
 * Text checks and the login password digest: the two valid overloads only forward to HttpUtils,
 * while escapeNull and encrypt do their own work.
 */
package com.zalnelix.phone.android.usercenter.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean valid(String valid){
		return HttpUtils.valid(valid);
	}

	/**
	 * As HttpUtils.valid: with filterNullStr, "null" is also rejected.
	 */
	public static boolean valid(String valid, boolean filterNullStr){
		return HttpUtils.valid(valid, filterNullStr);
	}

	/**
	 * null and the text "null" become "".
	 */
	public static String escapeNull(String value){
		if(value==null || "null".equals(value)){
			return "";
		}
		return value;
	}

	/**
	 * 登录前的密码变换：UTF-8 字节的 MD5，32 位小写十六进制
	 */
	public static String encrypt(String password){
		if(password==null){
			return null;
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(password.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for(byte b : digest){
				// b & 0xff turns the signed byte into 0..255, so -1 prints as "ff"; %02x pads 0x0a
				// to "0a", so every byte gives two characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked failures give null, the same result as a null password.
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
