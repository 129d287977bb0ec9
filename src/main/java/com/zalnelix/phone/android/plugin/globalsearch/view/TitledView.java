/*
 * A row widget that inflates the titledview layout into itself and exposes its left icon, main
 * text, sub text and right icon. Both constructors call initViews first, since every later step
 * works on the child views it finds; if inflation yields null, those views stay null and each
 * method skips them. The code-only constructor applies fixed colours and a right arrow, while the
 * XML constructor takes the icons from styled attributes. A click listener set on the row is
 * passed on to its children.
 */
package com.zalnelix.phone.android.plugin.globalsearch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.R;

public class TitledView extends LinearLayout {

    // 主体
    private View rootView = null;

    private ImageView leftImage = null;
    private TextView mainText = null;
    private TextView subText = null;
    private ImageView rightImage = null;

    /**
     * Used when the view is built in code: black main text, grey sub text, no left icon, and the
     * item_arrow drawable on the right.
     */
    public TitledView(Context context) {
        super(context);
        initViews(context);

        if (mainText != null)
            mainText.setTextColor(Color.BLACK);
        if (subText != null)
            subText.setTextColor(Color.GRAY);
        if (leftImage != null)
            leftImage.setVisibility(View.GONE);
        if (rightImage != null) {
            rightImage.setImageResource(R.drawable.item_arrow);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    public TitledView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);

        // Attributes are read by index within the TitledView styleable, so indices 2 and 3 must
        // match the declared attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitledView);

        if (leftImage != null) {
            // left image attribute
            int d = a.getResourceId(2, -1);
            // A missing attribute returns the -1 default, which hides the left icon; a resource id
            // that is found passes this check and the icon is shown.
            if (d > -1) {
                leftImage.setImageResource(d);
                leftImage.setVisibility(View.VISIBLE);
            } else {
                leftImage.setVisibility(View.GONE);
            }
        }

        if (rightImage != null) {
            // right image attribute
            int d = a.getResourceId(3, R.drawable.item_arrow);
            // With no attribute, the right icon falls back to item_arrow, so it is shown in every
            // case.
            rightImage.setImageResource(d);
            rightImage.setVisibility(View.VISIBLE);
        }

        // Returns the TypedArray to the framework; it must not be read after this call.
        a.recycle();

    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added with full width and wrapped height, so these
        // params take the place of any root params the layout declares.
        rootView = inflater.inflate(R.layout.titledview, null);
        if (rootView != null) {
            addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            leftImage = (ImageView) rootView.findViewById(R.id.titledview_left_img);
            rightImage = (ImageView) rootView.findViewById(R.id.titledview_right_img);
            mainText = (TextView) rootView.findViewById(R.id.titledview_main_text);
            subText = (TextView) rootView.findViewById(R.id.titledview_sub_text);
        }
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getMainText() {
        return mainText;
    }

    public TextView getSubText() {
        return subText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setIndicatorLeft(int res) {
        if (leftImage != null) {
            leftImage.setImageResource(res);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setIndicatorRight(int res) {
        if (rightImage != null) {
            rightImage.setImageResource(res);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The same listener goes to the row, both icons and the main text, because clickable
        // children consume their own taps; the sub text is not wired, so taps on it reach the row.
        // Passing null clears only the row's listener and makes its background transparent.
        if (l != null) {
            super.setClickable(true);

            super.setOnClickListener(l);

            if (leftImage != null) {
                leftImage.setClickable(true);
                leftImage.setOnClickListener(l);
            }
            if (rightImage != null) {
                rightImage.setClickable(true);
                rightImage.setOnClickListener(l);
            }
            if (mainText != null) {
                mainText.setClickable(true);
                mainText.setOnClickListener(l);
            }
        } else {
            super.setOnClickListener(null);
            super.setBackgroundResource(android.R.color.transparent);
        }
    }

    public void setSubTitle(CharSequence title) {
        if (subText != null) {
            subText.setText(title);
        }
    }

    public void setTitle(CharSequence title) {
        if (mainText != null) {
            mainText.setText(title);
        }
    }
}
