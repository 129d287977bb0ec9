/*
 * Entry screen of the share module. It shows five titled views (latest, hotest, commentest, usest,
 * mine) that all use one ShareTypeClickListener, and a right title button bound to
 * NewShareClickListener. onCreate reads the caller's uid and username from the intent before
 * wiring the views in setup.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnelix.phone.android.share.views.ZhufuTitledView;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

public class ShareIndex extends BaseActivity {

    String appid = null;
    String uid = null;
    String username = null;

    ZhufuTitledView latest = null;
    ZhufuTitledView hotest = null;
    ZhufuTitledView commentest = null;
    ZhufuTitledView usest = null;
    ZhufuTitledView mine = null;

    /**
     * A single listener instance is shared by all five views, so it must tell them apart by the
     * clicked view.
     */
    private View.OnClickListener clickListener = new ShareTypeClickListener(
            this);

    private void setup() {
        latest = (ZhufuTitledView) getViewById(R.id.share_index_latest);
        hotest = (ZhufuTitledView) getViewById(R.id.share_index_hotest);
        commentest = (ZhufuTitledView) getViewById(R.id.share_index_commentest);
        usest = (ZhufuTitledView) getViewById(R.id.share_index_usest);
        mine = (ZhufuTitledView) getViewById(R.id.share_index_mine);

        latest.setOnClickListener(clickListener);
        hotest.setOnClickListener(clickListener);
        commentest.setOnClickListener(clickListener);
        usest.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
    }

    @Override
    public View createContentView() {
        // The layout is looked up by name through ResourceUtils instead of a direct R constant.
        int layoutId = ResourceUtils.getResourceId(this, "layout", "share_index");
        return getLayoutInflater().inflate(layoutId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        appid = intent.getStringExtra("appid");
        // 固定值覆盖传入的参数
        appid = "13";
        if (!StringUtils.isNotEmpty(appid)) {
            showAlert(getString(R.string.share_tip_invalid_appid));
            // finish after the alert ends the screen without wiring any views or buttons.
            finish();
        } else {
            // uid and username come from intent extras here, not from preferences as in
            // ShareEditor, and may be null if the caller omits them.
            uid = intent.getStringExtra("uid");
            username = intent.getStringExtra("username");

            enableRightButton(R.drawable.share_add, new NewShareClickListener(
                    this));
            enableLeftButton(R.drawable.share_back, null);

            // Runs last, after the title buttons are set, and assumes every share_index view id
            // exists in the inflated layout.
            setup();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
