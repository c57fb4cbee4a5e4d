/*
 * Robolectric tests of plate binding, run against a local ParkServer that is started once per
 * class and emptied of plates before each test. The helpers work the bind form: they type on its
 * custom keyboard and feed it a JPEG as the camera's answer. Another helper opens the plate list,
 * waits for its rows, and taps the first one. The tests cover binding from the keyboard, unbinding
 * from the list's sheet, and the single add row with no plates. They also cover completing a plate
 * with a photo, appealing a plate held by another user, and the review detail with its unbind.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.server.PlateHandlers;
import com.lanlatro.epark.view.CarKeyboardView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlatesTest {
    private static ParkServer server;
    private static ParkServer.User user;
    /**
     * Owns the plate that the appeal test tries to bind.
     */
    private static ParkServer.User other;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000071", "李四", "0");
        other = server.addUser("13800000072", "王五", "0");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The camera and storage permissions are granted before each test, because the photo steps
        // start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // aUserWithoutPlatesStillGetsTheAddRow relies on this, and the row positions checked in
        // the other tests assume only the plates each test adds.
        server.plates.plates.clear();
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass gives a component to intents built as new Intent(), and it retargets intents
        // taken from other screens to cls.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Taps a plate cell and types on the plate keyboard (shown 500 ms after the screen opens). */
    private static void type(BindPlatesActivitySub activity, String keys) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((ViewGroup) activity.findViewById(R.id.group_car_num)).getChildAt(1).performClick();
        // The keyboard is held in a private field that the test reads by reflection.
        CarKeyboardView keyboard = ReflectionHelpers.getField(activity, "carKeyboardView");
        for (char c : keys.toCharArray()) {
            // The keyboard is measured and laid out again before every key, so the search below
            // sees the keys that are visible right now.
            keyboard.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            keyboard.layout(0, 0, 480, keyboard.getMeasuredHeight());
            key(keyboard, String.valueOf(c)).performClick();
        }
    }

    /**
     * A depth-first search for a visible TextView with exactly this text; hidden subtrees are
     * skipped whole, and null comes back if nothing matches.
     */
    private static View key(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * The first shown dialog that is still showing and contains a prompt_sub button; dialogs that
     * were dismissed earlier are skipped.
     */
    private static Dialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.prompt_sub) != null)
                return d;
        }
        return null;
    }

    /**
     * Takes the next started activity off the queue and checks its class, so each call consumes
     * one intent.
     */
    private static Intent next(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Takes a photo through the screen's camera button and the camera's answer. */
    private static void takePhoto(BindPlatesActivitySub activity) throws Exception {
        // Tapping the image opens the source choice, and idling lets it appear before the camera
        // option is tapped.
        activity.findViewById(R.id.imageview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tocamera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is given an output URI, and the test writes the photo to that location
        // itself.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the provider serves the app's cache folder
        try (FileOutputStream f = new FileOutputStream(new File(activity.getCacheDir(), out.getLastPathSegment()))) {
            // An 800 by 600 blank bitmap at JPEG quality 90 gives the screen a real file to
            // upload.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        // The camera's answer arrives as RESULT_OK with no data, so the screen reads the photo
        // from the file written above.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Leaves the started-activity queue empty, so a later next() sees only what the bind step
        // starts.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The plate list with its rows laid out, its first row tapped. */
    private static BindCarListActivity list() throws Exception {
        BindCarListActivity list = start(BindCarListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.bind_plates_recycler_view);
        // The adapter counts the user's plates plus one add row; for example, one plate gives two
        // items.
        Host.waitFor("the plates", () -> rv.getAdapter().getItemCount() == server.plates.of(user.id).size() + 1);
        // A RecyclerView has no child views until it is measured and laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        return list;
    }

    @Test
    public void listShowsPlatesAndBindsANewOneFromTheKeyboard() throws Exception {
        server.plates.add(user.id, "鲁Q88888", "2", "4");
        BindCarListActivity list = list();
        // Drops the screen that the first-row tap in list() started.
        shadowOf(list).clearNextStartedActivities();
        RecyclerView rv = list.findViewById(R.id.bind_plates_recycler_view);
        // The list shows the plate with a middle dot after the first two characters.
        assertEquals("鲁Q·88888", ((TextView) rv.getChildAt(0).findViewById(R.id.page_bind_plates_number)).getText().toString());
        assertEquals("已绑定", ((TextView) rv.getChildAt(0).findViewById(R.id.status)).getText().toString());

        // Row 1 is the add row, because the user has one plate.
        rv.getChildAt(1).performClick();
        BindPlatesActivitySub bind = start(BindPlatesActivitySub.class, next(list, BindPlatesActivitySub.class));
        bind.findViewById(R.id.cargreen).performClick();
        // The province 鲁 is already filled in, so six keys leave the number one character short
        // and the button stays disabled.
        type(bind, "A12345");
        assertFalse(bind.findViewById(R.id.btn_add_car).isEnabled());
        type(bind, "6");
        // The seventh key completes 鲁A123456.
        bind.findViewById(R.id.btn_add_car).performClick();
        Host.waitFor("the bind", () -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent success = next(bind, BindSuccessActivity.class);
        assertEquals("绑定成功", success.getStringExtra("msg"));
        // A cancelled result from the success screen still closes the bind form.
        shadowOf(bind).receiveResult(success, Activity.RESULT_CANCELED, null); // back from the success screen
        assertTrue("the bind form closes", bind.isFinishing());
        // The new plate comes after the one added at the start of the test.
        PlateHandlers.Plate p = server.plates.of(user.id).get(1);
        assertEquals("鲁A123456", p.carnumber);
        assertEquals("4", p.carplatecolor);

        // 解绑 on the first row: the sheet closes and the list follows the server
        p.isverified = "3"; // the server now lists the new plate as 未绑定
        // The first row now holds the new plate, whose bind button opens the bottom sheet.
        rv.getChildAt(0).findViewById(R.id.bind).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView actions = sheet.findViewById(R.id.bottom_pop_list);
        assertEquals("解绑", actions.getAdapter().getItem(0));
        actions.performItemClick(null, 0, 0);
        // Each poll lays out the list again, so that rows rebuilt after the server reply exist as
        // child views.
        Host.waitFor("the list without the plate", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            // Two children are the remaining plate and the add row.
            return !sheet.isShowing() && rv.getChildCount() == 2 && "鲁A·123456".equals(
                    ((TextView) rv.getChildAt(0).findViewById(R.id.page_bind_plates_number)).getText().toString());
        });
        assertEquals("鲁A123456", server.plates.of(user.id).get(0).carnumber);
        assertEquals("去认证", ((TextView) rv.getChildAt(0).findViewById(R.id.bind)).getText().toString()); // not the row's old 解绑
    }

    @Test
    public void aUserWithoutPlatesStillGetsTheAddRow() throws Exception {
        // Opened with no plates bound at all.
        BindCarListActivity list = start(BindCarListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.bind_plates_recycler_view);
        Host.waitFor("the limit", () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            // With no plates, the only row is the add row, and its text states the three-plate
            // limit.
            return rv.getChildCount() == 1 && "最多只能绑定3个车牌".equals(
                    ((TextView) rv.getChildAt(0).findViewById(R.id.item_bind_plates_btn_text)).getText().toString());
        });
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void completingAPlateUploadsThePhotoThenBinds() throws Exception {
        PlateHandlers.Plate p = server.plates.add(user.id, "鲁B12345", "1", "5");
        // The extras open the form on an existing plate record, so the bind updates that record
        // instead of creating a new one.
        Intent intent = new Intent().putExtra(BindPlatesActivitySub.CARNUMS, p.carnumber)
                .putExtra(BindPlatesActivitySub.COLOR_PLATES, 1).putExtra("canModifyCar", true).putExtra("verifyid", p.id);
        BindPlatesActivitySub bind = start(BindPlatesActivitySub.class, intent);
        // The photo area is shown, and the button stays disabled until a photo is taken.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.containerview).getVisibility());
        assertFalse(bind.findViewById(R.id.btn_add_car).isEnabled());
        takePhoto(bind);
        assertTrue(bind.findViewById(R.id.btn_add_car).isEnabled());
        bind.findViewById(R.id.btn_add_car).performClick();
        Host.waitFor("the bind", () -> shadowOf(bind).peekNextStartedActivity() != null);
        next(bind, BindSuccessActivity.class);
        assertEquals("1", p.isverified);
        // The uploaded image is stored under the plate's picurl.
        assertTrue(server.files.get(p.picurl).length > 0);
    }

    @Test
    public void aPlateOfAnotherUserLeadsToAnAppealWithAPhoto() throws Exception {
        server.plates.add(other.id, "鲁C55555", "1", "4");
        BindPlatesActivitySub bind = start(BindPlatesActivitySub.class, new Intent());
        // Binding a plate held by another user is refused, and a prompt is shown.
        type(bind, "C55555");
        bind.findViewById(R.id.btn_add_car).performClick();
        Host.waitFor("the refusal", () -> prompt() != null);
        prompt().findViewById(R.id.prompt_sub).performClick();
        // The prompt's button starts the form again for a result, with isappeal set to "1".
        Intent appeal = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals("1", appeal.getStringExtra("isappeal"));

        // The appeal intent is reopened as a new bind form, which titles itself 提交申诉.
        BindPlatesActivitySub appealScreen = start(BindPlatesActivitySub.class, appeal);
        assertEquals("提交申诉", ((TextView) appealScreen.findViewById(R.id.head_title)).getText().toString());
        takePhoto(appealScreen);
        appealScreen.findViewById(R.id.btn_add_car).performClick();
        // The appeal gives the user a plate record of their own.
        Host.waitFor("the appeal", () -> server.plates.of(user.id).size() == 1);
        PlateHandlers.Plate p = server.plates.of(user.id).get(0);
        assertEquals("1", p.isverified);
        // Step 1 of the review flow is the appeal, and its result is 1.
        assertEquals("提交申诉", p.flow.get(1).get("name"));
        assertEquals(1, p.flow.get(1).get("result"));
    }

    @Test
    public void detailShowsTheReviewStepsAndUnbinds() throws Exception {
        // Status "3" is listed as 未绑定.
        PlateHandlers.Plate p = server.plates.add(user.id, "鲁D66666", "1", "3");
        // A stored one-byte file for picurl lets the detail show the photo.
        server.files.put("d.jpg", new byte[]{1});
        p.picurl = "d.jpg";
        BindCarListActivity list = list();
        RecyclerView rv = list.findViewById(R.id.bind_plates_recycler_view);
        assertEquals("未绑定", ((TextView) rv.getChildAt(0).findViewById(R.id.status)).getText().toString());
        // Reviewed only after the list has loaded, so the detail's 已绑定 shows that the detail
        // fetches the plate again from the server.
        server.plates.review(p.id, "4", "");
        HasBindActivity detail = start(HasBindActivity.class, next(list, HasBindActivity.class));
        RecyclerView flow = detail.findViewById(R.id.recycleview);
        // The detail loads asynchronously, and the review flow has two steps.
        Host.waitFor("the detail", () -> flow.getAdapter().getItemCount() == 2);
        assertEquals("鲁D66666", ((TextView) detail.findViewById(R.id.carnumber)).getText().toString());
        assertEquals("已绑定", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pic1).getVisibility());

        detail.findViewById(R.id.unbind).performClick();
        // The detail closes once the unbind succeeds.
        Host.waitFor("the unbind", detail::isFinishing);
        assertTrue(server.plates.of(user.id).isEmpty());
    }

}
