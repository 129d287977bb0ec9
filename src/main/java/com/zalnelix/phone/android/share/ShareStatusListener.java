/*
 * Reports SNS share outcomes on the detail screen. The exception callback logs the error with the
 * platform and shows a failure toast; the status callback shows a success toast for UPDATED or a
 * repeat warning for REPEATED.
 */
package com.zalnelix.phone.android.share;

import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;

class ShareStatusListener implements com.umeng.api.sns.n {
	final ShareDetail detail;
	
	ShareStatusListener(ShareDetail detail) {
		this.detail = detail;
	}

	@Override
	public void a(UMSNSException e, UMSnsService.SHARE_TO platform) {
		detail.error("sns分享失败, platform:"+platform, e);
		detail.showToast("分享失败");
	}

	@Override
	public void a(UMSnsService.RETURN_STATUS status, UMSnsService.SHARE_TO platform) {
		switch (status) {
		case UPDATED:
			detail.verbose("Success!" + platform);
			detail.showToast("分享成功");
			break;
		case REPEATED:
			detail.verbose("Repeated!" + platform);
			detail.showToast("请不要重复分享");
			break;
		// Any other status shows nothing.
		default:
			break;
		}
	}
}
