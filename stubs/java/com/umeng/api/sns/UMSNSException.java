/*
 * Stand-in for the Umeng social share SDK's error, com.umeng.api.sns.UMSNSException (an outside
 * SDK; no registry serves it).
 */
package com.umeng.api.sns;

public class UMSNSException extends Exception {

    public UMSNSException(String message) {
        super(message);
    }
}
