/*
 * Drives the share editor from two entries. From the list's new-share button, an empty text must
 * be refused and no server row added. From an ACTION_SEND intent, another app passes a text and a
 * PNG. On that second editor, an emoticon is added by handing Emotions' result back by hand, and a
 * location by simulating a fix on LocationManager; then the share is posted. The checks read the
 * new share_shares row, the image ShareEndpoints keeps under its sid, and the latest list where it
 * comes first. The row is removed at the end.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.share.ShareListsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.zhufu.Emotions;
import com.zalnelix.phone.android.zhufu.R;

import backend.ShareEndpoints;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Writing a share with text, a photo, an emoticon and the location. */
public class ShareEditorTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusesAnEmptyTextThenPostsTextPhotoEmoticonAndLocation() throws Exception {
        // Writes nickname and avatar as well as id and name, which `loginAs` alone does not set.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_userid", "1002")
                .putString("login_username", "wangyisheng").putString("login_usernickname", "王医生")
                .putString("login_useravatar", "http://phone.usercenter.example/usercenter/avatar/1002.png").commit();
        // Location permissions are granted before any editor starts, so the point button can
        // receive fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The starting row count; the posted share is later read at this index.
        int before = server.table("share_shares").size();

        // From the list's new-share button: an empty text is refused.
        ZalnelixShare list = start(ZalnelixShare.class, new Intent(app, ZalnelixShare.class));
        list.btnRight.performClick();
        ShareEditor empty = start(ShareEditor.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // Each toolbar button must have a real size after setup, so it is laid out and shown.
        for (int id : new int[] {R.id.share_editor_at, R.id.share_editor_camera, R.id.share_editor_face,
                R.id.share_editor_pic, R.id.share_editor_point, R.id.share_editor_topic}) {
            View button = empty.findViewById(id);
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }
        empty.btnRight.performClick();
        // The refusal is a notice on the screen, and the table keeps its count.
        assertTrue(empty.isShowNotify());
        assertEquals("请输入分享内容", ((TextView) empty.findViewById(R.id.base_notify_message)).getText().toString());
        assertEquals(before, server.table("share_shares").size());

        // Another app sends a photo with a text.
        File photo = new File(app.getCacheDir(), "sent.png");
        // A 64×48 bitmap of one colour, written as PNG to the cache directory and sent as a file
        // Uri in EXTRA_STREAM.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2e8b57);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app, ShareEditor.class).setType("image/png")
                .putExtra(Intent.EXTRA_TEXT, "今天的检查结果很好").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        ShareEditor editor = start(ShareEditor.class, send);
        // The post waits until the editor has made its upload file from the sent stream.
        waitFor(() -> editor.imageUpload != null && editor.imageUpload.exists());

        // An emoticon picked from Emotions.
        editor.findViewById(R.id.share_editor_face).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        Emotions emotions = start(Emotions.class, pick.intent);
        GridView faces = (GridView) emotions.findViewById(R.id.emo_faces);
        // A null view at position 0 picks the first emoticon, which the content check below shows
        // as "[f1]".
        faces.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities on its own, so Emotions' result
        // code and intent are handed to the editor here.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(emotions).getResultCode(), shadowOf(emotions).getResultIntent());

        // The location, from the fix Android's LocationManager gives.
        editor.findViewById(R.id.share_editor_point).performClick();
        // A GPS fix at 31.23, 121.47 with 10 m accuracy and the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // `mLocation` is set once the editor has received the simulated fix.
        waitFor(() -> editor.mLocation != null);

        editor.btnRight.performClick();
        waitFor(editor::isFinishing);
        assertEquals(before + 1, server.table("share_shares").size());
        JsonObject posted = server.table("share_shares").get(before);
        assertEquals("1002", posted.get("uid").getAsString());
        // The emoticon goes in at the cursor, which the sent text leaves at its start.
        assertEquals("[f1]今天的检查结果很好", posted.get("content").getAsString());
        // Coordinates are stored as "latitude,longitude" with the values given above.
        assertEquals("31.23,121.47", posted.get("coords").getAsString());
        // The uploaded photo is kept under the new share's sid.
        assertNotNull(ShareEndpoints.IMAGES.get(posted.get("sid").getAsString()));

        // The latest list now shows it first.
        ZalnelixShare latest = start(ZalnelixShare.class, new Intent(app, ZalnelixShare.class).putExtra("type", 0).putExtra("name", "全部"));
        waitFor(() -> latest.mShares.size() > 0);
        assertEquals(posted.get("sid").getAsString(), ((Share) latest.mShares.get(0)).sid);
        // Removes the posted row so the table size other tests read is back to the fixture's.
        server.table("share_shares").remove(posted);
    }
}
