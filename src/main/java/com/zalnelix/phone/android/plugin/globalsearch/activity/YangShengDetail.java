/*
 * Shows a health-diet detail page. When opened from favorites, the data comes as a map in the
 * intent; otherwise it is loaded by id through YangShengDetailLoadTask. populateDetail fills the
 * title and two type rows, splits the HTML content into paragraph views and one image, and wires
 * the favorite and share buttons. setLabels chooses the field captions from the "flag" value. The
 * favorite state is checked against YangShengFavorDao before anything is shown, and each open
 * sends the entry name as an analytics event.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.SessionTracker;
import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.DataCache;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.business.YangShengFavorDao;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.util.HashMap;

public class YangShengDetail extends BaseActivity{
	AlertDialog loadingDialog;
	String id;
	/**
	 * Keys read here are flag, title, type, type1, content, imgurl and id. flag, type, type1 and
	 * content must be non-null Strings, or setLabels and populateDetail throw.
	 */
	HashMap detailData;
	YaodianApi helper;
	
	private TextView collectText;
	private ImageView collectButton;
	YangShengFavorDao favorManager;
	
	private ImageLoader imageLoader;
	
	private String name;
	
	/**
	 * "food" gets the food captions, while "diet" and "search" get the recipe captions; "search"
	 * also takes the page title from "type". Any other flag leaves the layout's own captions
	 * unchanged.
	 */
	final void setLabels(){
		TextView title_txt = (TextView)findViewById(R.id.title_txt);
		TextView nameLabel = (TextView)findViewById(R.id.na_);
		TextView typeLabel = (TextView)findViewById(R.id.ty_);
		TextView abTitle = (TextView)findViewById(R.id.ab_);
		TextView infoLabel = (TextView)findViewById(R.id.inf_);
		if(((String)detailData.get("flag")).equals("food")){
			nameLabel.setText("饮食名字:");
			typeLabel.setText("饮食类别:");
			abTitle.setText("饮食功效:");
			infoLabel.setText("饮食描述:");
			title_txt.setText("养生饮食信息");
		}
		else if(((String)detailData.get("flag")).equals("diet")){
			nameLabel.setText("食谱名字:");
			typeLabel.setText("食谱类别:");
			abTitle.setText("食谱功效:");
			infoLabel.setText("食谱描述:");
			title_txt.setText("养生食谱信息");
		}
		if(((String)detailData.get("flag")).equals("search")){
			nameLabel.setText("食谱名字:");
			typeLabel.setText("食谱类别:");
			abTitle.setText("食谱功效:");
			infoLabel.setText("食谱描述:");
			title_txt.setText((CharSequence) detailData.get("type"));
		}
		
		
	}
	private void clearCache(){
		DataCache.getInstance().getCacheMap();
	}
	
	/**
	 * Puts the caption in the button's tag as well as its label. onCreate passes the
	 * cancel-favorite string when the entry is already saved.
	 */
	void setFavorState(String text) {
		collectButton.setImageResource(R.drawable.add_favor_btn_selector);
		collectButton.setTag(text);
		collectText.setText(text);
	}
	
	/**
	 * Needs detailData set, and collectButton assigned in onCreate, before it runs.
	 */
	final void populateDetail(){
		TextView title = (TextView)findViewById(R.id.title);
		TextView type = (TextView)findViewById(R.id.type);
		TextView type1 = (TextView)findViewById(R.id.type1);
		
		
		title.setText((CharSequence)detailData.get("title"));
		// For "food" entries, type and type1 swap rows. Example: flag "food" with type1 "" hides
		// the first row, and type then fills the second. Other flags map type to the first row and
		// type1 to the second. A row whose field is empty is hidden.
		if(((String) detailData.get(((String)detailData.get("flag")).equals("food") ? "type1" : "type")).toString().equals("")){
			LinearLayout type_layout = (LinearLayout)findViewById(R.id.type_layout);
			type_layout.setVisibility(View.GONE);
		}else{
			if(((String)detailData.get("flag")).equals("food")){
				type.setText((CharSequence) detailData.get("type1"));
			}else{
				type.setText((CharSequence) detailData.get("type"));
			}
		}
		if(((String) detailData.get(((String)detailData.get("flag")).equals("food") ? "type" : "type1")).toString().equals("")){
			LinearLayout type1_layout = (LinearLayout)findViewById(R.id.type1_layout);
			type1_layout.setVisibility(View.GONE);
		}else{
			if(((String)detailData.get("flag")).equals("food")){
				type1.setText((CharSequence) detailData.get("type"));
			}else{
				type1.setText((CharSequence) detailData.get("type1"));
			}
		}
		String content = ((String) detailData.get("content")).toString();
		LinearLayout content_layout = (LinearLayout)findViewById(R.id.content_layout);
		LinearLayout diet_content_layout = (LinearLayout)findViewById(R.id.diet_content_layout);
		if(content.equals("")){
			content_layout.setVisibility(View.GONE);
		}else{	
			String [] contentarry;
			// Example: "<p>Intro</p><p><img src=x>" splits into "", "Intro</p>" and "<img src=x>".
			// The empty first segment is skipped, "Intro" becomes a text view, and the last
			// segment loads the entry's "imgurl" into the image view.
			contentarry = content.split("<p>");
			for(int i = 0; i < contentarry.length; i++){
				// Every segment with "<img" targets the same single image view and loads the same
				// "imgurl", whatever the tag itself says.
				if(contentarry[i].contains("<img")){
					String checkImg = (String) detailData.get("imgurl");
					// "imgurl" may be null here, so it is logged through String.valueOf.
					Log.i("Log", String.valueOf(checkImg));
					Log.i("Log", contentarry[i]);
					if(detailData.get("imgurl")!=null){			
						Log.i("Log", (String) detailData.get("imgurl"));	
					}
					ImageView image = (ImageView)findViewById(R.id.image);
					image.setTag("image");
					image.setImageResource(R.drawable.placeholder_default);
					imageLoader = new ImageLoader();
					imageLoader.loadImage(checkImg, new YangShengImageCallback(this, image));
				}else{
					if("".equals(contentarry[i]) || contentarry[i] == null || contentarry[i].length() == 0){
						continue;
					}else{
						// Each text paragraph gets its own black 18sp TextView with 1.5 line
						// spacing, added to diet_content_layout in content order.
						TextView text = new TextView(this);
						text.setTextColor(0xff000000);
						LinearLayout.LayoutParams lpTel = new LinearLayout.LayoutParams(  
								   LinearLayout.LayoutParams.WRAP_CONTENT ,   
								   LinearLayout.LayoutParams.WRAP_CONTENT);  
						lpTel.setMargins(5, 0, 5, 0);
						text.setLayoutParams(lpTel);
						text.setTextSize(18);
						text.setLineSpacing(0,(float) 1.5);
						diet_content_layout.addView(text);
						contentarry[i].charAt(0);
						text.setText(Html.fromHtml(contentarry[i]));
					}
				}
				
			}
						
		}
		
		
		
		collectButton.setOnClickListener(new YangShengFavoriteClickListener(this));
		
		LinearLayout operateMenu = (LinearLayout)findViewById(R.id.detail_operate_menu);
		operateMenu.setBackgroundResource(ShareUtil.getMenuBackground(2));
		ImageView shareButton = (ImageView)findViewById(R.id.share_btn);
		shareButton.setOnClickListener(new YangShengShareMenuToggleListener(this));
		// A single listener instance serves all five share buttons.
		YangShengShareClickListener shareListener = new YangShengShareClickListener(this);
		ImageView shareSina = (ImageView)findViewById(R.id.share_sina);
		shareSina.setOnClickListener(shareListener);
		ImageView shareTenc = (ImageView)findViewById(R.id.share_tenc);
		shareTenc.setOnClickListener(shareListener);
		ImageView shareRenren = (ImageView)findViewById(R.id.share_renren);
		shareRenren.setOnClickListener(shareListener);
		ImageView shareKaixin = (ImageView)findViewById(R.id.share_kaixin);
		shareKaixin.setOnClickListener(shareListener);
		ImageView shareTel = (ImageView)findViewById(R.id.share_tel);
		shareTel.setOnClickListener(shareListener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yangsheng_detail);
		SessionTracker.start(this);
		ActivityRegistry.getInstance().addActivity(this);
		Intent startingIntent = getIntent();
		name = startingIntent.getStringExtra("name");
		favorManager = YangShengFavorDao.create(this);
		// collectButton and collectText are looked up before either branch, because setFavorState
		// and populateDetail both use them.
		collectButton = (ImageView)findViewById(R.id.collect_btn);
		collectText = (TextView) findViewById(R.id.collect_txt);
		LinearLayout layout = (LinearLayout)findViewById(R.id.comment_layout);
		layout.setVisibility(View.GONE);
		setupExitButton(this);
		setupReloadButton();
		// The "from" extra must be present. "favor" means the full map came in the intent and is
		// shown at once; any other value loads the entry by id in the background.
		if(startingIntent.getStringExtra("from").equals("favor")){
			detailData = (HashMap)startingIntent.getSerializableExtra("data");
			if(favorManager.exists((String) detailData.get("id"))){
				setFavorState(getString(R.string.cancel_favor));
			}
			populateDetail();
			setLabels();
		}else{
			id = startingIntent.getStringExtra("id");
			loadingDialog = new AlertDialog.Builder(this)
			.setTitle("提示").setMessage("加载详细信息...")
			.setCancelable(true).create();  
			helper = YaodianApi.getInstance(this);
			
			// The check uses the id from the intent, so the cancel caption can show before the
			// data has loaded.
			if(favorManager.exists(id)){
				setFavorState(getString(R.string.cancel_favor));
			}
			
			new YangShengDetailLoadTask(this).execute(new Void[0]);
		}
		// Runs in both branches. name comes from the "name" extra, and the user id falls back to
		// "" when no login id is stored.
		EventHook.getInstance(this).sendEventMsg("养生之道-养生饮食-详细页名称记录",
				PreferenceUtil2.getString(this, "login_userid", ""),name);
		clearCache();
	}
	
	
}
