/*
 * Binds each private message to a row with the sender's portrait, name, time and message text with
 * emotions. The portrait comes from HttpClient2's getBitmap. When it is found and its longer side
 * is not 200 pixels, it is passed through BitmapSampler.scale, stored in the client's cache and
 * shown. Each portrait view is tagged with the sender's fromUid so PmAvatarLoadCallback can find
 * it later.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

import java.util.List;

class UserPmAdapter extends ArrayAdapter<UserPm> {

    final UserPmsActivity userPmsActivity;

    /**
     * Constructor.
     *
     * @param userPmsActivity
     * @param context
     * @param textViewResourceId
     * @param objects
     */
    UserPmAdapter(UserPmsActivity userPmsActivity,
            Context context, int textViewResourceId, List<UserPm> objects) {
        super(context, textViewResourceId, objects);
        this.userPmsActivity = userPmsActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Otherwise the layout is inflated, with its id looked up
        // by the name "mypmsitem".
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(ResourceUtils.getIdentifier(
                    parent.getContext(), "layout", "mypmsitem"), null);
        }
        // Row data is read from userPmsActivity.userPms by position rather than through getItem.
        // That list must therefore match the adapter's order.
        UserPm userPm = (UserPm) userPmsActivity.userPms.get(position);
        // bind views
        ImageView civPortrait = (ImageView) ResourceUtils.findView(view,
                "portrait_iv");
        // The tag is reset on every bind, so a recycled row stops matching callbacks meant for its
        // earlier sender.
        civPortrait.setTag(userPm.fromUid);
        // Only a sender with avatar content gets a bitmap set here.
        if (StringUtils.hasContent(userPm.fromAvatar, true)) {
            Bitmap image = HttpClient2.getInstance().getBitmap(
                    userPm.fromAvatar, false);
            if (image != null) {
                // An image whose longer side is already 200 is shown as it is. For example,
                // 200x150 skips scaling, while 400x300 goes through BitmapSampler.scale.
                if (Math.max(image.getWidth(), image.getHeight()) != 200) {
                    Bitmap image2 = BitmapSampler.scale(image, 200);
                    if (image2 != null) {
                        // The original is recycled only when scale returned a different bitmap.
                        // Recycling the same object would destroy the image about to be shown.
                        if (image != image2) {
                            image.recycle();
                        }
                        // The scaled bitmap is stored under the string form of the avatar URL's
                        // hashCode.
                        HttpClient2.getInstance().getCache().put(""
                                + userPm.fromAvatar.hashCode(), image2);
                        image = image2;
                    }
                }
                civPortrait.setImageBitmap(image);
            }
        }
        TextView name = (TextView) ResourceUtils.findView(view,
                "message_author");
        TextView time = (TextView) ResourceUtils.findView(view,
                "message_time");
        TextView message = (TextView) ResourceUtils.findView(view,
                "message_content");
        // populate data
        name.setText(userPm.getUsername());
        // dateline is multiplied by 1000 to get milliseconds. The long literal keeps the product
        // from overflowing int; for example, 1,300,000,000 × 1000 is far beyond the int range.
        time.setText(DateUtil.format(userPm.dateline * 1000L));
        message.setText(userPm.message);
        // The message is parsed as HTML first, and EmotionResource.parse then runs on the styled
        // text. The result replaces the plain text set on the previous line.
        message.setText(EmotionResource.parse(parent.getContext(),
                Html.fromHtml(userPm.message)));
        return view;
    }

}
