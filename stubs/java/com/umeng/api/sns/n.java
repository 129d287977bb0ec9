/*
 * Stand-in for the Umeng social share SDK's share listener, com.umeng.api.sns.n (an outside SDK
 * shipped obfuscated; no registry serves it): told the outcome of a share to a platform.
 */
package com.umeng.api.sns;

public interface n {

    void a(UMSNSException e, UMSnsService.SHARE_TO to);

    void a(UMSnsService.RETURN_STATUS status, UMSnsService.SHARE_TO to);
}
