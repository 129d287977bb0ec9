/*
 * Stand-in for the Umeng social share SDK's emoticon adapter, com.umeng.api.sns.a (an outside SDK
 * shipped obfuscated; no registry serves it): a grid adapter over the faces
 * drawable/umeng_share_face_01..12, looked up by name. c holds each face's resource id as text,
 * the form the app puts in an img tag's src; p.c turns such tags back into face codes.
 */
package com.umeng.api.sns;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Locale;

public class a extends BaseAdapter {

    public final String[] c = new String[12];
    private final Context context;

    public a(Context context, UMSnsService.SHARE_TO to) {
        this.context = context;
        for (int i = 0; i < c.length; i++) {
            String name = String.format(Locale.ROOT, "umeng_share_face_%02d", i + 1);
            c[i] = String.valueOf(context.getResources().getIdentifier(name, "drawable",
                    context.getPackageName()));
            p.faces.put(c[i], String.format(Locale.ROOT, "[face%02d]", i + 1));
        }
    }

    @Override
    public int getCount() {
        return c.length;
    }

    @Override
    public Object getItem(int position) {
        return c[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView
                : new ImageView(context);
        view.setImageResource(Integer.parseInt(c[position]));
        return view;
    }
}
