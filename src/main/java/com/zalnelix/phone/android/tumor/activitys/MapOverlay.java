/*
 * Overlay over the AroundMap items that builds the popup for an item, tracks which item is
 * selected and places the popup relative to the marker. It holds the activity only through a
 * SoftReference, so every callback that needs it checks for null first and returns null or skips
 * the work. selectedIndex is written in e(int) and read by h(int), getSelectedIndex and the tasks
 * and listeners that page or route from it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.mapapi.core.e;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.h;
import com.amap.mapapi.map.r;
import com.zalnelix.phone.android.tumor.R;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 自定义覆盖物，显示当前节点的名称信息。
 */
class MapOverlay extends r {
	private SoftReference<AroundMap> mapRef = null;
	private int selectedIndex = 0;
	private int markerHeight = 0;
	
	public MapOverlay(Drawable marker, List<e> items, AroundMap map) {
		super(marker, items);
		// The marker's intrinsic height is kept so h(int) can pass it, negated, as an offset to h.
		markerHeight = marker.getIntrinsicHeight();
		mapRef = new SoftReference<AroundMap>(map);
	}
	
	@Override
	protected Drawable a(e item) {
		return super.a(item);
	}

	@Override
	public void a(MapView pMapView) {
		super.a(pMapView);
	}

	@Override
	protected View b(e item) {
		AroundMap map = mapRef.get();
		if (map == null) return null;
		LayoutInflater inflater = map.getLayoutInflater();
		View popupView = inflater.inflate(R.layout.map_popup_info, null);
		TextView name = (TextView) popupView.findViewById(R.id.BMapPopView_txtTitle);
		TextView address = (TextView) popupView.findViewById(R.id.BMapPopView_txtContent);
		
		name.setText(item.b());
		String desc = item.c();
		// An item whose c() text is null or empty shows 中国 instead.
		if(desc == null || desc.length() == 0) {
			desc = "中国";
		}
		address.setText(desc);

		LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.BMapPopView);
		// Tapping the popup opens the details for the dataList record whose id equals this item's
		// j() value.
		final OverlayItemClickListener l = new OverlayItemClickListener(this, map, item.j());
		layout.setOnClickListener(l);
		
		return popupView;
	}

	/**
	 * 调整当前地图的center
	 */
	@Override
	protected boolean e(int i) {
		// The index is stored first, so getSelectedIndex reflects it even when the activity is
		// gone; the map controller is only given c(i).d() while the activity is still alive.
		selectedIndex = i;
		AroundMap map = mapRef.get();
		if (map != null) {
			map.mapController.b(c(i).d());
		}
		return super.e(i);
	}

	//调整显示位置
	@Override
	protected h h(int index) {
		// The index argument is ignored and the position always comes from c(selectedIndex).d(),
		// so it relies on e(int) having stored the selection first.
		return new h(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, c(selectedIndex).d(), 0, -markerHeight, 81);
	}
	
	@Override
	protected Drawable k() {
		final AroundMap map = mapRef.get();
		if (map == null) return null;
		// With the activity collected, no drawable is returned.
		return map.getResources().getDrawable(R.drawable.dingwei);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
