/*
 * Shows a map of places passed in the intent's "data" extra, centred on LocationTracker's current
 * location. Each entry in that list is a map of strings (id, name, address, latitude, longitude).
 * buildPoints turns each entry into a marker item for a MapOverlay, and a LocationOverlay is added
 * on top. Close, previous, next and locate buttons are wired to listener classes that receive this
 * activity. pointCount and pageFull record whether the loaded count fills whole pages of ten.
 * onResume re-centres on the first marker whenever the overlay holds any.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapView;
import com.zalnelix.phone.android.tumor.AppConstants;
import com.zalnelix.phone.android.tumor.utils.GlobalContext2;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.TumorDataClient;
import com.zalnelix.phone.android.tumor.views.LocationOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AroundMap extends MapActivity implements AppConstants {

	public static final int REQUEST_CODE_SEARCH = 1002;
	public static final int REQUEST_CODE_DETAIL = REQUEST_CODE_SEARCH;
	protected static final String TAG = "MapActivity";

	/**
	 * 高德的地图控件
	 */
	MapView mapView;

	/**
	 * 高德的地图控制类
	 */
	com.amap.mapapi.map.c mapController;
	/**
	 * 中心点
	 */
	GeoPoint centerPoint;

	TumorDataClient settings;

	List<HashMap<String, String>> dataList = null;

	Location currentLocation = null;

	double range = 5.0;

	MapOverlay overlay = null;

	int pointCount = 0;
	boolean pageFull = false;

	Drawable markerIcon = null;

	LocationOverlay locationOverlay = null;

	ProgressDialog progressDialog = null;

	com.amap.mapapi.map.u locationSource = null;

	BusLineQueryTask infoWindow = null;

	/**
	 * Built when the field is initialised, so it is bound to this activity before onCreate runs.
	 */
	Handler handler = new AroundMapHandler(this);

	/**
	 * Short-duration toast shown in this activity's context.
	 */
	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Must run after setContentView, or findViewById returns null and setOnClickListener throws;
	 * onCreate calls it last. The next-page listener also gets the previous button so it can act
	 * on it.
	 */
	private void bindButtons() {
		Button close = (Button) findViewById(R.id.aroundmap_close);
		Button pre = (Button) findViewById(R.id.aroundmap_pre);
		Button next = (Button) findViewById(R.id.aroundmap_next);
		Button locate = (Button) findViewById(R.id.aroundmap_locate);

		close.setOnClickListener(new AroundMapCloseListener(this));
		pre.setOnClickListener(new PreviousClickListener(
				this));
		next.setOnClickListener(new NextPageClickListener(
				this, pre));
		locate.setOnClickListener(new LocateClickListener(
				this));
	}

	/**
	 * @Description: 从数据列表创建地图上标记的数据
	 * @return List
	 */
	private List buildPoints() {

		// Returns an empty list when dataList is null or empty, so the overlay is still built with
		// no markers.
		List list = new ArrayList();

		if (dataList != null) {
			if (dataList.size() > 0) {
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					HashMap map = (HashMap) it.next();
					// Coordinates are scaled to integer millionths of a degree and truncated, e.g.
					// latitude "30.5" gives 30500000. A missing or non-numeric coordinate throws
					// from parseDouble.
					GeoPoint gp = new GeoPoint(
							(int) (Double
									.parseDouble((String) map.get("latitude")) * 1000000),
							(int) (Double.parseDouble((String) map
									.get("longitude")) * 1000000));
					com.amap.mapapi.core.e item = new com.amap.mapapi.core.e((String) map.get("id"), gp,
							(String) map.get("name"),
							(String) map.get("address"));
					Log.i("qqqqqqqqqqqq", "ttt" + gp);
					list.add(item);
					// pointCount is a field and is never reset here, so it accumulates across
					// calls.
					pointCount++;
				}
			}
		}

		// True only for a positive multiple of ten: 10 or 20 points gives true, 7 gives false, 0
		// gives false.
		pageFull = pointCount > 0 && pointCount % 10 == 0;

		return list;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is a string, parsed here; any API level above 4 shows SDK_WARNING.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) > 4) {
			showToast(SDK_WARNING);
		}
		
		com.b.a.a.c(this);
		
		setContentView(R.layout.aroundmap);

		GlobalContext2.getInstance().addActivity(this);

		settings = TumorDataClient.getInstance(this);

		Intent intent = getIntent();
		// Null when the extra is absent; buildPoints copes with that.
		dataList = (ArrayList) intent.getSerializableExtra("data");
		if (intent.hasExtra("range")) {
			// range stays 5.0 unless the extra is present; a non-numeric string throws
			// NumberFormatException.
			range = Double.parseDouble(intent.getStringExtra("range"));
		}

		mapView = (MapView) findViewById(R.id.aroundmap_mapview);

		mapView.setBuiltInZoomControls(true);
		mapController = mapView.h();

		// Uses the same 1E6 scaling as buildPoints, so the centre and the markers share one
		// coordinate unit.
		centerPoint = new GeoPoint(
				(int) (LocationTracker.getLocation().getLatitude() * 1E6),
				(int) (LocationTracker.getLocation().getLongitude() * 1E6));
		mapController.a(centerPoint);
		mapController.c(15);

		// The tracker is started before the location overlay is created and added.
		LocationTracker.getInstance(this).start();
		locationOverlay = new AroundMapLocationListener(this,this, mapView);

		mapView.i().add(locationOverlay);

		markerIcon = getResources().getDrawable(R.drawable.map_mark);
		// The drawable needs bounds before it can be drawn; its intrinsic size is used.
		markerIcon.setBounds(0, 0, markerIcon.getIntrinsicWidth(),
				markerIcon.getIntrinsicHeight());
		// buildPoints is called once here, so pointCount and pageFull describe the intent's list.
		overlay = new MapOverlay(markerIcon, buildPoints(), this);

		overlay.a(mapView);

		locationOverlay.a(new MapMessagePoster(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getString(R.string.loading_title));
		// The dialog is only configured here and is not shown.
		progressDialog.setMessage("正在加载数据");

		bindButtons();
	}


	/**
	 * Mirrors onResume, which calls the matching pair on the same locationOverlay.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a.a(this);
		locationOverlay.f();
		locationOverlay.b();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.a.b(this);
		locationOverlay.h();
		locationOverlay.c();
		// The guard means c(0) and g(0) are reached only when a() is positive.
		if (overlay.a() > 0) {
			mapController.b(overlay.c(0)
					.d());
			overlay.g(0);
		}
	}
}
