/*
 * Walks the offline-map screen through one city's download. It checks that the download is refused
 * while external storage is not mounted, then starts, pauses and resumes it until it completes,
 * and finally deletes it. Progress advances with main-looper time, so idleFor moves the simulated
 * clock by a set amount and each expected percentage follows from that amount: 600 ms reaches 30%,
 * and a further 3 s after resuming reaches completion.
 */
package com.lanlatro.epark.near.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfflineMapActivityTest {

    @Test
    public void theCityDownloadsWithProgressAndCanBeRemoved() {
        OfflineMapActivity activity = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        TextView start = activity.findViewById(R.id.start_btn);
        // The storage state is not mounted yet, so this first click only shows the SD-card toast
        // and starts nothing.
        start.performClick();
        assertEquals("请检查SD卡是否可用!", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start.performClick();
        assertEquals("暂停", start.getText().toString());
        TextView progress = activity.findViewById(R.id.progress_details);
        // The download's progress updates are scheduled on the main looper, so nothing moves until
        // the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("30%", progress.getText().toString());
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());

        // The second click pauses. The label turns to continue, and a whole second of looper time
        // leaves the progress at 30%, which shows the scheduled updates have stopped.
        start.performClick();
        assertEquals("继续", start.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("30%", progress.getText().toString());

        start.performClick();
        // Three seconds is enough for the remaining 70% at this rate, so the finished state, the
        // remove panel and the full size text all appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("已完成!", progress.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remove_view).getVisibility());
        assertEquals("( 11.7M/11.7M )", ((TextView) activity.findViewById(R.id.download_size_tx)).getText().toString());

        activity.findViewById(R.id.button_delete).performClick();
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        // Confirming the prompt deletes the map. It shows the deleted toast, resets the progress
        // to 0% and brings the start button back.
        dialog.findViewById(R.id.prompt_sub).performClick();
        assertEquals("您已删除离线地图", ShadowToast.getTextOfLatestToast());
        assertEquals("0%", progress.getText().toString());
        assertEquals(View.VISIBLE, start.getVisibility());
    }
}
