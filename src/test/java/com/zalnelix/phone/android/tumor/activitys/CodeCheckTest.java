/*
 * Checks that the code screen sends nothing for an empty code and shows no toast, and that a
 * filled code is posted to tumor.php, comes back refused with the failure toast and leaves the
 * code layout hidden.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The code check stays in force; the stand-in refuses every code. */
public class CodeCheckTest extends TumorTestCase {

    @Test
    public void everyCodeIsRefusedAndAnEmptyOneIsNotSent() {
        // As Mainmore's row opens it.
        Code_Check_Activity check = start(Code_Check_Activity.class, new Intent(app(), Code_Check_Activity.class));
        // The request count taken before the tap shows whether the empty submit sent anything.
        int before = server.requests("/tumor.php").size();
        check.findViewById(R.id.code_commit).performClick();
        // frames lets pending UI work run, so a late toast or request would show up before the
        // asserts run.
        frames();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests("/tumor.php").size());

        ((EditText) check.findViewById(R.id.code_edit)).setText("A1B2C3");
        check.findViewById(R.id.code_commit).performClick();
        waitUntil(() -> "验证码有误或检测网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, check.findViewById(R.id.code_Layout).getVisibility());
        // The request at index before is the first one sent after counting, and it carries the
        // typed code as its code parameter.
        assertEquals("A1B2C3", server.requests("/tumor.php").get(before).param("code"));
    }
}
