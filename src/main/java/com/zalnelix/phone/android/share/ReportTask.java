/*
 * Toggles the report state of the shown share in the background. The current reported flag goes to
 * the server, and on success the flag is flipped and the message and report subtitle are updated
 * from the new value.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

class ReportTask extends AsyncTask<Void, Void, Boolean> {
    final ShareDetail detail;

    ReportTask(ShareDetail shareDetail) {
        this.detail = shareDetail;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (this.detail.share == null) {
            return Boolean.valueOf(false);
        }
        // The current flag is sent, not the wanted one, so the server works out the direction from
        // the existing state.
        return Boolean.valueOf(UserService.getInstance().reportShare(PrefUtils.getString(this.detail, "login_userid", ""), this.detail.share.sid, this.detail.reported));
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        this.detail.hideNotification();
        if (!bool.booleanValue()) {
            this.detail.showAlert("操作失败，请稍后重试");
            return;
        }
        ShareDetail shareDetail = this.detail;
        // The flag is flipped only after the server agrees; a failure leaves it and the subtitle
        // as they were.
        boolean reported = !this.detail.reported;
        shareDetail.reported = reported;
        this.detail.showNotification(reported ? "举报成功，我们会在尽快确认处理" : "撤销举报成功", 16);
        this.detail.shareReportTitle.setSubTitle(this.detail.reported ? "(已举报，点此撤销)" : "(如有不当内容，请点此举报)");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.detail.showProgressNotification(ResourceUtils.getString((Context) this.detail, "share_tip_data_sendding"));
    }
}
