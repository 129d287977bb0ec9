/*
 * Binds online video maps to video_item rows, reusing views through an OnlineViewHolder kept in
 * the row's tag. Each bind asks the activity's imageLoader for a thumbnail with an
 * OnlineImageCallback and attaches an OnlinePlayClickListener for that item.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OnlineVideoAdapter extends SimpleAdapter {
    final VideoOnlineActivity activity;
    OnlineVideoAdapter(VideoOnlineActivity activity,Context context,List<? extends Map<String, ?>> data,int resource,String[] from,int[] to){
        super(context,data,resource,from,to);
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
    	OnlineViewHolder holder;
        HashMap<String, Object> item = (HashMap)getItem(position);
        if (convertView == null ){
            convertView = this.activity.inflater.inflate(R.layout.video_item, null);
            holder = new OnlineViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.authorView = ((TextView)convertView.findViewById(R.id.author));
            holder.sizeView = ((TextView)convertView.findViewById(R.id.size));
            holder.thumbView = ((ImageView)convertView.findViewById(R.id.video_logo));
            convertView.setTag(holder);
        }else{
            holder = (OnlineViewHolder) convertView.getTag();
        }
        holder.titleView.setText((CharSequence)item.get("video_name"));
        holder.authorView.setText((CharSequence)item.get("author"));
        // size is shown as given with M appended and is not converted, unlike in
        // NativeVideoAdapter.
        holder.sizeView.setText((String)item.get("size") + "M");
        // The small thumbnail URL puts "_small" before ".jpg", so "cover.jpg" becomes
        // "cover_small.jpg". replace changes every occurrence of ".jpg".
        String str = ((String) item.get("img_url")).replace(".jpg","_small.jpg");
        // Setting the tag before the load lets OnlineImageCallback drop a bitmap that arrives
        // after this view was rebound to another item.
        holder.thumbView.setTag(str);
        this.activity.imageLoader.loadImage(str,new OnlineImageCallback(this,holder));
        holder.thumbView.setOnClickListener(new OnlinePlayClickListener(this,item));
        return convertView;
    }
}
