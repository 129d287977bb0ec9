package com.zalnelix.phone.android.usercenter.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean valid(String valid){
		return valid(valid,false);
	}

	/**
	 * True only for a non-null string that is not blank after trimming; with filterNullStr, "null"
	 * in any case is also rejected.
	 */
	public static boolean valid(String valid, boolean filterNullStr){
		boolean result=false;
		if((valid!=null)&&(!"".equals(valid.trim()))){
			result=true;
			if(filterNullStr){
				if("null".equalsIgnoreCase(valid))
					result=false;
			}
		}
		return result;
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
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
