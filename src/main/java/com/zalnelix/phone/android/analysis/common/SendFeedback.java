/*
 * Activity for submitting feedback along with an optional age and gender. onCreate sets the
 * layout, loads the age and gender choices from string array resources, and fills the two spinners
 * with them. It then wires the submit and back buttons and prepares a progress dialog. The spinner
 * and button listeners each receive this activity. The activity exposes the content box, the
 * chosen age and gender, and the request as package-visible fields.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;

public class SendFeedback extends BaseActivity {
    static final String LOGTAG = LogUtil.makeLogTag(SendFeedback.class);

    EditText umeng_fb_content= null;
    private Spinner umeng_fb_age_spinner = null, umeng_fb_gender_spinner = null;
    private ArrayAdapter ages_adapter, genders_adapter;
    TextView umeng_fb_submit = null;
    FeedbackMessageRequest msg;
    private GlobalUtil globalutil = GlobalUtil.getInstance();

    String  age, gender;

    /**
     * These are defaults only, because init replaces both arrays with the resource arrays before
     * the spinners are built.
     */
    String[] ages = new String[] {"\ufffd\ufffd\ufffd\ufffd", "", "", "", "", "", "", "", ""};
    String[] genders = new String[] {"", "\ufffd\ufffd", ""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(globalutil.getResid(this,"layout","zalnelix_fb_send_feedback"));
        // init must run before initWidget, because the spinner adapters are created from ages and
        // genders.
        init();
        initWidget();
        initButton();
        // This is called last, after every view has been bound.
        creatProgressDialog("");
    }

    private void init() {
        Resources res = getResources();

        // The arrays are resolved by name at runtime instead of through generated R fields, so
        // these names must match resources packaged with the app.
        ages = res.getStringArray(globalutil.getResid(this,"array","UMageList"));
        genders = res.getStringArray(globalutil.getResid(this,"array","UMgenderList"));
    }

    private void initButton() {

        // The cast assumes the layout defines this id as a TextView or a subclass of it. Any other
        // view type throws ClassCastException.
        umeng_fb_submit = (TextView) findViewById(globalutil.getResid(this,"id","umeng_fb_submit"));

        //submit feedback
        umeng_fb_submit.setOnClickListener(new SubmitFeedbackListener(this));

        ImageButton backConvButton = (ImageButton) findViewById(globalutil.getResid(this,"id",
                "umeng_fb_see_list_btn"));

        backConvButton.setOnClickListener(new BackToConversationsListener(this));//back to feedback conversation
    }

    private void initWidget() {
        umeng_fb_content = (EditText) findViewById(globalutil.getResid(this,"id","umeng_fb_content"));
        //add contact info
        umeng_fb_age_spinner = (Spinner) findViewById(globalutil.getResid(this,"id","umeng_fb_age_spinner"));
        umeng_fb_gender_spinner = (Spinner) findViewById(globalutil.getResid(this,"id","umeng_fb_gender_spinner"));

        // simple_spinner_item draws the closed spinner, and the dropdown resource set below draws
        // the open list.
        ages_adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,ages);
        genders_adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,genders);

        ages_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genders_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        umeng_fb_age_spinner.setAdapter(ages_adapter);
        umeng_fb_gender_spinner.setAdapter(genders_adapter);

        // Selections are reported to listeners that hold this activity.
        umeng_fb_age_spinner.setOnItemSelectedListener(new AgeSelectedListener(this));
        umeng_fb_gender_spinner.setOnItemSelectedListener(new GenderSelectedListener(this));
    }
}
