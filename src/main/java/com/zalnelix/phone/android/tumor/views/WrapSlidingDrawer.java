/*
 * SlidingDrawer that sizes itself to its handle, content and an offset instead of filling its
 * parent. Orientation and topOffset are read as integers from the android-namespace XML
 * attributes. The measure pass gives the content whatever the spec leaves after the handle and
 * offset along the sliding axis. It then reports the sum along that axis, and the larger of handle
 * and content across it.
 */
package com.zalnelix.phone.android.tumor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrapSlidingDrawer extends SlidingDrawer {
    private int topOffset;
    private boolean vertical;

    public WrapSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Value 1, which is also the default, means vertical; any other value gives horizontal
        // measuring.
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 1);
        this.topOffset = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "topOffset", 0);
        this.vertical = orientation == 1;
    }

    public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 1);
        this.topOffset = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "topOffset", 0);
        this.vertical = orientation == 1;
    }

    // Sizes the drawer to wrap its handle and content instead of filling the parent.
    @Override // android.widget.SlidingDrawer, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidth;
        int newHeight;
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        if (this.vertical) {
            // Content gets the height left over: spec 800, handle 60 and offset 20 leave 720.
            content.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((heightSpecSize - handle.getMeasuredHeight()) - this.topOffset, heightSpecMode));
            newWidth = content.getMeasuredWidth();
            if (handle.getMeasuredWidth() > newWidth) {
                newWidth = handle.getMeasuredWidth();
            }
            // With content measured at 500, that example reports 60 + 20 + 500 = 580.
            newHeight = handle.getMeasuredHeight() + this.topOffset + content.getMeasuredHeight();
        } else {
            // Horizontal mirror: the width is shared out the same way, while the height spec
            // passes through.
            getContent().measure(View.MeasureSpec.makeMeasureSpec((widthSpecSize - handle.getMeasuredWidth()) - this.topOffset, widthSpecMode), heightMeasureSpec);
            newWidth = handle.getMeasuredWidth() + this.topOffset + content.getMeasuredWidth();
            newHeight = content.getMeasuredHeight();
            if (handle.getMeasuredHeight() > newHeight) {
                newHeight = handle.getMeasuredHeight();
            }
        }
        setMeasuredDimension(newWidth, newHeight);
    }
}
