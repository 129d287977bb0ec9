/*
 * Shows one shared post in detail. onCreate reads the Share passed in the launching intent, and
 * setup binds its author, text, label, location and image size to the views and wires the buttons.
 * Two async tasks then load the picture and the detail data. getImage serves the post picture
 * through a file cache on external storage, and makeCommentView builds one row per comment.
 * onClick sends a short status built from the post to the chosen social service, attaching the
 * loaded picture when there is one, and onDestroy recycles preImage and image.
 */
package com.zalnelix.phone.android.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.share.views.ZhufuTitledView;
import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.MainTabActivity;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.kaixin.UpdateStatus4KaixinActivity;
import com.umeng.api.sns.UMSnsService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the four social share buttons; onClick tells them apart by
 * view identity.
 */
public class ShareDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Dialog ids handled by onCreateDialog; any other id falls through to the base class.
     */
    private static final int DIALOG_DEL = 1;
    private static final int DIALOG_REPORT = 2;
    private static final int DIALOG_REPORT_CANCEL = 3;
    /**
     * Filled in onCreate from the application's channel meta-data; stays null if the package
     * lookup throws.
     */
    String channel = null; //友盟渠道

    Share share = null;
    boolean isLike = false;
    boolean reported = false;

    String appid = "26";

    int start = 0;

    List comments = null;

    /**
     * Built in onCreate from share.sid and appended to every outgoing status in onClick.
     */
    String url_detail = null; //分享详细页面路径

    int totalComments = 0;
    int totalLikes = 0;
    boolean likeClicked = false;

    private ImageView ivAvatarMask = null;
    ImageView ivAvatar = null;
    ImageView shareImage = null;
    TextView shareText = null;

    TextView shareExtralink = null;
    TextView shareLabel = null;
    TextView shareAuthor = null;
    TextView shareAuthorAddress = null;
    TextView shareTime = null;
    TextView shareFrom = null;
    TextView shareLocation = null;

    LinearLayout shareCommentsLoadmore = null;

    ZhufuTitledView shareCommmentsTitle = null;
    ZhufuTitledView shareLikesTitle = null;
    ZhufuTitledView shareReportTitle = null;
    private ZhufuTitledView shareTitle = null;

    LinearLayout shareComments = null;

    EditText shareCommentContent = null;
    Button shareCommentSubmit = null;
    private ImageButton shareEmos = null;

    private LinearLayout shareGroup = null;
    ImageButton btnDel = null;
    ImageButton btnLike = null;
    private ImageButton btnShare = null;
    private ImageButton btnShareSina = null;
    private ImageButton btnShareTenc = null;
    private ImageButton btnShareRenren = null;
    private ImageButton btnShareKaixin = null;

    /**
     * Set to true in onCreate when the share has no image URL, in which case no ShareImageTask is
     * started.
     */
    boolean imageInit = false;
    boolean commentInit = false;

    InputMethodManager inputMgr = null;

    Bitmap preImage = null;
    Bitmap image = null;
    Bitmap userAvatar = null;

    /**
     * Created in setup; getImage names the files in it by the hash code of the image URL.
     */
    File imageCacheDir = null;

    /**
     * Returns the post picture, downloading it into the cache directory on first use, or null when
     * the URL has no text or every decode attempt fails.
     */
    private Bitmap getImage(String iurl) {
        Bitmap myBitmap = null;
        File f;
        java.io.FileOutputStream out = null;

        InputStream is;

        if (StringUtils.hasText(iurl, true)) {

            // The same URL maps to the same file name, so a later call finds the earlier download.
            int urlCode = iurl.hashCode();
            f = new File(imageCacheDir, urlCode + ".jpg");

            // On a cache miss the stream is only written to the file and myBitmap stays null, so
            // the sampled decode below builds the bitmap from the new file.
            if (!f.exists()) {
                try {
                    is = HttpUtils2.openStream(iurl);
                    FileUtils.writeStream(is, f);

                } catch (IOException e) {
                    error("下载详细图片数据出错", e);
                }
            } else {
                // On a cache hit a full-size decode is tried first; if it runs out of memory,
                // myBitmap stays null and the sampled decode below runs instead.
                try {
                    myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                } catch (OutOfMemoryError e) {
                    error("解析图片数据出错", e);
                }
            }

            // Sampled decode. One stream lets BitmapSampler compute a sample size for an 800 by
            // 600 target, and a separate stream is then opened to decode the file with that size.
            if (null == myBitmap && f.exists()) {
                int factor = 0;

                FileInputStream decodeIs;
                FileInputStream bitmapIs;
                try {
                    decodeIs = new FileInputStream(f);
                    factor = BitmapSampler.computeSampleSize(decodeIs, 800, 600);
                    IoUtils.closeQuietly(decodeIs);

                    bitmapIs = new FileInputStream(f);

                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inSampleSize = factor;
                    opt.inJustDecodeBounds = false;
                    opt.inDither = false;
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

                    myBitmap = BitmapFactory.decodeStream(bitmapIs, null, opt);

                    IoUtils.closeQuietly(bitmapIs);
                } catch (FileNotFoundException e) {
                    error("找不到缓存图片", e);
                } catch (OutOfMemoryError e) {
                    error("解析图片数据出错", e);
                }
            }

            // A decoded bitmap is written back over its cache file as JPEG at quality 100, so
            // after a sampled decode the file holds the sampled dimensions.
            if (null != myBitmap) {
                try {
                    out = new java.io.FileOutputStream(f);
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (FileNotFoundException e) {
                    error("缓存图片文件出错", e);
                } finally {
                    IoUtils.closeQuietly(out);
                }
            }
        }

        return myBitmap;
    }

    /**
     * Inflates a detached comment row for the caller to add to a layout. The comment HTML goes
     * through Html.fromHtml and then EmotionResource.parse, and LinkMovementMethod makes link
     * spans in the text and the author clickable.
     */
    final View makeCommentView(ShareComment comment) {
        LayoutInflater inflater = getLayoutInflater();

        View itemView = null;
        itemView = inflater.inflate(R.layout.share_comment_item, null);
        ImageView shareCommentLike = (ImageView) itemView.findViewById(R.id.share_comment_item_like);
        TextView shareComment = (TextView) itemView.findViewById(R.id.share_comment_item_comment);
        TextView shareAuthor = (TextView) itemView.findViewById(R.id.share_comment_item_author);
        TextView commentReplay = (TextView) itemView.findViewById(R.id.share_comment_item_author_reply);
        TextView shareTime = (TextView) itemView.findViewById(R.id.share_comment_item_addtime);

        // The per-comment like icon is hidden on this screen.
        shareCommentLike.setVisibility(View.GONE);

        shareComment.setText(EmotionResource.parse(this, Html.fromHtml(comment.comment)));
        shareComment.setMovementMethod(LinkMovementMethod.getInstance());
        shareAuthor.setText(EmotionResource.parse(this, "@" + comment.getUsername()));
        shareAuthor.setMovementMethod(LinkMovementMethod.getInstance());
        shareTime.setText(comment.addTime);
        // The reply listener is given this row's comment.
        commentReplay.setOnClickListener(new DetailReplyClickListener(this, comment));

        return itemView;
    }

    /**
     * Must run after share is set, because it reads share fields directly. It caches the views,
     * fills the header from the share and registers the click listeners.
     */
    private void setup() {
        inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Cache directory for getImage; mkdirs leaves an existing directory as it is.
        imageCacheDir = new File(Environment.getExternalStorageDirectory() + "/AppData/share/images");
        imageCacheDir.mkdirs();

        // The .nomedia marker keeps the media scanner from listing the cached pictures in
        // galleries.
        File nomedia = new File(imageCacheDir, ".nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                error("创建空文件.nomedia出错", e);
            }
        }

        ivAvatarMask = ((ImageView) getViewById(R.id.portrait_v_iv));
        ivAvatar = ((ImageView) getViewById(R.id.portrait_iv));

        shareImage = ((ImageView) getViewById(R.id.share_detail_image));

        shareText = ((TextView) getViewById(R.id.share_detail_text));
        shareExtralink = ((TextView) getViewById(R.id.share_detail_extralink));
        shareLabel = ((TextView) getViewById(R.id.share_detail_label));
        shareAuthor = ((TextView) getViewById(R.id.share_detail_author));
        shareAuthorAddress = ((TextView) getViewById(R.id.share_detail_author_address));
        shareTime = ((TextView) getViewById(R.id.share_detail_time));
        shareFrom = ((TextView) getViewById(R.id.share_detail_from));
        shareLocation = ((TextView) getViewById(R.id.share_detail_location));

        shareAuthor.setText(EmotionResource.parse(this, "@" + share.getUsername()));
        shareAuthorAddress.setText("(" + share.getLocation() + ")");
        shareTime.setText(share.shareTime);
        shareFrom.setText("来自:" + share.getFrom());

        shareText.setMovementMethod(LinkMovementMethod.getInstance());
        String content = share.content;
        // A title is placed before the content with a line break, so fromHtml renders it on its
        // own line.
        if (StringUtils.hasText(share.title, true)) {
            content = share.title + "<br />" + share.content;
        }
        Spanned spanned = Html.fromHtml(content);
        CharSequence cs = EmotionResource.parse(this, spanned);


        // The spans that fromHtml and EmotionResource.parse attached are kept, so the view
        // receives the styled text.
        shareText.setText(cs);
        // handleUrlSpan then swaps the link spans for UrlSpan, so link taps are handled by this
        // activity.
        handleUrlSpan(shareText);

        // Commas and semicolons, in either width and with the spaces around them, become "# #".
        // For example, "a, b；c" gives "标签：#a# #b# #c#".
        if (StringUtils.hasText(share.lable, true)) {
            final String label = "标签：#" + share.lable.replaceAll("\\s*[,，;；]\\s*", "# #") + "#";
            shareLabel.setText(EmotionResource.parse(this, label));
            shareLabel.setVisibility(View.VISIBLE);
            shareLabel.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (StringUtils.hasText(share.address, true)) {
            shareLocation.setVisibility(View.VISIBLE);
            shareLocation.setText(share.address);
        } else {
            shareLocation.setVisibility(View.GONE);
        }

        // The image view is pre-sized only when both dimensions are positive, and this also keeps
        // setImageSize from dividing by a zero width.
        if (StringUtils.hasText(share.imageUrl, true)) {
            shareImage.setVisibility(View.VISIBLE);
            if (share.imageWidth > 0 && share.imageHeight > 0) {
                setImageSize(share.imageWidth, share.imageHeight);
            }
        }

        shareCommmentsTitle = (ZhufuTitledView) getViewById(R.id.share_detail_comments_title);
        shareLikesTitle = (ZhufuTitledView) getViewById(R.id.share_detail_likes_title);

        shareReportTitle = (ZhufuTitledView) getViewById(R.id.share_detail_report_title);

        shareComments = (LinearLayout) getViewById(R.id.share_detail_comments_layout);

        shareReportTitle.setOnClickListener(new ShareDetailActionListener(ShareDetail.this));

        shareCommentContent = (EditText) getViewById(R.id.share_detail_comment_content);
        shareEmos = (ImageButton) getViewById(R.id.share_detail_comment_emos);
        shareEmos.setOnClickListener(new EmotionClickListener(this));
        shareCommentSubmit = (Button) getViewById(R.id.share_detail_comment_submit);

        shareGroup = (LinearLayout) getViewById(R.id.share_detail_comments_likegroup);
        btnDel = (ImageButton) getViewById(R.id.share_detail_comments_del);
        btnDel.setOnClickListener(new DeleteShareClickListener(this));
        // The delete button shows only when the logged-in user id stored in preferences equals the
        // share's uid, and a share with an empty uid never shows it.
        String uid = PrefUtils.getString(this, "login_userid", "");

        if (share != null && StringUtils.isNotEmpty(share.uid) && share.uid.equals(uid)) {
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
        }

        btnLike = (ImageButton) getViewById(R.id.share_detail_comments_like);
        btnLike.setOnClickListener(new LoginRequiredClickListener(this));
        // The like button starts disabled.
        btnLike.setEnabled(false);

        btnShare = (ImageButton) getViewById(R.id.share_detail_comments_share);
        btnShare.setOnClickListener(new ShareToClickListener(this));

        btnShareSina = (ImageButton) getViewById(R.id.share_detail_comments_share_sina);
        btnShareSina.setOnClickListener(this);

        btnShareTenc = (ImageButton) getViewById(R.id.share_detail_comments_share_tenc);
        btnShareTenc.setOnClickListener(this);

        btnShareRenren = (ImageButton) getViewById(R.id.share_detail_comments_share_renren);
        btnShareRenren.setOnClickListener(this);

        btnShareKaixin = (ImageButton) getViewById(R.id.share_detail_comments_share_kaixin);
        btnShareKaixin.setOnClickListener(this);

        shareCommentSubmit.setOnClickListener(new SubmitCommentClickListener(this));

        // The load-more row is inflated here without a parent; its clicks go to
        // ViewCommentsClickListener.
        shareCommentsLoadmore = (LinearLayout) getLayoutInflater().inflate(R.layout.share_loading, null);
        shareCommentsLoadmore.setBackgroundResource(R.drawable.share_selector);
        shareCommentsLoadmore.setOnClickListener(new ViewCommentsClickListener(this));

    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.share_detail, null);
    }

    /**
     * Rebuilds the view's text so that each URLSpan is replaced by a UrlSpan over the same range.
     * Text that is not Spannable is left untouched.
     */
    public void handleUrlSpan(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans empties the copy, so only the UrlSpans added in the loop remain on it.
            // Their positions come from the original spannable, which has the same characters as
            // the copy.
            style.clearSpans();
            for (URLSpan url : urls) {
                UrlSpan myURLSpan = new UrlSpan(ShareDetail.this, url.getURL());
                // With EXCLUSIVE_INCLUSIVE, text inserted at the end of a link range extends that
                // link.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request 1002 returns the picked emotion in the
        // "text" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002: // emotion picked
                    String src = data.getStringExtra("text");
                    DetailImageGetter imgGetter = new DetailImageGetter(this);
                    shareCommentContent.setFocusable(true);
                    // The picked value is wrapped in an img tag, so fromHtml asks
                    // DetailImageGetter for the drawable and produces an image span. The span is
                    // inserted at the cursor.
                    src = "<img src=\"" + src + "\"/>";
                    Spanned span = Html.fromHtml(src, imgGetter, null);

                    int index = shareCommentContent.getSelectionStart();
                    Editable edit = shareCommentContent.getText();
                    edit.insert(index, span);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Builds one status text and, when a picture is loaded, its bytes, then dispatches to the
        // service whose button was tapped.
        ShareStatusListener listener = new ShareStatusListener(this);

        byte[] picture = (byte[]) null;

        // Only a loaded bitmap that has not been recycled is encoded and attached; otherwise the
        // text-only variants run.
        if (image != null && !image.isRecycled()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 75, baos);
            picture = baos.toByteArray();
        }

        // The status takes at most the first 80 characters of the shown text. Math.min keeps
        // substring in range, so a 30-character text is used whole and a 200-character text is cut
        // to 80. A non-empty link_phone follows after a space, then the detail URL and the app
        // tag.
        String status = "@" + share.getUsername() + ":" + shareText.getText().toString().substring(0, Math.min(80, shareText.getText().length())) + (StringUtils.isNotEmpty(share.link_phone) ? " " + share.link_phone : "") + " 详情:" + url_detail + " (发自:#肿瘤应用#For Android)";
        if (v == btnShareRenren) {
            if (picture == null) {
                UMSnsService.a(v.getContext(), status, listener);
            } else {
                UMSnsService.a(v.getContext(), picture, status, listener);
            }
        } else if (v == btnShareSina) {//新浪微博分享
            try {
                // The Sina activity class is looked up by name under the app package; if it is not
                // found, the stack trace is printed and nothing is shared.
                Intent sina = new Intent(v.getContext(), Class.forName(MainTabActivity.APPPACKNAME + ".SharesinaActivity"));
                sina.putExtra("status", status);
                startActivity(sina);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (v == btnShareTenc) {
            if (picture == null) {
                UMSnsService.c(v.getContext(), status, listener);
            } else {
                UMSnsService.c(v.getContext(), picture, status, listener);
            }
        } else if (v == btnShareKaixin) {
            // Kaixin always receives the picture extra, which is null when no image is loaded.
            Intent picIntent = new Intent(v.getContext(), UpdateStatus4KaixinActivity.class);
            picIntent.putExtra("status", status);
            picIntent.putExtra("picture", picture);
            startActivity(picIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享详情");
        try {
            channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        enableLeftButton(R.drawable.share_back, null);

        share = (Share) getIntent().getSerializableExtra("share");

        if (null == share) {
            showToast("no share infomation.");
            finish();
        } else {
            Log.i("DEBUG", "share.ctype=" + share.ctype);
            comments = new ArrayList();
            url_detail = "http://www.app.example/index.php?mod=shareinfo&sid=" + share.sid;
            setup();
            showProgressNotification(getString(R.string.share_tip_data_loading));

            // Without an image URL no ShareImageTask runs, and imageInit is set to true directly.
            if (StringUtils.hasText(share.imageUrl, true)) {
                ShareImageTask imgTask = new ShareImageTask(this);
                imgTask.execute();
            } else {
                imageInit = true;
            }

            // The detail task is started right after, without waiting for the image task.
            ShareDetailLoadTask dataTask = new ShareDetailLoadTask(this);
            dataTask.execute();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        if (DIALOG_DEL == id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(ResourceUtils.getString((Context) this, "tip_notice"));
            builder.setMessage(ResourceUtils.getString((Context) this, "tip_notice_del"));
            builder.setPositiveButton(ResourceUtils.getString((Context) this, "menu_ok"), new DeleteShareConfirmListener(this));
            builder.setNegativeButton(ResourceUtils.getString((Context) this, "menu_cancel"), new DialogDismissListener(this));
            dialog = builder.create();
        } else if (DIALOG_REPORT == id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(ResourceUtils.getString((Context) this, "tip_notice"));
            builder.setMessage("是否要举报此分享？");
            builder.setPositiveButton(ResourceUtils.getString((Context) this, "menu_ok"), new ShareDetailReportListener(this));
            builder.setNegativeButton(ResourceUtils.getString((Context) this, "menu_cancel"), new ReportDialogDismissListener(this));
            dialog = builder.create();
        } else if (DIALOG_REPORT_CANCEL == id) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(ResourceUtils.getString((Context) this, "tip_notice"));
            builder.setMessage("是否撤销举报？");
            builder.setPositiveButton(ResourceUtils.getString((Context) this, "menu_ok"), new ShareDetailReportConfirmListener(this));
            builder.setNegativeButton(ResourceUtils.getString((Context) this, "menu_cancel"), new DeleteDialogDismissListener(this));
            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preImage != null) {
            preImage.recycle();
        }
        if (image != null) {
            image.recycle();
        }
    }

    /**
     * Sizes the image view to the full screen width and scales the height by the image's aspect
     * ratio, using integer division. On a 720-pixel screen, a 360 by 240 image gives 720*240/360 =
     * 480, and so does a 1440 by 960 image. iw must be positive, as the caller in setup ensures.
     */
    public void setImageSize(int iw, int ih) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）

        int w = iw;
        int h = ih;

        verbose("before: screenWidth=" + screenWidth + " imageWidth=" + iw + " imageHeight=" + ih);

        if (iw > screenWidth) {
            w = screenWidth;
            h = screenWidth * ih / iw;
        } else {
            w = screenWidth;
            h = screenWidth * ih / iw;
        }
        verbose("after: width=" + w + " height=" + h);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        shareImage.setLayoutParams(params);
    }
}
