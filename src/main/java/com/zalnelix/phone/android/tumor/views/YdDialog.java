/*
 * Themed dialog built on common_dialog_layout with a title, a close button and a content frame.
 * The frame holds either a layout from setCustomView or a message. setMessage writes into any
 * message_view already present, otherwise it inflates the yd_dialog layout into the frame first.
 * show() decides the button row: it reveals the row only with no custom layout, a non-empty
 * message and at least one listener, and shows each button only when its listener is set, so
 * listeners must be set before show(). Clicks reach onClick, which forwards confirm and cancel to
 * their listeners and dismisses on close.
 */
package com.zalnelix.phone.android.tumor.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class YdDialog extends Dialog implements View.OnClickListener {
    private static final int DEFAULT_CONTENT_LAYOUT = R.layout.default_dialog_layout;
    private ImageButton closeButton;
    private FrameLayout contentContainer;
    /**
     * Stays 0 until setCustomView; show() configures buttons only while it is 0.
     */
    private int customLayoutId;
    private TextView titleView;
    /**
     * Null until setMessage gets non-empty text, so getMessage throws NullPointerException before
     * then.
     */
    private CharSequence message;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    public YdDialog(Context context) {
        this(context, R.style.yd_dialog);
    }

    public YdDialog(Context context, int theme) {
        super(context, theme);
        // Views are bound here and in the cancelable constructor.
        setContentView(R.layout.common_dialog_layout);
        // Must follow setContentView, as the lookups need the layout in place.
        bindViews();
    }

    public YdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setContentView(R.layout.common_dialog_layout);
        bindViews();
    }

    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.dialog_title);
        this.closeButton = (ImageButton) findViewById(R.id.core_dlog_btn_close);
        this.contentContainer = (FrameLayout) findViewById(R.id.dialog_content_container);
        // Only the close button is wired here; confirm and cancel are wired in show().
        this.closeButton.setOnClickListener(this);
    }

    public TextView getMessageView() {
        return (TextView) findViewById(R.id.message_view);
    }

    public void setCustomView(int resId) {
        this.customLayoutId = resId;
        View view = getLayoutInflater().inflate(resId, (ViewGroup) null);
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(view);
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setMessage(CharSequence message) {
        // Null or empty text is ignored and the earlier message is kept.
        if (message == null || "".equals(message)) {
            return;
        }
        this.message = message;
        TextView textView = (TextView) findViewById(R.id.message_view);
        if (textView != null) {
            textView.setText(message);
            return;
        }
        // No message view yet: inflate the default message layout first.
        View view = getLayoutInflater().inflate(R.layout.yd_dialog, (ViewGroup) null);
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(view);
        ((TextView) findViewById(R.id.message_view)).setText(message);
    }

    public void setCloseEnabled(boolean enabled) {
        this.closeButton.setEnabled(enabled);
    }

    public ViewGroup getContentContainer() {
        return this.contentContainer;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public String getMessage() {
        return this.message.toString();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener's which argument is the button's resource id, not a DialogInterface.BUTTON_
        // constant.
        switch (view.getId()) {
            case R.id.btn_confirm /* 2131361885 */:
                // A button with no listener is hidden by show(), so its case cannot fire.
                this.positiveListener.onClick(this, R.id.btn_confirm);
                break;
            case R.id.btn_cancel /* 2131362330 */:
                this.negativeListener.onClick(this, R.id.btn_cancel);
                break;
            case R.id.core_dlog_btn_close /* 2131363490 */:
                dismiss();
                break;
        }
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence title) {
        // Writes into the layout's title view; Dialog's own title is not set.
        this.titleView.setText(title);
    }

    @Override // android.app.Dialog
    public void show() {
        // With a custom layout, the button row is left as the layout defines it.
        if (this.customLayoutId == 0) {
            if (this.message != null && !"".equals(this.message) && (this.positiveListener != null || this.negativeListener != null)) {
                ((LinearLayout) findViewById(R.id.btn_container)).setVisibility(View.VISIBLE);
                Button positiveButton = (Button) findViewById(R.id.btn_confirm);
                positiveButton.setOnClickListener(this);
                if (this.positiveListener == null) {
                    positiveButton.setVisibility(View.GONE);
                } else {
                    positiveButton.setVisibility(View.VISIBLE);
                }
                Button negativeButton = (Button) findViewById(R.id.btn_cancel);
                negativeButton.setOnClickListener(this);
                if (this.negativeListener == null) {
                    negativeButton.setVisibility(View.GONE);
                } else {
                    negativeButton.setVisibility(View.VISIBLE);
                }
            }
            super.show();
            return;
        }
        super.show();
    }
}
