/*
 * Stand-in for the Umeng social share SDK's bind listener, com.umeng.api.sns.o (an outside SDK
 * shipped obfuscated; no registry serves it): told when binding an account completes or fails.
 */
package com.umeng.api.sns;

import android.os.Bundle;

public interface o {

    void a(Bundle params, UMSnsService.SHARE_TO to);

    void a(UMSNSException e, UMSnsService.SHARE_TO to);
}
