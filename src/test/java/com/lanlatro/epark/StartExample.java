package com.lanlatro.epark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.login.ui.activity.StartActivityJZ2;
import com.lanlatro.epark.server.ParkServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start command: starts the backend stand-in, launches the launcher activity with the
 * manifest's application, taps "agree" on the first-launch protocol dialog as a user would, and
 * follows each screen that comes up, printing its class and visible texts and saving a PNG under
 * target/screens/. Run with {@code mvn -B test -Dtest=StartExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ParkSubApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static ParkServer server;

    /** Before the application starts, so that it reads the stand-in's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        server.addAdvert("3", 3);
        server.setService("0539-0000000", "8:00-18:00");
    }

    @Test
    public void start() throws Exception {
        try {
            Activity activity = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, "01-start");
            // The dialog is optional here: when none is showing, the flow goes straight to waiting
            // for the advert.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), "02-protocol");
                dialog.findViewById(R.id.protocol_ok).performClick();
            }
            View timing = activity.findViewById(R.id.layout_start_timing);
            // Runs up to 500 rounds of about 20 ms each, roughly ten seconds, until the timing
            // layout shows or the activity finishes. Either one ends the wait, and neither is
            // asserted.
            for (int i = 0; i < 500 && timing.getVisibility() != View.VISIBLE && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // A short pause and one more idle give the advert time to draw before it is saved.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, "03-advert");
            // Follows at most three further screens, saved as 04- to 06- with their class names.
            // The loop stops early once no activity is started.
            for (int screen = 3; screen < 6; screen++) {
                Intent next = null;
                for (int i = 0; i < 100 && next == null; i++) {
                    // idleFor moves the looper clock on by 100 ms each round, so timed posts can
                    // fire. 100 rounds cover ten seconds of that clock.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null)
                    break;
                // Builds the started class with the same intent, which hands it the extras the
                // previous screen set.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                show(activity, String.format("%02d-%s", screen + 1, cls.getSimpleName()));
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        print(activity.getClass().getName(), decor);
        save(decor, name);
    }

    private static void print(String what, View root) {
        StringBuilder sb = new StringBuilder();
        texts(root, sb);
        System.out.println("[screen] " + what + ":" + sb);
    }

    private static void texts(View v, StringBuilder sb) {
        // Skips a hidden or gone view together with its whole subtree, so only text on screen is
        // printed.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static void save(View view, String name) throws Exception {
        // A view not yet laid out has no size, and Bitmap.createBitmap rejects a zero width or
        // height, so such a view is not saved.
        if (view.getWidth() == 0 || view.getHeight() == 0)
            return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[screen] saved " + out);
    }
}
