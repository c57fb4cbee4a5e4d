/*
 * Checks that the user-agreement link in the protocol dialog of the start screen opens
 * WebViewActivity on the server's agreement page. The test taps the first clickable span of the
 * dialog text, builds the web activity from the intent the start screen launched, and checks its
 * title and the URL its WebView loaded. It then fetches that URL directly to confirm the server
 * serves a page with the expected heading.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.login.ui.activity.StartActivityJZ2;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.server.ParkServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HtmlPresenterTest {
    private static ParkServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void userAgreementLinkOpensTheServersPageInTheWebView() throws Exception {
        StartActivityJZ2 start = Robolectric.buildActivity(StartActivityJZ2.class).setup().get();
        // The protocol dialog is shown while the start screen is set up, so it is already the
        // latest dialog.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The span is clicked directly because Robolectric does not route touches on the text to
        // its spans.
        links[0].onClick(content); // 《用户协议》
        Host.waitFor("the web page", () -> shadowOf(start).peekNextStartedActivity() != null);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();

        String url = server.root() + "/html/userprotocol.html";
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.head_title)).getText().toString());
        // The shadow WebView records the URL it was asked to load. No page is actually rendered.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // With the \A delimiter the Scanner returns the whole response as a single token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>用户协议</h3>"));
        }
    }
}
