/*
 * Adapts ChatList's message list to list rows; each entry is a HashMap holding a ChatMessage under
 * "class". For each row, getView inflates a fresh layout chosen by message kind (image, voice or
 * text) and by direction (the sender or the recipient equals chatList.toUid), then fills in the
 * time and avatar. Images and avatars are shown from the cache while the soft reference is live
 * and the bitmap is not recycled. Otherwise a placeholder is shown and the image loader fetches
 * them asynchronously, and its callbacks compare view tags before applying the result.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ChatListAdapter extends BaseAdapter {
	final ChatList chatList;
	Context context = null;
	ChatViewHolder imageCacheHolder = null;

	/**
	 * Holds the message of the row being built; every getView call reassigns it.
	 */
	private ChatMessage currentMessage = null;
	private AnimationSet animation;

	public ChatListAdapter(ChatList chatList, Context context) {
		super();
		this.chatList = chatList;
		this.context = context;
	}

	@Override
	public int getCount() {
		            return this.chatList.messageList.size();
	}

	@Override
	public Object getItem(int position) {
		            return this.chatList.messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		            return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The ChatMessage sits under the "class" key, the same key ChatSendTask and ImageLoadTask
		// use when they append entries.
		this.currentMessage = (ChatMessage) ((HashMap) this.chatList.messageList.get(position))
		.get("class");
		View chatView = convertView;
		// Rows whose ids are missing are returned as the recycled view untouched, or as an empty
		// view when none is supplied.
		if ((this.chatList.toUid != null) && (this.currentMessage.from_uid != null)
		&& (this.currentMessage.to_uid != null)) {

			// A non-empty message_img takes precedence over voice, and voice over plain text, the
			// same order LoopMessageService uses when storing polled messages.
			if ((this.currentMessage.message_img != null) && !"".equals(this.currentMessage.message_img)) {
				// Messages sent by the current peer (toUid) use the "to" layout and messages
				// addressed to it use the "from" layout; if neither uid matches, chatView keeps
				// the convertView value.
				if (this.currentMessage.from_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_img_to"), null);
				} else if (this.currentMessage.to_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_img_from"), null);
				}
				ImageView imgView = (ImageView) chatView.findViewById(ChatList.resHelper.getResourceId("id",
						"message_imageView"));
				// Tagging with the image key lets ChatImageCallback and ChatImageClickListener
				// confirm that the view still belongs to this message.
				imgView.setTag(this.currentMessage.message_img);
				// The hit is checked against chatList.userMap but the bitmap is read from the
				// loader's cache, so both maps must hold a live entry for the key.
				if (this.chatList.userMap.containsKey(this.currentMessage.message_img)
						&& ((SoftReference) this.chatList.userMap.get(this.currentMessage.message_img))
								.get() != null
						&& !((Bitmap) ((SoftReference) this.chatList.userMap
								.get(this.currentMessage.message_img)).get()).isRecycled()) {
					imgView.setImageBitmap(((Bitmap) ((SoftReference) this.chatList.imageLoader.getCache()
							.get(this.currentMessage.message_img)).get()));
				} else {
					// On a miss a loading drawable is shown and the loader is asked for the
					// message image, passing 1 here where avatars pass 0.
					imgView.setImageResource(ChatList.resHelper.getResourceId("drawable", "chat_loading"));
					this.chatList.imageLoader.loadImageAsync(this.context,
							this.currentMessage, 1, new ChatImageCallback(this,
									imgView));
				}
				imgView.setOnClickListener(new ChatImageClickListener(this, imgView));
			} else if ((this.currentMessage.voice != null) && !"".equals(this.currentMessage.voice)) {
				if (this.currentMessage.from_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_voice_to"), null);
				} else if (this.currentMessage.to_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_voice_from"), null);
				}
				LinearLayout linearLayout = (LinearLayout) chatView.findViewById(ChatList.resHelper
						.getResourceId("id", "linearLayout1"));
				if (this.currentMessage.from_uid.equals(this.chatList.toUid)) {
					// The "1-" or "2-" prefix records direction; VoicePlayClickListener splits on
					// "-", uses part 1 as the .amr file name and part 0 to choose the bubble
					// drawable.
					linearLayout.setTag("1-" + this.currentMessage.voice);
				} else if (this.currentMessage.to_uid.equals(this.chatList.toUid)) {
					linearLayout.setTag("2-" + this.currentMessage.voice);
				}
				linearLayout.setOnClickListener(new VoicePlayClickListener(this, linearLayout));
			}

			else {
				if (this.currentMessage.from_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_to"), null);
				} else if (this.currentMessage.to_uid.equals(this.chatList.toUid)) {
					chatView = this.chatList.inflater.inflate(
							ChatList.resHelper.getResourceId("layout", "chat_list_item_from"), null);
				}
				TextView chatContentTextView = (TextView) chatView.findViewById(ChatList.resHelper
						.getResourceId("id", "chat_content_textView"));
				// A null body renders as empty text; the HTML is parsed first, then emotion codes
				// are turned into spans.
				CharSequence cs = Html
						.fromHtml(this.currentMessage.message == null ? "" : this.currentMessage.message);

				chatContentTextView.setText(EmotionParser.parseSpannable(parent.getContext(), cs));
			}

			TextView timeMessageTextView = (TextView) chatView.findViewById(ChatList.resHelper.getResourceId("id",
					"time_textView"));
			ImageView imgHeadView = (ImageView) chatView.findViewById(ChatList.resHelper.getResourceId("id",
					"head_imageView"));
			timeMessageTextView.setText(this.chatList.formatTime(this.currentMessage.time));
			String from_img = this.currentMessage.from_img;
			// The avatar URL doubles as the tag that ChatHeadImageCallback compares before
			// applying a loaded bitmap.
			imgHeadView.setTag(from_img);

			if (this.chatList.userMap.containsKey(from_img)
					&& ((SoftReference) this.chatList.userMap.get(from_img)).get() != null
					&& !((Bitmap) ((SoftReference) this.chatList.userMap.get(from_img)).get()).isRecycled()) {
				imgHeadView.setImageBitmap(ResourceHelper.toRoundedCorner(
						(Bitmap) ((SoftReference) this.chatList.imageLoader.getCache().get(from_img))
								.get(), this.chatList.zoom));
			} else {
				// On an avatar miss, the bundled default image is decoded from raw resources for
				// every such row and rounded, then the real avatar is requested with kind 0.
				InputStream is = this.chatList.getResources().openRawResource(
						ChatList.resHelper.getResourceId("drawable", "chat_default_img"));
				SoftReference<Bitmap> headBitmap;
				if (is != null) {
					headBitmap = new SoftReference(BitmapFactory.decodeStream(is));
					if (headBitmap != null) {
						Bitmap bitmap = headBitmap.get();
						if (bitmap != null) {
							imgHeadView.setImageBitmap(ResourceHelper
									.toRoundedCorner(bitmap, this.chatList.zoom));
						}
					}
				}
				this.chatList.imageLoader.loadImageAsync(this.context, this.currentMessage, 0,
						new ChatHeadImageCallback(this, imgHeadView));
			}
		}

		if (chatView == null) {
			chatView = new View(parent.getContext());
		}
		return chatView;
	}

}
