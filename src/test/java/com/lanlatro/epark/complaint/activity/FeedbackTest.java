/*
 * Exercises the feedback screens against a local ParkServer: the hub's unread badge and its link
 * to the complaint form, a complaint with a gallery photo that is sent, stored and shown in its
 * detail, and the history list, whose replied entry is marked read when opened. One user is added
 * for the class. Before each test that user is signed in, the server's complaints are emptied and
 * the unread count zeroed, so every test starts with no feedback.
 */
package com.lanlatro.epark.complaint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.complaint.model.ComplaintTypeModel;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.FeedbackHandlers;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static ParkServer server;
    private static ParkServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000012", "张三", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        server.feedback.complaints.clear();
        user.unreadcnt = 0;
    }

    /**
     * Builds the activity from the intent exactly as given and runs it through setup.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hubShowsTheUnreadRepliesAndOpensTheComplaint() throws Exception {
        user.unreadcnt = 12;
        // As the Mine tab opens it: with the count it knows (0), refreshed from the account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivitySub.class).putExtra("count", 0);
        FeedbackActivitySub hub = open(FeedbackActivitySub.class, intent);
        View badge = hub.findViewById(R.id.item_mine_striking);
        Host.waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        // Twelve unread replies exceed what the badge shows, so it reads "9+".
        assertEquals("9+", text(hub, R.id.item_mine_striking));

        hub.findViewById(R.id.feedback_complaint).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ComplaintActivitySub.class.getName(), next.getComponent().getClassName());
        // The started intent is opened to check the form's title.
        assertEquals("我要反馈", text(open(ComplaintActivitySub.class, next), R.id.head_title));
    }

    @Test
    public void complaintWithPhotoIsSentAndKept() throws Exception {
        ComplaintActivitySub c = open(ComplaintActivitySub.class, new Intent());
        View submit = c.findViewById(R.id.complain_btn);
        // Chooses the park category, which is sent later as type "7", and idles so its handlers
        // run.
        c.findViewById(R.id.park).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) c.findViewById(R.id.edit1)).setText("东门停车场");
        ((EditText) c.findViewById(R.id.edit_complaint)).setText("收费不对");
        // With the first detail and the text filled but the second detail empty, submit stays off.
        assertFalse(submit.isEnabled());
        // The second detail typed last enables the submit button.
        ((EditText) c.findViewById(R.id.edit2)).setText("鲁Q12345");
        assertTrue(submit.isEnabled());
        // The counter shows the typed length over the limit: four characters give "4/300".
        assertEquals("4/300", text(c, R.id.editnumber));
        // Without the text it is refused again.
        ((EditText) c.findViewById(R.id.edit_complaint)).setText("");
        assertFalse(submit.isEnabled());
        ((EditText) c.findViewById(R.id.edit_complaint)).setText("收费不对");

        // A picture from the gallery.
        shadowOf(Looper.getMainLooper()).idle();
        // The image tap opens a chooser; its item 1 starts a pick for result, captured next.
        c.findViewById(R.id.image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        // A real 40 by 30 JPEG in the cache dir, returned as the picked URI, gives the screen a
        // file it can decode.
        File photo = new File(c.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The delete icon appears once a picture is attached.
        assertEquals(View.VISIBLE, c.findViewById(R.id.deleteimage).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        // The form finishes itself after a successful send.
        Host.waitFor("the complaint sent", c::isFinishing);
        FeedbackHandlers.Complaint sent = server.feedback.complaints.get(0);
        assertEquals("7", sent.type);
        assertEquals("东门停车场", sent.extend1);
        assertEquals("鲁Q12345", sent.extend2);
        assertEquals("收费不对", sent.content);
        // The upload is named with a number and the user's id, and its bytes reach the server's
        // file store.
        assertTrue(sent.picname.matches("feedback_\\d+_" + user.id + "\\.jpg"));
        assertTrue(server.files.get(sent.picname).length > 0);

        // Its detail shows the picture, which opens full size.
        FeedbackDetailsActivitySub detail = open(FeedbackDetailsActivitySub.class, new Intent().putExtra("id", sent.id));
        Host.waitFor("the detail", () -> text(detail, R.id.feedback_details_self_content).equals("我：收费不对"));
        // There is no reply yet, so the reply block stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.feedback_details_reply_layout).getVisibility());
        detail.findViewById(R.id.image1).performClick();
        // Tapping the picture starts a viewer with the file's server URL.
        assertEquals(server.root() + "/file/" + sent.picname, shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void historyListsTheComplaintAndItsDetailShowsTheReply() throws Exception {
        // Files the complaint straight through the model and blocks for its first result, so no
        // form is needed.
        new ComplaintTypeModel().roComplaint("5", null, null, null, "路灯坏了").toBlocking().first();
        // A reply on complaint id "1" raises the user's unread count to one, as asserted next.
        server.feedback.reply("1", "已修好");
        assertEquals(1, user.unreadcnt);

        FeedbackHistoryActivitySub history = open(FeedbackHistoryActivitySub.class, new Intent());
        // The pull-to-refresh wrapper holds the RecyclerView that has the rows.
        RecyclerView list = ((com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView)
                history.findViewById(R.id.feedback_history_recycler_view)).getRefreshableView();
        Host.waitFor("the history", () -> list.getChildCount() == 1);
        assertEquals("路灯坏了", ((TextView) list.getChildAt(0).findViewById(R.id.item_feedback_content)).getText().toString());
        // The entry's state label shows it has been replied to.
        assertEquals("已回复", ((TextView) list.getChildAt(0).findViewById(R.id.item_feedback_state)).getText().toString());

        list.getChildAt(0).performClick();
        FeedbackDetailsActivitySub detail = open(FeedbackDetailsActivitySub.class, shadowOf(history).getNextStartedActivity());
        Host.waitFor("the reply", () -> text(detail, R.id.feedback_details_reply_content).equals("回复：已修好"));
        assertEquals("我：路灯坏了", text(detail, R.id.feedback_details_self_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.feedback_details_reply_layout).getVisibility());
        // Without a picture the image view is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.image1).getVisibility());
        // Read: no longer counted as unread.
        assertEquals(0, user.unreadcnt);

        // Opened without an id, the detail closes.
        FeedbackDetailsActivitySub none = open(FeedbackDetailsActivitySub.class, new Intent());
        // Without an id the detail finishes at once and shows an error toast.
        assertTrue(none.isFinishing());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
