/*
 * SimpleAdapter for CureinfoActivity's treatment rows that adds two things after the normal
 * binding. The usage text under phst_23_usedesc_s has each "|2|" marker turned into a superscript
 * 2, and the code under phst_23_gap_s picks a fixed linking phrase for the row's gap label, which
 * is hidden when the code is missing or is not one of "1" to "10".
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SuperscriptSimpleAdapter extends SimpleAdapter {

    final CureinfoActivity activity;

    SuperscriptSimpleAdapter(
            CureinfoActivity activity,
            Context context, List data,
            int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.activity = activity;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView tv = (TextView) view.findViewById(R.id.phst_23_gap_s);
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.usedesc_layout);
		TextView tvu = (TextView) view.findViewById(R.id.phst_23_usedesc_s);
		// The usage text is cleared because it is filled with append below; a recycled row would
		// otherwise keep its old text.
		tvu.setText("");

		HashMap map = (HashMap) getItem(position);
        String string = (String) map.get("phst_23_usedesc_s");

        // 把每个"|2|"替换成上标"2"，并记下其位置
        ArrayList<Integer> list = new ArrayList<Integer>();
        int start = 0;
        int index = -1;
		// Each pass finds the next marker from start and replaces its three characters with one,
		// so each recorded index is already a position in the shortened text. Example: "m|2|x|2|"
		// gives index 1 and "m2x|2|", then index 3 and "m2x2", so spans go at 1 and 3.
		while (true) {
            index = string.indexOf("|2|", start);
            start=index+1;
			// index + 1 is 0 only when indexOf returns -1, meaning no marker is left.
			if (index + 1 != 0) {

                StringBuffer out = new StringBuffer(string);
                out.replace(index, index + 3, "2");
                string = new String(out);

                list.add(new Integer(index));
			} else {
				break;
			}
		}
		SpannableString spannableString = new SpannableString(string);

		for (int i = 0; i < list.size(); i++) {
			SuperscriptSpan supSpan = new SuperscriptSpan();
            int ss = list.get(i);
            spannableString.setSpan(supSpan, ss, ss + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		tvu.append(spannableString);
		// Visibility is set again on every call because convertView may be a row whose label an
		// earlier call hid.
		tv.setVisibility(View.VISIBLE);

		if (map.get("phst_23_gap_s") != null
				&& "1".equals(map.get("phst_23_gap_s"))) {
			tv.setText("可配合抗雄性激素药同时进行");
		} else if (map.get("phst_23_gap_s") != null
				&& "2".equals(map.get("phst_23_gap_s"))) {
			tv.setText("休4周后辅助化疗6周期：");
		} else if (map.get("phst_23_gap_s") != null
				&& "3".equals(map.get("phst_23_gap_s"))) {
			tv.setText("或：");
		} else if (map.get("phst_23_gap_s") != null
				&& "4".equals(map.get("phst_23_gap_s"))) {
			tv.setText("接着用：");
		} else if (map.get("phst_23_gap_s") != null
				&& "5".equals(map.get("phst_23_gap_s"))) {
			tv.setText("4周期后接着用：");
		} else if (map.get("phst_23_gap_s") != null
				&& "6".equals(map.get("phst_23_gap_s"))) {
			tv.setText("3周期后接着用：");
		} else if (map.get("phst_23_gap_s") != null
				&& "7".equals(map.get("phst_23_gap_s"))) {
			tv.setText("每3周重复（最多4个疗程）。对缓解或疾病稳定的患者，继续给予周疗法的紫杉醇。");
		} else if (map.get("phst_23_gap_s") != null
				&& "8".equals(map.get("phst_23_gap_s"))) {
			tv.setText("4周后接着用：");
		} else if (map.get("phst_23_gap_s") != null
				&& "9".equals(map.get("phst_23_gap_s"))) {
			tv.setText("6周期后维持治疗：");
		} else if (map.get("phst_23_gap_s") != null
				&& "10".equals(map.get("phst_23_gap_s"))) {
			tv.setText("再接着用：");
		} else {
			// The label is made visible above and hidden here when no known code is given.
			tv.setVisibility(View.GONE);
		}
		return view;
	}

}
