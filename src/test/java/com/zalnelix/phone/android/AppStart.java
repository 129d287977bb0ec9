/*
 * Walks the first-run screens in order; each is reached through next from the one before and
 * pictured with show before or after its taps. show lets the UI run a few frames, collects every
 * visible non-empty text depth-first and prints them on one line. It then draws the decor view
 * into an ARGB bitmap and writes it as a PNG numbered by the shot counter. collect skips a hidden
 * view together with all its children.
 */
package com.zalnelix.phone.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.activitys.Home;
import com.zalnelix.phone.android.tumor.activitys.User_Identify_First;
import com.zalnelix.phone.android.tumor.activitys.User_Identify_Second;
import com.zalnelix.phone.android.tumor.activitys.User_Identify_Third;
import com.zalnelix.phone.android.tumor.activitys.Welcome;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test of its own; run by name: mvn -q test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false). With the backend stand-in running, it launches Welcome
 * with the launcher Intent and follows the first run as a user would: a doctor, oncology, a
 * deputy chief physician, lung and breast cancer, then Home. Each screen's visible texts are
 * printed and its picture saved as target/appstart-N-Screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends TumorTestCase {

    /**
     * Incremented before use, so the first picture is numbered 1 and the file names sort in the
     * order the screens were shown.
     */
    private int shot = 0;

    @Test
    public void start() throws IOException {
        Welcome welcome = start(Welcome.class, launcherIntent());
        show(welcome);
        User_Identify_First first = next(welcome, User_Identify_First.class);
        show(first);
        first.findViewById(R.id.option_one).performClick();
        User_Identify_Second second = next(first, User_Identify_Second.class);
        show(second);
        second.findViewById(R.id.option_one).performClick();
        // The second screen is pictured twice, before and after its first option is tapped, so
        // both states are kept.
        show(second);
        second.findViewById(R.id.option_two).performClick();
        User_Identify_Third third = next(second, User_Identify_Third.class);
        ((CheckBox) third.findViewById(R.id.tumorTypeOne)).setChecked(true);
        ((CheckBox) third.findViewById(R.id.tumorTypeTwo)).setChecked(true);
        show(third);
        third.findViewById(R.id.confirmBtn3).performClick();
        Home home = next(third, Home.class);
        show(home);
    }

    private void show(Activity activity) throws IOException {
        // Five calls to frames before the view tree is read, so the pictures and texts reflect a
        // laid-out screen.
        for (int i = 0; i < 5; i++) {
            frames();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height, as a view not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third picture, taken of the second identify screen, is
        // target/appstart-3-User_Identify_Second.png.
        File file = new File("target", "appstart-" + (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so returning here drops
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
