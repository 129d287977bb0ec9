/*
 * Supplies the text, icon and info-bubble view for each position of a RoutePath. Positions run
 * from 0 to getSegmentCount() inclusive. Position 0 shows the route name, and the position equal
 * to the segment count shows the route description. Any other position has no text here, so
 * subclasses override getText and getFormattedText and supply the paint, icon and summary.
 * buildInfoView turns getFormattedText into a white panel, with the first line beside the icon and
 * any remainder below a grey divider.
 */
package com.amap.mapapi.route;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.mapapi.core.CoreUtil;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MarkerItem;
import com.amap.mapapi.map.MarkerLayer;
import android.view.Gravity;

public abstract class RouteBubbleProvider {
	public abstract Paint getPaint(int segmentIndex);

	public String getText(int segmentIndex) {
		return getEndpointName(segmentIndex);
	}

	public Spanned getFormattedText(int segmentIndex) {
		String strName = getEndpointName(segmentIndex);
		return strName == null ? null : CoreUtil.toSpanned(CoreUtil.colorText(
				strName, "#000000"));
	}

	/**
	 * Index 0 and any negative index give -1.
	 */
	public int getPreviousIndex(int segmentIndex) {
		if (segmentIndex <= 0) {
			return -1;
		}
		return segmentIndex - 1;
	}

	/**
	 * Allows stepping onto the end position itself: with 3 segments, 2 yields 3 and 3 yields -1.
	 */
	public int getNextIndex(int segmentIndex) {
		if (segmentIndex >= this.route.getSegmentCount()) {
			return -1;
		}
		return segmentIndex + 1;
	}

	protected abstract Drawable getIcon(int segmentIndex);

	public abstract String getSummary();

	/**
	 * The end position has no segment of its own, so it takes the last segment's end point. With 3
	 * segments, index 3 returns segment 2's end point, and indices 0 to 2 return that segment's
	 * start point.
	 */
	public GeoPoint getSegmentStart(int segmentIndex) {
		if (segmentIndex == this.route.getSegmentCount()) {
			return this.route.getSegment(segmentIndex - 1).getEndPoint();
		}
		return this.route.getSegment(segmentIndex).getStartPoint();
	}

	public View createInfoView(MapView mapView, Context context,
			MarkerItem targetItem, MarkerLayer mco, int segmentIndex) {
		return null;
	}

	/**
	 * Returns null for an index outside 0..segmentCount. Otherwise it stacks a header row, a
	 * summary section, an empty centred row and, on larger screens, a spacer.
	 */
	public View buildInfoView(MapView mapView, Context context,
			MarkerItem targetItem, MarkerLayer mco, int segmentIndex) {
		LinearLayout ll = null;
		if ((segmentIndex < 0) || (segmentIndex > this.route.getSegmentCount())) {
			return ll;
		}
		ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);

		ll.setBackgroundColor(Color.argb(255, 255, 255, 255));

		LinearLayout roadInfoLayout = new LinearLayout(context);
		roadInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
		// -1 as a color int is opaque white, the same as the argb value above. In LayoutParams
		// below, -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
		roadInfoLayout.setBackgroundColor(-1);
		roadInfoLayout.setGravity(2);

		ImageView roadIconImage = new ImageView(context);
		roadIconImage.setBackgroundColor(-1);
		roadIconImage.setImageDrawable(getIcon(segmentIndex));
		roadIconImage.setPadding(3, 3, 0, 0);
		roadInfoLayout.addView(roadIconImage, new LinearLayout.LayoutParams(-2,
				-2));

		TextView roadInfoContainer;
		roadInfoContainer = new TextView(context);
		roadInfoContainer.setBackgroundColor(-1);

		// Splits the plain string form at the first newline only, so temp has one or two elements,
		// and everything after that newline stays together in temp[1].
		String infoText = getFormattedText(segmentIndex).toString();
		String[] temp = infoText.split("\\n", 2);

		roadInfoContainer.setTextColor(Color.BLACK);
		roadInfoContainer.setText(CoreUtil.toSpanned(temp[0]));

		roadInfoContainer.setPadding(3, 0, 0, 3);
		roadInfoLayout.addView(roadInfoContainer, new LinearLayout.LayoutParams(
				-1, -2));

		TextView divider = new TextView(context);
		divider.setBackgroundColor(Color.rgb(165, 166, 165));
		LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(-1, 1);
		divider.setLayoutParams(parame);

		LinearLayout sumaryLayout = new LinearLayout(context);
		sumaryLayout.setOrientation(LinearLayout.VERTICAL);
		sumaryLayout.setBackgroundColor(-1);

		TextView sumaryText = new TextView(context);
		sumaryText.setBackgroundColor(-1);
		// The divider and the second text are added only when a second part exists; otherwise the
		// summary layout stays empty.
		if (temp.length == 2) {
			LinearLayout.LayoutParams paramee = new LinearLayout.LayoutParams(
					-1, 1);
			sumaryLayout.addView(divider, paramee);
			sumaryText.setText(CoreUtil.toSpanned(temp[1]));
			sumaryText.setTextColor(Color.rgb(82, 85, 82));

			sumaryLayout.addView(sumaryText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		LinearLayout infoLayout = new LinearLayout(context);
		infoLayout.setOrientation(LinearLayout.HORIZONTAL);
		infoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		infoLayout.setBackgroundColor(-1);

		ll.addView(roadInfoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		ll.addView(sumaryLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		ll.addView(infoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getApplicationContext().getResources()
				.getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// Larger screens get a small bottom spacer
		if (width * height > 153600L) {
			TextView noticeText = new TextView(context);
			noticeText.setText("");
			noticeText.setHeight(5);
			noticeText.setWidth(1);
			ll.addView(noticeText);
		}
		return ll;
	}

	/**
	 * Only the two end positions have names and every other index returns null, which the subclass
	 * overrides check to fall through to their own step text.
	 */
	private String getEndpointName(int segmentIndex) {
		String endpointName = null;

		if (segmentIndex == 0)
			endpointName = this.route.name;
		else if (segmentIndex == this.route.getSegmentCount())
			endpointName = this.route.description;
		return endpointName;
	}

	public RouteBubbleProvider(RoutePath route) {
		this.route = route;
	}

	/**
	 * The route whose segment count bounds every index these methods accept.
	 */
	final RoutePath route;
}
