/*
 * Stand-in for the Kaixin connect SDK's session, com.lanterel.connect.Session (the copy lacks it; no
 * registry serves it): the tokens that an authorization or a password login issues. REDIRECT_URL
 * is where the authorize page sends the browser back, on the SDK's host api.kaixin.example.
 */
package com.lanterel.connect;

public class Session {

    public static final String REDIRECT_URL = "http://api.kaixin.example/oauth2/redirect";
    private static final Session instance = new Session();

    private String accessToken;
    private String refreshToken;
    private long expiresTime;

    public static Session getInstance() {
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    /** Seconds from now; null or "0" means the token does not expire. */
    public void setExpiresIn(String expiresIn) {
        long seconds = expiresIn == null ? 0 : Long.parseLong(expiresIn);
        expiresTime = seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
    }

    public boolean isSessionValid() {
        return accessToken != null && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }
}
