/*
 * Applies a drop between cells of Home's paged grid to the page data. The source page is
 * curentPage minus pageOffset and the target page is curentPage; the two items are swapped in
 * Home.pageItems and both pages' DateAdapters are refreshed.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.adapters.DateAdapter;
import com.zalnelix.phone.android.tumor.beans.IndexConfig;
import com.zalnelix.phone.android.tumor.views.OnItemMovedListener;

class HomeDragListener implements OnItemMovedListener {

    final Home home;

    HomeDragListener(Home home) {
        this.home = home;
    }

    /**
     * Swap traced on one page, list [A,B,C], start 0, end 2: inserting C at 0 and removing index 1
     * gives [C,B,C], then inserting A at 2 and removing index 3 gives [C,B,A].
     */
    @Override
	public void onItemMoved(final int startPosition, final int endPosition,
			final int pageOffset) {
		// A drop past the end of the target page's list changes no data; the dragged cell in the
		// source grid is just made visible again.
		if (endPosition >= home.pageItems.get(IndexConfig.curentPage).size()) {
			home.gridViews.get(IndexConfig.curentPage - pageOffset).getChildAt(startPosition)
					.setVisibility(View.VISIBLE);
		} else {
			// 被移到的position对应的源position的数据
			String temItem = home.pageItems.get(IndexConfig.curentPage - pageOffset)
					.get(startPosition);
			// 如果当前数据是空，则不做删除，只是动画效果发生
			if ("".equals(home.pageItems.get(IndexConfig.curentPage).get(endPosition))) {
				((DateAdapter) home.gridViews.get(IndexConfig.curentPage - pageOffset).getAdapter())
						.notifyDataSetChanged();
			} else {
				// 如果源列表数据进行相应的移动
				// 在源列表插入被移到的数据
				home.pageItems
						.get(IndexConfig.curentPage - pageOffset)
						.add(startPosition,
								home.pageItems.get(IndexConfig.curentPage).get(endPosition));
				// 删除源列表数据（移到的位置数据）
				home.pageItems.get(IndexConfig.curentPage - pageOffset).remove(startPosition + 1);

				// 在移到的position插入源position对应的数据
				home.pageItems.get(IndexConfig.curentPage).add(endPosition, temItem);
				// 删除移到的position的数据
				home.pageItems.get(IndexConfig.curentPage).remove(endPosition + 1);

				// 刷新内容
				((DateAdapter) home.gridViews.get(IndexConfig.curentPage - pageOffset).getAdapter())
						.notifyDataSetChanged();
				((DateAdapter) home.gridViews.get(IndexConfig.curentPage).getAdapter())
						.notifyDataSetChanged();
			}
		}

	}
}
