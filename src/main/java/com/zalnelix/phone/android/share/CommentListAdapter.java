/*
 * Binds each comment in the activity's shared comments list to a recycled row view, filling in the
 * author, time and HTML body with emotion images, the latest reply, a reply-count header and the
 * avatar. The adapter is built over activity.comments itself, so items that LoadCommentsTask
 * appends or SendCommentTask puts first appear once those tasks call notifyDataSetChanged. Taps on
 * a row go to ReplyClickListener and ReplyListClickListener, which open a new
 * ShareCommentsActivity for that comment.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.CommentItem;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.share.views.ZhufuTitledView;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

class CommentListAdapter extends ArrayAdapter {
	final ShareCommentsActivity activity;

	public CommentListAdapter(ShareCommentsActivity activity_, Context context)
    {
        // The activity's own list is passed rather than a copy, so the adapter and the tasks all
        // work on one LinkedList. getView is overridden, so the 0 resource id given here is never
        // inflated.
        super(context, 0, activity_.comments);
        this.activity = activity_;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   View v = convertView;
       // Rows are recycled, and convertView may still hold another comment's data. That is why
       // every branch below sets visibility and images explicitly instead of changing them in only
       // one case.
       if (v == null) {
           LayoutInflater inflater = LayoutInflater.from(getContext());
           v = inflater.inflate(R.layout.share_comments_item2, null);
       }
       ImageView portrait = (ImageView)v.findViewById(R.id.portrait_iv);
       TextView author = (TextView)v.findViewById(R.id.share_comment_author);
       TextView author_reply = (TextView)v.findViewById(R.id.share_comment_author_reply);
       TextView time = (TextView)v.findViewById(R.id.share_comment_time);
       TextView comment = (TextView)v.findViewById(R.id.share_comment_content);
       //直接回复评论的布局
       ZhufuTitledView replyTitleView = (ZhufuTitledView)v.findViewById(R.id.share_comment_reply_title);
       LinearLayout replyLatestView = (LinearLayout)v.findViewById(R.id.share_comment_reply_latest);
       TextView replyAuthor = (TextView)v.findViewById(R.id.share_comment_reply_author);
       TextView replyTime = (TextView)v.findViewById(R.id.share_comment_reply_time);
       TextView replyComment = (TextView)v.findViewById(R.id.share_comment_reply_content);

       CommentItem item = (CommentItem)activity.comments.get(position);
       // The comment's cid becomes the portrait's tag. LoadCommentsTask queues avatar downloads
       // under the same cid, so a loaded image can be matched to its row.
       portrait.setTag(item.cid);
       author.setText("@" + item.getUsername());
       // The emotion-parsed text replaces the plain text set just before, so emoticon codes in the
       // name render as images.
       author.setText(EmotionResource.parse(getContext(), "@" + item.getUsername()));
       // LinkMovementMethod makes link spans in the parsed text respond to taps.
       author.setMovementMethod(LinkMovementMethod.getInstance());
       time.setText(item.addTime);
       Spanned spanned = Html.fromHtml(item.comment);
       comment.setText(spanned);
       comment.setText(EmotionResource.parse(getContext(), spanned));
       comment.setMovementMethod(LinkMovementMethod.getInstance());

       // The reply button is shown only in type 0 and type 2 lists. In a type 1 list, which holds
       // the replies to one comment, it is hidden.
       if (activity.type != 0 && activity.type != 2) {
    	   author_reply.setVisibility(View.GONE);
       }
       else {
    	   author_reply.setVisibility(View.VISIBLE);
	       author_reply.setOnClickListener(new ReplyClickListener(this, item));
       }


       //评论回复内容
       if (item.replyCount == 0) {
    	   replyTitleView.setVisibility(View.GONE);
    	   replyLatestView.setVisibility(View.GONE);
       }
       else {
    	   replyLatestView.setVisibility(View.VISIBLE);
    	   if (item.replyCount == 1) {
    		   replyTitleView.setVisibility(View.GONE);
    	   }
    	   else {
    		   replyTitleView.setVisibility(View.VISIBLE);
    		   replyTitleView.setTitle("\u5171" + item.replyCount + "条回复");
    		   replyTitleView.setOnClickListener(new ReplyListClickListener(this, item));
			   // When a header is present, the latest reply is cut to one line ending in an
			   // ellipsis, because the whole thread is one tap away.
			   replyComment.setSingleLine(true);
			   replyComment.setEllipsize(TextUtils.TruncateAt.END);
    	   }
           // lastReply is read only when replyCount is non-zero, so a row that has replies is
           // expected to carry it.
           replyAuthor.setText("@" + item.lastReply.getUsername());
           replyAuthor.setText(EmotionResource.parse(getContext(), "@" + item.lastReply.getUsername()));
           replyAuthor.setMovementMethod(LinkMovementMethod.getInstance());
           replyTime.setText(item.lastReply.addTime);
           Spanned replySpanned = Html.fromHtml(item.lastReply.comment);
           replyComment.setText(replySpanned);
           replyComment.setText(EmotionResource.parse(getContext(), replySpanned));
           replyComment.setMovementMethod(LinkMovementMethod.getInstance());
       }

       // If getBitmap yields null, or the comment has no avatar URL, the default portrait is set,
       // so a recycled row never keeps a previous user's picture.
       if (StringUtils.isNotEmpty(item.avatar, true)) {
           Bitmap bitmap = HttpClient2.getInstance().getBitmap(item.avatar, false);
           if (bitmap != null) {
           	portrait.setImageBitmap(bitmap);
           }
           else {
           	portrait.setImageResource(R.drawable.portrait);
           }
       }
       else {
           portrait.setImageResource(R.drawable.portrait);
       }

       return v;
    }
}
