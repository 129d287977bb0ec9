/*
 * Adapter over a list of menu names. Each cell shows the icon that IndexConfig.menuNameImgid maps
 * to its name. A blank name gives an empty cell tagged "none", and the "医学新闻" cell gets a
 * BadgeView showing badgeCount when that count is non-zero. moveItem moves one entry to a new
 * position and refreshes the views.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.beans.IndexConfig;
import com.zalnelix.phone.android.usercenter.views.BadgeView;

import java.util.ArrayList;
import com.zalnelix.phone.android.tumor.R;

public class DateAdapter extends BaseAdapter
{

    public DateAdapter(Context context1, ArrayList arraylist, int i)
    {
        moved = false;
        enabled = true;
        badgeView = null;
        badgeCount = 0;
        context = context1;
        items = arraylist;
        badgeCount = i;
    }

    /**
     * Moves the entry at start so it ends up at end, by inserting a copy first and then removing
     * the original at its shifted index.
     */
    public void moveItem(int start, int end)
    {
    	System.out.println((new StringBuilder()).append(start).append("--").append(end)
    			.toString());
        endPosition = end;
        Object obj = getItem(start);
        System.out.println((new StringBuilder()).append(start).append("========")
    			.append(end).toString());
        Log.d("ON", "startPostion ==== " + start);
        Log.d("ON", "endPosition ==== " + end);
        if(start < end)
        {
            ArrayList list = items;
            // Moving down, e.g. moveItem(0,2) on [A,B,C,D]: A is inserted at 3, giving
            // [A,B,C,A,D], and removing index 0 gives [B,C,A,D]. end may be the last index, since
            // add at size() appends.
            int target = end + 1;
            list.add(target, (String)obj);
            items.remove(start);
        } else
        {
            ArrayList list = items;
            list.add(end, (String)obj);
            // Moving up, e.g. moveItem(3,1) on [A,B,C,D]: D is inserted at 1, giving [A,D,B,C,D],
            // and the original, now at index 4, is removed, giving [A,D,B,C].
            int removeIndex = start + 1;
            list.remove(removeIndex);
        }
        moved = true;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A fresh cell is inflated on every call; the recycled view argument is not used.
        View view1 = LayoutInflater.from(context).inflate(R.layout.item, null);
        ImageView imageview = (ImageView)view1.findViewById(0x7f0a0330);
        // The condition comes down to the name being empty. Such a cell loses its icon background
        // and also clears the parent's background.
        if("".equals(items.get(i)) && ((!("".equals(items.get(i)))) ? false : true))
        {
            imageview.setBackgroundDrawable(null);
            viewgroup.setBackgroundDrawable(null);
            view1.setTag("none");
        } else
        {
            // The badge is held in the badgeView field. Each non-empty cell is then tagged with
            // the field's current value, which is null until a badge has been created.
            if (("医学新闻".equals(items.get(i))) && (!(0 == badgeCount)))
            {
                badgeView = new BadgeView(context, imageview);
                badgeView.setText(Integer.toString(badgeCount));
                badgeView.setBackgroundResource(R.drawable.badge_ifaux);
                badgeView.setTextSize(16F);
                badgeView.show();
            }
            view1.setTag(badgeView);
            // A name missing from menuNameImgid gives a null Integer, and unboxing it for
            // setImageResource throws a NullPointerException.
            Integer integer = (Integer)IndexConfig.menuNameImgid.get(items.get(i));
            imageview.setImageResource(integer);
        }
        return view1;
    }

    private Context context;
    private boolean enabled;
    private int endPosition;
    private ArrayList items;
    private boolean moved;
    public BadgeView badgeView;
    private TextView textView;
    private int badgeCount;
}
