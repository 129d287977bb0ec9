/*
 * Extends SimpleAdapter so the usual from/to binding happens first, then fills each row's
 * portrait, share text, gender icon and, for one list type, distance and locate time from the
 * row's HashMap. It reads the owning ZalnelixUsers only for its type field.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.util.HashMap;
import java.util.List;

class UserListAdapter extends SimpleAdapter {
    UserListAdapter(ZalnelixUsers activity, Context context, List data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);

        this.users = activity;
    }

    final ZalnelixUsers users;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        @SuppressWarnings("unchecked")
        HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        if (item != null) {
            ImageView ivPortrait = (ImageView) v.findViewById(R.id.ivPortrait);
            // Reset to the default first, because convertView may be a recycled row still showing
            // another user's avatar.
            ivPortrait.setImageResource(R.drawable.portrait);
            String userid=item.get("c_uid");

            ivPortrait.setTag(userid);

            String avatar = item.get("c_avatar");
            // Only a valid avatar string is fetched; a null bitmap leaves the default portrait in
            // place.
            if (StringUtils.isValid(avatar, true)) {
                Bitmap bitmap = HttpClient2.getInstance().getBitmap(avatar, false);
                if (bitmap != null) {
                    ivPortrait.setImageBitmap(bitmap);

                } else {
                    ivPortrait.setImageResource(R.drawable.portrait);

                }
            }

            TextView tvShare = (TextView) v.findViewById(R.id.tvShare);
            tvShare.setText(item.get("last_share"));

            ImageView ivGender = (ImageView) v.findViewById(R.id.ivGender);
            // Only the string "2" selects the female icon; any other value, null included, shows
            // the male icon.
            if ("2".equals(item.get("c_gender")))
                ivGender.setImageResource(R.drawable.icon_female);
            else
                ivGender.setImageResource(R.drawable.icon_male);

            // nearby users list shows distance and locate time
            if (users.type == 9) {
                TextView tvDistance = (TextView) v.findViewById(R.id.tvDistance);
                TextView tvLocateTime = (TextView) v.findViewById(R.id.tvLocateTime);

                // Both views are made visible here; rows for other list types do not touch them.
                tvDistance.setVisibility(View.VISIBLE);
                tvLocateTime.setVisibility(View.VISIBLE);

                String distance = item.get("distance");
                // A null distance leaves the text as it was; a present one goes through
                // StringUtils.formatDistance.
                if (distance != null)
                    tvDistance.setText(StringUtils.formatDistance(distance));
                tvLocateTime.setText(item.get("last_locate_dateline"));
            }
        }

        return v;
    }
}
