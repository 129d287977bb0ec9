/*
 * Builds each row of a private-message conversation. It chooses an incoming or outgoing bubble
 * layout by comparing the sender uid with the logged-in uid from preferences. Each row gets the
 * matching avatar, and incoming rows also get a tap listener on the avatar that opens the sender's
 * profile. Every bubble gets a long-press listener that copies its text. Message text is parsed as
 * HTML and then passed through EmotionResource.parse before it is shown.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

import java.util.List;

class PmConversationAdapter extends ArrayAdapter {
  final PmConversation conversation;

  PmConversationAdapter(PmConversation pmConversation, Context context, int i, List list) {
    super(context, i, list);
    conversation = pmConversation;
  }

  public View getView(int i, View view, ViewGroup viewgroup) {
    UserPm userpm = (UserPm)getItem(i);
    String s = PrefUtils.getString(conversation, "login_userid", "");
    boolean flag;
    // flag is true for messages from the other party. An empty login id makes every message count
    // as incoming unless fromUid is also empty.
    if (!userpm.fromUid.equals(s))
      flag = true;
    else
      flag = false;
    int j;
    // A recycled view is reused only when its Boolean tag matches flag. An untagged view yields
    // "null", which matches neither "true" nor "false", so it is inflated fresh. Example: an
    // outgoing row (tag false) recycled for an incoming message is replaced.
    if (view == null || !String.valueOf((Boolean)view.getTag()).equals(String.valueOf(flag))) {
      if (flag)
        j = ResourceUtils.getResourceId(viewgroup.getContext(), "layout", "message_item_txt_from");
      else
        j = ResourceUtils.getResourceId(viewgroup.getContext(), "layout", "message_item_txt_to");
      // Inflating with a null parent skips the parent's layout params. The tag stored next drives
      // the reuse check above.
      view = LayoutInflater.from(viewgroup.getContext()).inflate(j, null);
      view.setTag(Boolean.valueOf(flag));
    }
    ImageView imageview = (ImageView)ResourceUtils.findViewByName(view, "portrait_iv");
    if (flag && conversation.fromAvatar != null)
      imageview.setImageBitmap(conversation.fromAvatar);
    if (!flag && conversation.myAvatar != null)
      imageview.setImageBitmap(conversation.myAvatar);
    if (flag)
      imageview.setOnClickListener(new AvatarClickListener(this, userpm));
    TextView textview = (TextView)ResourceUtils.findViewByName(view, "chat_time_tv");
    TextView textview1 = (TextView)ResourceUtils.findViewByName(view, "message_content");
    LinearLayout linearlayout = (LinearLayout)ResourceUtils.findViewByName(view, "chatting_sending_back");
    // Making the bubble clickable and focusable lets it receive the tap and long-press listeners
    // set below.
    linearlayout.setClickable(true);
    linearlayout.setFocusable(true);
    linearlayout.setFocusableInTouchMode(true);
    linearlayout.setOnLongClickListener(new MessageLongClickListener(this, userpm));
    linearlayout.setOnClickListener(new PlaceholderClickListener(this));
    ImageView imageview1 = (ImageView)ResourceUtils.findViewByName(view, "message_status_to");
    textview.setText(userpm.datetime);
    textview1.setText(EmotionResource.parse(viewgroup.getContext(), Html.fromHtml(userpm.message)));
    // The sending-status icon applies only to outgoing messages.
    if (flag)
      imageview1.setVisibility(View.GONE);
    return view;
  }
}
