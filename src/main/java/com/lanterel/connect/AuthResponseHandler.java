/*
 * Turns URLs reached in the authorization WebView into session updates and listener callbacks.
 * contains runs handleUrl, which acts only on URLs starting with Session.REDIRECT_URL: it either
 * reports an error result and wipes cookies and tokens, or passes the parsed values to
 * handleRedirect to store them. Load failures arriving through save become listener errors, and
 * getLevel always answers 2.
 */
package com.lanterel.connect;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;
import com.lanterel.connect.listener.SettingsStore;

/**
 * 授权返回的结果进行解析处理
 * @see SettingsStore
 */
class AuthResponseHandler implements SettingsStore {
	
	/**
	 * Session对象
	 * @see Session
	 */
     final Session session;
     
     private final Context context;
     /**
      * 验证监听
      * @see AuthListener
      */
      private final AuthListener listener;
  
     
     /**
      * 构造
      * @param session
      *            Session对象
      * @param uiListener
      *            验证监听
      * @param activity
      *            窗口Activity
      */
     AuthResponseHandler(final Session session,
                         final AuthListener uiListener,
                         final Context activity) {
         this.session = session;
         this.listener = uiListener;
         this.context = activity;

}
     
     private void handleRedirect(Bundle values,final String url) {
         // Cookies are synced first, whether or not the token values turn out complete.
         CookieSyncManager.getInstance().sync();
     	final String accessToken = values.getString("access_token");
     	final String refreshToken = values.getString("refresh_token");
     	final String expiresIn = values.getString("expires_in");
 		// All three values must be present; if any is missing the session is left unchanged and an
 		// error carrying the URL is reported.
 		if (accessToken != null && refreshToken != null && expiresIn != null) {
 			try {
 		        session.setAccessToken(accessToken);
 		        session.setRefreshToken(refreshToken);
 		        session.setExpiresIn(expiresIn);
             listener.onComplete(values);
			} catch (Exception e) {
				// An exception from a setter or from onComplete becomes an error with the
				// exception's class name, message and text; setters that already ran keep their
				// values.
				listener.onError(new KaixinAuthError(e.getClass().getName(),
						e.getMessage(), e.toString()));
			}
 			
 } else {
 	listener.onError(new KaixinAuthError("\u9519\u8bef","\u6388\u6743\u670d\u52a1\u5668\u8fd4\u56de\u7684\u4fe1\u606f\u4e0d\u5b8c\u6574",url));
 }		
     			}

     private int handleUrl(final String url) {
         int result = 0;
         if (url.startsWith(Session.REDIRECT_URL)) {
         	Bundle values = AuthUtil.parseUrl(url);
         	final String error = values.getString("error");
         	// access_denied and login_denied are matched ignoring case and get their own cancel
         	// callbacks; any other code is passed as both code and description.
         	if(error != null){
             	// 用户不授权
             	if("access_denied".equalsIgnoreCase(error))
             		listener.onAuthCancel(values);
             	// 取消登录
     			else if ("login_denied".equalsIgnoreCase(error))
     				listener.onCancel();
             	else
             		listener.onError(new KaixinAuthError(error,error,url));
         	// After any error result the session's tokens and expiry are reset.
         	AuthUtil.clearCookies(context);
                session.setAccessToken(null);
    	        session.setRefreshToken(null);
                session.setExpiresTime(0L);
         	} else {
     			handleRedirect(values,url);
             }
             // 1 marks the URL as handled, error or not; every other URL returns 0.
             result = 1;
         }
         return result;
     }
     
     @Override
     public int getLevel(final String url) {
         return 2;
     }

   
     @Override
     public void save(final int errorCode, final String description,
                      final String failingUrl) {
         listener.onError(
           new KaixinAuthError(String.valueOf(errorCode), description, failingUrl));
     }


     @Override
     public void remove(final String url) {
         // 由于在contain方法操作过COOKIE，所以这里不需要重复操作
     }

     @Override
     public boolean contains(final String url) {
         // Handling is a side effect of this check, so each call with a redirect URL fires the
         // listener again.
         return 1 == handleUrl(url);
     }
}
