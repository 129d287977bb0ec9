/*
 * Binds stored download records to video_item rows: name, author, a thumbnail from the activity's
 * dataManager, a readable size, and a status label from the is_completed code. Rows are recycled
 * through a NativeViewHolder kept in the view's tag. Each bind attaches a new
 * NativePlayClickListener, so the thumbnail plays that row's local file.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NativeVideoAdapter extends SimpleAdapter {
    final VideoNativeActivity activity;

    NativeVideoAdapter(VideoNativeActivity activity, Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context,data,resource,from,to);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        HashMap map = (HashMap) getItem(position);
        NativeViewHolder viewHolder;
        if (convertView == null){
            convertView = activity.inflater.inflate(R.layout.video_item,null);
            viewHolder = new NativeViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.authorView = (TextView) convertView.findViewById(R.id.author);
            viewHolder.sizeView = (TextView) convertView.findViewById(R.id.size);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_view);
            convertView.setTag(viewHolder);
            viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.video_logo);
        }else{
            viewHolder = (NativeViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText((CharSequence) map.get("video_name"));
        viewHolder.authorView.setText((CharSequence) map.get("author"));
        // The stored thumbnail name is smallimgadd with every colon and slash removed, so
        // "a/b:c.jpg" becomes "abc.jpg".
        String imageName = ((String)map.get("smallimgadd")).replace(":","").replace("/","");
        viewHolder.thumbView.setImageBitmap(activity.dataManager.loadImage(imageName));
        viewHolder.thumbView.setOnClickListener(new NativePlayClickListener(this,map));
        // size is a byte count held as a string. A value outside the int range makes parseInt
        // throw.
        int size = Integer.parseInt((String) map.get("size"));
        // Integer division picks the unit. 512000 bytes gives 500 and shows "500Kb". 2097152 bytes
        // gives 2048 KB, so it falls to the next branch and shows "2.00 M".
        if (size / 1024 < 1024)
            viewHolder.sizeView.setText(size / 1024 + "Kb");
        else if (size / 1024 / 1024 < 1024){
            DecimalFormat format = new DecimalFormat("0.00 ");
            viewHolder.sizeView.setText(format.format(size / 1024.0 / 1024.0) + "M");
        }else if (size / 1024 / 1024 / 1024 < 1024){
            DecimalFormat format = new DecimalFormat("#.00");
            viewHolder.sizeView.setText(format.format(size / 1024.0 / 1024.0 / 1024.0) + "G");
        }
        viewHolder.statusView.setVisibility(View.VISIBLE);
        // Codes 201, 202 and 203 map to the labels unfinished, finished and downloading.
        if (((String) map.get("is_completed")).equals("201"))
            viewHolder.statusView.setText("未完成");
        else if (((String) map.get("is_completed")).equals("202"))
            viewHolder.statusView.setText("已完成");
        else if (((String) map.get("is_completed")).equals("203"))
            viewHolder.statusView.setText("正在下载");
        return convertView;
    }
}
