/*
 * Shows a treatment program's comments in a three-page ViewPager, with a tab row, a sliding cursor
 * and buttons to close and to write a comment. onCreate reads the title and user id, then builds
 * the title bar, tabs, pager and the three SimpleAdapter subclasses, and last wires the list pages
 * through loadPageViews2. Each list page gets a ListView, an UpdateBar and a tagged footer whose
 * loading and load-more views the show/hide methods toggle. Each page also starts a background
 * task before its adapter is set. The adapters render the data lists, and the three request URLs
 * differ only in the user parameter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.UpdateBar;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.beans.All_Comment_Bean;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Comment extends BaseActivity {
    private TextView tabAll, tabPatient, tabDoctor, extraLabel;
    ViewPager pager;
    List pageViews;
    ImageView cursor;
    /**
     * Index of the selected tab; 0, 1 and 2 follow the order of tabTitles and of pageViews.
     */
    int currentTab = 0;
    /**
     * cursorWidth is the width of a drawable bitmap and cursorOffset the left shift that centres
     * it in one third of the screen; initTitleBar sets both.
     */
    int cursorWidth, cursorOffset = 0;
    private TextView titleView;
    /**
     * Row lists for the doctor, patient and all-comments adapters, passed to them in initAdapters;
     * each row maps keys such as "username" or "score1" to strings.
     */
    ArrayList<HashMap<String, String>> doctorData = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> patientData = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> allData = new ArrayList<HashMap<String, String>>();
    /**
     * Per-list page counters, plus pageNumber, which onActivityResult resets to 0.
     */
    int allPage = 0;
    int doctorPage = 0;
    int patientPage = 0;
    int pageNumber = 0;
    String titleName;
    private LinearLayout headerLayout;
    UpdateBar allUpdateBar = null;
    UpdateBar doctorUpdateBar = null;
    UpdateBar patientUpdateBar = null;
    private LinearLayout footerAll, footerDoctor, footerPatient;
    SimpleAdapter allAdapter;
    SimpleAdapter patientAdapter;
    SimpleAdapter doctorAdapter;
    private String dateFormat = "yy-MM-dd HH:mm";
    private String lastUpdateKey = "pref_last_update";
    private String commentTag;
    /**
     * Tab captions in page order: index 1 is the doctor tab and index 2 the patient tab, matching
     * the indexes given to CommentTabClickListener.
     */
    private String[] tabTitles = new String[] { "全部评价", "医生评价", "患者评价" };
    private All_Comment_Bean commentBean;
    String type;
    String flagId;
    /**
     * Opened in onCreate from the "tumor_first_start" file; the editor is created once and kept in
     * a field.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String lastUpdateTime;
    String userId;
    String doctorUrl;
    String patientUrl;
    String allUrl;
    Handler handler4;
    public TumorApiClient apiClient;
    String cachedTitle;
    /**
     * Passed to setupAllList and setupDoctorList, which do not read it; nothing in this class
     * assigns it, so it is null there.
     */
    private HashMap params;
    /**
     * Views of the all-comments page: setupAllList hides the empty view and shows the list layout.
     */
    LinearLayout allEmptyView;
    LinearLayout allListLayout;
    LinearLayout hiddenBar;
    int retryCount = 0;

    /**
     * Each hide/show pair flips the progress bar and loading text against the load-more text,
     * found by tag inside its own footer. A footer exists only after its setup method runs, so
     * calling a pair earlier hits a null field.
     */
    protected void hideAllLoading() {
        footerAll.findViewWithTag("loading1").setVisibility(View.GONE);
        footerAll.findViewWithTag("loadingbar1").setVisibility(View.GONE);
        footerAll.findViewWithTag("loadmore1").setVisibility(View.VISIBLE);
    }

    protected void showAllLoading() {
        footerAll.findViewWithTag("loading1").setVisibility(View.VISIBLE);
        footerAll.findViewWithTag("loadingbar1").setVisibility(View.VISIBLE);
        footerAll.findViewWithTag("loadmore1").setVisibility(View.GONE);
    }

    protected void hideDoctorLoading() {
        footerDoctor.findViewWithTag("loading2").setVisibility(View.GONE);
        footerDoctor.findViewWithTag("loadingbar2").setVisibility(View.GONE);
        footerDoctor.findViewWithTag("loadmore2").setVisibility(View.VISIBLE);
    }

    protected void showDoctorLoading() {
        footerDoctor.findViewWithTag("loading2").setVisibility(View.VISIBLE);
        footerDoctor.findViewWithTag("loadingbar2").setVisibility(View.VISIBLE);
        footerDoctor.findViewWithTag("loadmore2").setVisibility(View.GONE);
        Log.i("12345", "54321");
    }

    /**
     * footerPatient is only assigned in setupPatientList, so both patient methods need that to
     * have run.
     */
    protected void hidePatientLoading() {
        footerPatient.findViewWithTag("loading3").setVisibility(View.GONE);
        footerPatient.findViewWithTag("loadingbar3").setVisibility(View.GONE);
        footerPatient.findViewWithTag("loadmore3").setVisibility(View.VISIBLE);
        Log.i("12345", "543211111");
    }

    protected void showPatientLoading() {
        footerPatient.findViewWithTag("loading3").setVisibility(View.VISIBLE);
        footerPatient.findViewWithTag("loadingbar3").setVisibility(View.VISIBLE);
        footerPatient.findViewWithTag("loadmore3").setVisibility(View.GONE);
    }

    /**
     * Reads the stored user id, or an empty string when none is saved.
     */
    public void loadUserId() {
        userId = PreferenceUtil.getStringPref(this, "login_userid", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK counts; paging then restarts at 0 and the user id is
        // read again, so a value stored by the returning activity is seen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageNumber = 0;
            loadUserId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        apiClient = TumorApiClient.getInstance(this);
        // Private mode keeps these preferences readable and writable only by this app.
        prefs = getSharedPreferences("tumor_first_start", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        loadUserId();
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titlename");
        // Order matters: the title view and tabs come before the pager, and the adapters and URLs
        // must exist before loadPageViews2 sets them on the lists.
        initTitleBar();
        initTabs();
        initPager();
        initAdapters();
        // The handler is created before loadPageViews2 starts the background tasks.
        handler4 = new Handler(new CommentMessageHandler(this));
        loadPageViews2();
        showBackButton();
    }

    private void initTitleBar() {
        headerLayout = (LinearLayout) findViewById(R.id.header);
        headerLayout.setGravity(Gravity.CENTER);

        ImageButton closeButton = (ImageButton) findViewById(R.id.closeButton);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new CommentBackClickListener(this));

        Button writeButton = (Button) findViewById(R.id.writebtn);
        writeButton.setVisibility(View.VISIBLE);
        writeButton.setOnClickListener(new CommentPostClickListener(this));

        // The header frame gets its background and the hidden bar is taken out of the layout.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        frameLayout.setBackgroundResource(R.drawable.cell_intro1_bk);
        hiddenBar = (LinearLayout) findViewById(R.id.hidden_bar);
        hiddenBar.setVisibility(View.GONE);

        cursor = (ImageView) findViewById(R.id.cursor);
        cursor.setImageResource(R.drawable.navigation_cursor2);
        // Only the width of this bitmap is used, though the whole resource is decoded to get it.
        final int yellow_width = (BitmapFactory.decodeResource(getResources(),
                R.drawable.home_btn_press_bg)).getWidth();
        cursorWidth = yellow_width;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // With a 1080-pixel width and a 200-pixel bitmap, integer division gives (1080/3 - 200) /
        // 2 = 80 pixels; a bitmap wider than a third gives a negative offset.
        int screen_width = displayMetrics.widthPixels;
        // Centre the cursor image within one third of the screen width
        cursorOffset = (screen_width / 3 - cursorWidth) / 2;
        LayoutParams params = new LayoutParams(screen_width / 3, LayoutParams.MATCH_PARENT);
        cursor.setLayoutParams(params);
        // The view stays one third wide while a translation matrix shifts its picture right by the
        // offset.
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursor.setImageMatrix(matrix);
    }

    private void initAdapters() {
        // Column keys and view ids pair up by position, so both arrays must keep the same length
        // and order; the doctor and all adapters share the comment_list_item layout and mapping.
        doctorAdapter = new DoctorCommentAdapter(this, this, doctorData,
                R.layout.comment_list_item, new String[] { "username", "score1", "score2", "score3",
                        "score4", "content", "times" }, new int[] { R.id.comment_user, R.id.balance_ratingBar,
                        R.id.treatment_ratingbar, R.id.risk_ratingbar, R.id.payment_ratingbar,
                        R.id.comment_content, R.id.comment_date });

        // The patient layout has three score columns plus content and date, and here "score1"
        // fills R.id.number rather than a rating bar.
        patientAdapter = new PatientCommentAdapter(this, this, patientData,
                R.layout.patient_comment_list_item, new String[] { "username", "score1", "score2", "score3",
                        "content", "times" }, new int[] { R.id.comment_user, R.id.number,
                        R.id.satisfactionratingBar, R.id.lovedratingBar, R.id.comment_content,
                        R.id.comment_date });

        allAdapter = new CommentRatingAdapter(this, this, allData,
                R.layout.comment_list_item, new String[] { "username", "score1", "score2", "score3",
                        "score4", "content", "times" }, new int[] { R.id.comment_user, R.id.balance_ratingBar,
                        R.id.treatment_ratingbar, R.id.risk_ratingbar, R.id.payment_ratingbar,
                        R.id.comment_content, R.id.comment_date });

        Intent intent = getIntent();
        // If an extra is absent, concatenation turns null into the text "null" inside every URL
        // below.
        flagId = intent.getStringExtra("flag_id");
        type = intent.getStringExtra("type");
        // The three URLs differ only in user=doctor, user=patient or user=all.
        doctorUrl = "http://phone.api.example/tumor.php?mod=index&action=get_treatment_program_evaluate&flag_id=" + flagId + "&user=doctor&type="
                + type;
        patientUrl = "http://phone.api.example/tumor.php?mod=index&action=get_treatment_program_evaluate&flag_id=" + flagId + "&user=patient&type="
                + type;
        allUrl = "http://phone.api.example/tumor.php?mod=index&action=get_treatment_program_evaluate&flag_id=" + flagId + "&user=all&type="
                + type;

    }

    private void initTabs() {
        tabAll = (TextView) findViewById(R.id.tab_all);
        tabDoctor = (TextView) findViewById(R.id.tab_doctor);
        tabPatient = (TextView) findViewById(R.id.tab_patient);
        extraLabel = (TextView) findViewById(R.id.extra_tag);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(titleName);
        extraLabel.setVisibility(View.GONE);
        tabAll.setText(tabTitles[0]);
        tabDoctor.setText(tabTitles[1]);
        tabPatient.setText(tabTitles[2]);
        tabAll.setTextColor(R.color.TextColorBlack);
        tabDoctor.setTextColor(R.color.TextColorBlack);
        tabPatient.setTextColor(R.color.TextColorBlack);
        // Each tab listener gets the page index it stands for: 0 all, 1 doctor, 2 patient.
        tabAll.setOnClickListener(new CommentTabClickListener(this, 0));
        tabDoctor.setOnClickListener(new CommentTabClickListener(this, 1));
        tabPatient.setOnClickListener(new CommentTabClickListener(this, 2));
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.vPager);
        // Three pages inflated from one layout with no parent; each setup method finds its own
        // ListView, UpdateBar and other views by id inside its page.
        pageViews = new ArrayList();
        LayoutInflater mInflater = getLayoutInflater();
        pageViews.add(mInflater.inflate(R.layout.comment_pager_view, null));
        pageViews.add(mInflater.inflate(R.layout.comment_pager_view, null));
        pageViews.add(mInflater.inflate(R.layout.comment_pager_view, null));
        pager.setAdapter(new CommentPagerAdapter(this, pageViews));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new CommentPageChangeListener(this));
    }

    /**
     * Builds the patient page: finds its list and update bar, builds a footer, attaches it, starts
     * a CommentLoadAllTask and then sets the patient adapter. Returns the page view it was given.
     */
    public View setupPatientList(View patientPager) {
        ListView pager_patient = (ListView) patientPager.findViewById(R.id.pager_adapter);
        // A cache colour hint of 0 is transparent, so the list background shows while scrolling.
        pager_patient.setCacheColorHint(0);

        patientUpdateBar = (UpdateBar) patientPager.findViewById(R.id.update_bar_holder);
        footerPatient = new LinearLayout(this);
        footerPatient.setBackgroundResource(R.drawable.patient_listbk);
        footerPatient.setTag("footer");
        footerPatient.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        footerPatient.setGravity(Gravity.CENTER);
        TextView tv1 = new TextView(this);
        tv1.setVisibility(View.VISIBLE);
        tv1.setTag("loadmore3");
        tv1.setText("加载更多");
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor(0xFF000000);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv1.setPadding(10, 20, 10, 20);

        TextView tv2 = new TextView(this);
        tv2.setTag("loading3");
        tv2.setText(R.string.loading);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor(0xFF000000);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv2.setPadding(10, 20, 10, 20);
        tv2.setVisibility(View.GONE);

        ProgressBar pb = new ProgressBar(this);
        pb.setTag("loadingbar3");
        pb.setLayoutParams(new AbsListView.LayoutParams(36, 36));

        // Footer child order: progress bar, load-more text, loading text.
        footerPatient.addView(pb);
        footerPatient.addView(tv1);
        footerPatient.addView(tv2);

        // The footer is added before setAdapter, which older ListView versions require; true makes
        // it selectable.
        pager_patient.addFooterView(footerPatient, null, true);
        // The progress bar starts visible, so hiding at once leaves only the load-more text
        // showing.
        hidePatientLoading();

        // The task is executed before the adapter is set on the list.
        CommentLoadAllTask pr = new CommentLoadAllTask(this);
        pr.execute();

        pager_patient.setAdapter(patientAdapter);

        pager_patient.setOnItemClickListener(new CommentItemClickListener(this));
        pager_patient.setOnScrollListener(new CommentScrollListener(this));
        // The touch listener gets the list itself as well as the activity.
        pager_patient.setOnTouchListener(new CommentTouchListener(this, pager_patient));
        pager_patient.setVisibility(View.VISIBLE);
        return patientPager;
    }

    /**
     * Builds the doctor page with the same footer layout as the patient page, using tags ending in
     * 2; the map argument is not read.
     */
    private View setupDoctorList(View doctorPager, HashMap map) {
        ListView pager_doctor = (ListView) doctorPager.findViewById(R.id.pager_adapter);
        pager_doctor.setCacheColorHint(0);
        doctorUpdateBar = (UpdateBar) doctorPager.findViewById(R.id.update_bar_holder);

        footerDoctor = new LinearLayout(this);
        footerDoctor.setBackgroundResource(R.drawable.patient_listbk);
        footerDoctor.setTag("footer");
        footerDoctor.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        footerDoctor.setGravity(Gravity.CENTER);

        TextView tv1 = new TextView(this);
        tv1.setVisibility(View.VISIBLE);
        tv1.setTag("loadmore2");
        tv1.setText("加载更多");
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor(0xFF000000);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv1.setPadding(10, 20, 10, 20);

        TextView tv2 = new TextView(this);
        tv2.setTag("loading2");
        tv2.setText(R.string.loading);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor(0xFF000000);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv2.setPadding(10, 20, 10, 20);
        tv2.setVisibility(View.GONE);
        ProgressBar pb = new ProgressBar(this);
        pb.setTag("loadingbar2");
        pb.setLayoutParams(new AbsListView.LayoutParams(36, 36));

        footerDoctor.addView(pb);
        footerDoctor.addView(tv1);
        footerDoctor.addView(tv2);

        pager_doctor.addFooterView(footerDoctor, null, true);

        hideDoctorLoading();

        // The doctor page starts a CommentLoadMoreTask rather than the patient page's task.
        CommentLoadMoreTask pr = new CommentLoadMoreTask(this);
        pr.execute();

        pager_doctor.setAdapter(doctorAdapter);

        pager_doctor.setOnItemClickListener(new DoctorCommentsItemClickListener(this));
        pager_doctor.setOnScrollListener(new DoctorCommentsScrollListener(this));
        pager_doctor.setOnTouchListener(new CommentFooterTouchListener(this, pager_doctor));
        pager_doctor.setVisibility(View.VISIBLE);
        return doctorPager;
    }

    /**
     * Builds the all-comments page; unlike the other two, it first hides its empty view and shows
     * the list layout, and it starts a CommentRefreshTask.
     */
    private View setupAllList(View allPager, HashMap map) {

        allEmptyView = (LinearLayout) allPager.findViewById(R.id.emptyview_layout_all);
        allEmptyView.setVisibility(View.GONE);
        allListLayout = (LinearLayout) allPager.findViewById(R.id.pager_adapter_layout);
        allListLayout.setVisibility(View.VISIBLE);

        ListView pager_all = (ListView) allPager.findViewById(R.id.pager_adapter);
        pager_all.setCacheColorHint(0);
        allUpdateBar = (UpdateBar) allPager.findViewById(R.id.update_bar_holder);

        footerAll = new LinearLayout(this);
        footerAll.setBackgroundResource(R.drawable.patient_listbk);
        footerAll.setTag("footer");
        footerAll.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        footerAll.setGravity(Gravity.CENTER);
        TextView tv1 = new TextView(this);
        tv1.setVisibility(View.VISIBLE);
        tv1.setTag("loadmore1");
        tv1.setText("加载更多");
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor(0xFF000000);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv1.setPadding(10, 20, 10, 20);

        TextView tv2 = new TextView(this);
        tv2.setTag("loading1");
        tv2.setText(R.string.loading);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor(0xFF000000);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv2.setPadding(10, 20, 10, 20);
        tv2.setVisibility(View.GONE);
        ProgressBar pb = new ProgressBar(this);
        pb.setTag("loadingbar1");
        pb.setLayoutParams(new AbsListView.LayoutParams(36, 36));

        footerAll.addView(pb);
        footerAll.addView(tv1);
        footerAll.addView(tv2);

        pager_all.addFooterView(footerAll, null, true);
        hideAllLoading();
        CommentRefreshTask pr = new CommentRefreshTask(this);
        pr.execute();

        pager_all.setAdapter(allAdapter);
        pager_all.setOnItemClickListener(new AllCommentsItemClickListener(this));
        pager_all.setOnScrollListener(new AllCommentsScrollListener(this));

        pager_all.setOnTouchListener(new CommentHeaderTouchListener(this, pager_all));
        pager_all.setVisibility(View.VISIBLE);
        return allPager;
    }

    /**
     * Wires page 0 as the all-comments list and page 1 as the doctor list; setupPatientList is not
     * called here.
     */
    private void loadPageViews2() {
        View view1 = (View) pageViews.get(0);
        setupAllList(view1, params);

        View view2 = (View) pageViews.get(1);
        setupDoctorList(view2, params);
    }
}
