/*
 * Detail screen for one evidence item. It reads the "name" and "id" extras, shows the name as the
 * title and builds detailUrl from the id. It then wires a toggle button and five share icons, and
 * starts LoadEvidenceContentTask with this activity. The screen starts with container visible and
 * content_root hidden, and contentView is kept in a field for the text.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class MedicalEvidence_Second extends Activity {

	String name;
	String detailUrl;
	private TextView tx2;
	private ImageButton backButton;
	private String itemId;
	private TextView titleView;
	TextView contentView;
	LinearLayout container;
	ViewGroup contentRoot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medical_evidence_second);
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		itemId = intent.getStringExtra("id");
		// The id is appended as-is: id "12" gives "...&id=12". If the extra is missing,
		// getStringExtra returns null and the URL ends in "id=null".
		detailUrl = "http://phone.tumorapp.example/tumor.php?mod=index&action=tumor_nalysis_detail&id="
				+ itemId;

		backButton = (ImageButton) findViewById(R.id.left_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new SecondCloseListener(this));

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(name);

		contentView = (TextView) findViewById(R.id.text_content);

		container = (LinearLayout) findViewById(R.id.container);
		container.setVisibility(View.VISIBLE);

		contentRoot = (ViewGroup) findViewById(R.id.content_root);
		// The content area starts hidden while container is shown.
		contentRoot.setVisibility(View.GONE);
		LinearLayout bottom = (LinearLayout) findViewById(R.id.l_bottom);
		ImageView more_bt = (ImageView) findViewById(R.id.more_bt);

		more_bt.setOnClickListener(new EvidenceToggleLayoutListener(this));

		// One listener instance serves all five share icons, so it can tell them apart only by the
		// View passed to onClick.
		EvidenceShareClickListener evidenceShareClickListener = new EvidenceShareClickListener(this);
		((ImageView) findViewById(R.id.fx_other))
				.setOnClickListener(evidenceShareClickListener);
		((ImageView) findViewById(R.id.fx_weixin))
				.setOnClickListener(evidenceShareClickListener);
		((ImageView) findViewById(R.id.fx_msm))
				.setOnClickListener(evidenceShareClickListener);
		((ImageView) findViewById(R.id.fx_email))
				.setOnClickListener(evidenceShareClickListener);
		((ImageView) findViewById(R.id.fx_wb))
				.setOnClickListener(evidenceShareClickListener);

		new LoadEvidenceContentTask(this).execute();

	}
}
