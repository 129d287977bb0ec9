/*
 * Binds each Share to a list row: it fills author, time, content, counts and source, and shows or
 * hides the location and image sections. Bitmaps are asked from HttpClient2 at bind time. When
 * none comes back, the placeholder stays. The image views are tagged with the share id so
 * SharesImageCallback can find them later.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.util.List;

class ShareListAdapter extends ArrayAdapter {

    ShareListAdapter(ZalnelixShares shares, Context context, int resource,
                     List objects) {
        super(context, resource, objects);
        this.shares = shares;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given, so every field below is set again
        // on each call.
        if (convertView == null) {
          convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.zalnelix_shares_item, null);
        }
        ImageView portraitIv = (ImageView) convertView.findViewById(R.id.portrait_iv);
        TextView tvAuthor = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_author);
        TextView tvTime = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_time);
        ImageView ivPIcon = (ImageView) convertView.findViewById(R.id.zalnelix_shares_item_picon);
        TextView tvContent = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_content);
        TextView tvComments = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_comments);
        TextView tvLikes = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_likes);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.zalnelix_shares_item_image);
        TextView tvPlatform = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_platform);
        LinearLayout llLocation = (LinearLayout) convertView.findViewById(R.id.zalnelix_shares_item_location_ll);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_address);
        TextView tvDistance = (TextView) convertView.findViewById(R.id.zalnelix_shares_item_distance);

        Share share = (Share) getItem(position);

        // The tags are sid plus "_avatar" or "_image", the same ids ShareLoadTask gives its image
        // loads. Once a row is rebound to another share, the tag changes and a late image for the
        // old share finds no view.
        portraitIv.setTag(share.sid + "_avatar");
        imageView.setTag(share.sid + "_image");
        // Placeholders go in first so a recycled row never keeps the previous share's pictures
        // while getBitmap returns null.
        portraitIv.setImageResource(R.drawable.portrait);
        imageView.setImageResource(R.drawable.share_placeholder);

        tvAuthor.setText(share.getUsername());
        tvTime.setText(share.shareSubTime);
        // The content is decoded as HTML first, and EmotionResource.parse then works on the
        // decoded text.
        tvContent.setText(EmotionResource.parse(parent.getContext(), Html.fromHtml(share.content)));
        tvComments.setText(String.valueOf(share.commentsCount));
        tvLikes.setText(String.valueOf(share.likesCount));
        tvPlatform.setText("来自:" + share.getFrom());

        // The location row is shown only when the share has non-empty coordinates.
        boolean hasCoords = StringUtils.isNotEmpty(share.coords, true);
        if (hasCoords) {
            llLocation.setVisibility(View.VISIBLE);
            tvAddress.setText(share.address);
            // The distance is written only for type 9. For any other type the distance text is not
            // touched here.
            if (shares.type == 9) tvDistance.setText(StringUtils.formatDistance(share.distance));
        } else {
            llLocation.setVisibility(View.GONE);
        }

        // Visibility depends on imageUrl, but the bitmap shown is fetched by imageThumbUrl.
        if (StringUtils.isNotEmpty(share.imageUrl, true)) {
            ivPIcon.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            Bitmap image = HttpClient2.getInstance().getBitmap(share.imageThumbUrl, false);
            if (image != null) imageView.setImageBitmap(image);
        } else {
            ivPIcon.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        // Without an avatar URL, the default portrait set above stays.
        if (StringUtils.isNotEmpty(share.avatar, true)) {
            Bitmap acatar = HttpClient2.getInstance().getBitmap(share.avatar, false);
            if (acatar != null) portraitIv.setImageBitmap(acatar);
        }

        return convertView;
    }
    final ZalnelixShares shares;
}
