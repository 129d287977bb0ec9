/*
 * Stand-in for the AMap (MapABC) map SDK's ItemizedOverlay, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.r: a list of marked items on a MapView; focusing an item
 * shows the popup view the subclass makes for it.
 */
package com.amap.mapapi.map;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.amap.mapapi.core.e;

import java.util.ArrayList;
import java.util.List;

public class r {

    private final Drawable marker;
    private final List<e> items;
    private MapView mapView = null;
    private View popup = null;

    public r(Drawable marker, List<e> items) {
        this.marker = marker;
        this.items = items == null ? new ArrayList<e>() : items;
    }

    /** getMarker(item): the drawable each item is marked with. */
    protected Drawable a(e item) {
        return marker;
    }

    /** addToMap(mapView). */
    public void a(MapView mapView) {
        this.mapView = mapView;
        mapView.i().add(this);
    }

    /** getPopupView(item): none by default. */
    protected View b(e item) {
        return null;
    }

    /** onTap(index): focuses the item and shows its popup. */
    protected boolean e(int index) {
        removePopup();
        if (mapView != null) {
            popup = b(c(index));
            if (popup != null) {
                mapView.addView(popup, h(index));
            }
        }
        return true;
    }

    /** getPopupLayoutParams(index): the popup sits above the item's point. */
    protected h h(int index) {
        return new h(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, c(index).d(), 0, 0, 81);
    }

    /** getMarkerFocused(): the focused item's drawable. */
    protected Drawable k() {
        return marker;
    }

    /** size(). */
    public int a() {
        return items.size();
    }

    /** getItem(index). */
    public e c(int index) {
        return items.get(index);
    }

    /** setFocus(index): as a tap on the item. */
    public void g(int index) {
        e(index);
    }

    /** removeFromMap(): takes the overlay and its popup off the map. */
    public void j() {
        removePopup();
        if (mapView != null) {
            mapView.i().remove(this);
        }
    }

    private void removePopup() {
        if (popup != null && mapView != null) {
            mapView.removeView(popup);
        }
        popup = null;
    }
}
