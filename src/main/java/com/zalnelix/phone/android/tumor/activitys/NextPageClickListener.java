/*
 * Moves the overlay selection to the next item; at the last item it starts MapHospitalSearchTask
 * when map.pageFull is set, and otherwise shows a no-more-hospitals toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zalnelix.phone.android.tumor.R;

/**
 * 下页单击事件处理监听器
 */
class NextPageClickListener implements View.OnClickListener {
	final AroundMap map;
	private final Button button;
	
	NextPageClickListener(AroundMap map, Button button) {
		this.map = map;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int currentIndex = map.overlay.getSelectedIndex();

		// With index 2 and overlay.a() of 4, the selection moves to 3; at index 3 the search
		// branch runs instead.
		if (currentIndex < map.overlay.a() - 1) {
			//下一页
			map.overlay.e(++currentIndex);
			button.setEnabled(true);
		} else {
			Log.i("MapActivity", "hasMore:" + map.pageFull);
			if (map.pageFull) {
				new MapHospitalSearchTask(map).execute();
			} else {
				map.showToast(map.getString(R.string.no_more_hospital));
			}
		}
	}
}
