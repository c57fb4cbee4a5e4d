/*
 * Exercises the pay screen for one unpaid month card worth 100 yuan, held by a user whose balance
 * is only 50 yuan. startServer stores the card map on the server, and open() turns the same map
 * into a CardInfo through a Gson round trip to pass as the "data" extra. open() then waits for the
 * balance to load. One test shows the balance option is refused locally, and the other shows
 * WeChat receives the server's pay parameters while the card stays unpaid.
 */
package com.lanlatro.epark.parking.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lanlatro.epark.Host;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.server.ParkServer;
import com.lanlatro.epark.view.ListPayTypeView;
import com.lanlatro.epark.wxapi.ShadowWechatPayHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWechatPayHelper.class)
public class PaySubActivityTest {
    private static ParkServer server;
    private static ParkServer.User user;
    /**
     * The server keeps this same map, so the test can read cardstatus afterwards to see whether
     * anything changed it.
     */
    private static Map<String, Object> card;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.startServer();
        user = server.addUser("13800000091", "钱七", "50");
        card = new LinkedHashMap<>();
        card.put("id", "960");
        card.put("mebid", user.id);
        card.put("carnumber", "鲁Q54321");
        card.put("unitprice", "100");
        card.put("totalprice", "100");
        card.put("months", 1);
        card.put("cardstatus", "1");
        card.put("ishandle", "1");
        server.card.cards.put("960", card);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The pay screen for the unpaid month card, as its details screen starts it (code 134). */
    private static PaySubActivity open() throws InterruptedException {
        // The user is signed in on each open, so the screen's balance request is made for this
        // user.
        SettingPreferences.getInstance().setUser(user.id, user.phone, user.name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySubActivity.class)
                .putExtra("INTENT_FROM_FLAG", 134).putExtra("INTENT_PAY_AMOUNT_FLAG", "100")
                .putExtra("data", new Gson().fromJson(new Gson().toJson(card), CardInfo.class));
        PaySubActivity pay = Robolectric.buildActivity(PaySubActivity.class, intent).setup().get();
        Host.waitForBalance(pay);
        return pay;
    }

    @Test
    public void aShortBalanceIsRefusedBeforeAnyRequest() throws Exception {
        PaySubActivity pay = open();
        // The balance option is the first entry and shows the loaded 50.00 yuan.
        assertEquals("余额支付（余额50.00元）", ((ListPayTypeView) pay.findViewById(R.id.pay_type_list)).getListView().getAdapter().getItem(0));
        int calls = server.calls.size();
        // The amount due is 100 yuan and the balance is 50, so submit stops with the toast; the
        // unchanged call count proves no request was sent.
        pay.findViewById(R.id.pay_submit).performClick();
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());
        // 5000 fen is the untouched 50-yuan balance.
        assertEquals(5000, user.balanceFen);
    }

    @Test
    public void weChatGetsTheServersPayParametersAndTheCardStaysUnpaid() throws Exception {
        ShadowWechatPayHelper.sent = null;
        PaySubActivity pay = open();
        ListView types = pay.<ListPayTypeView>findViewById(R.id.pay_type_list).getListView();
        // Checking item 1 selects the WeChat pay type.
        types.setItemChecked(1, true);
        pay.findViewById(R.id.pay_submit).performClick();
        Host.waitFor("the WeChat request", () -> ShadowWechatPayHelper.sent != null);
        assertTrue(ShadowWechatPayHelper.sent.prepayId.startsWith("wx"));
        assertEquals("wxparkstandin", ShadowWechatPayHelper.sent.appId);
        // It is cleared again because the shadow's static field outlives this test.
        ShadowWechatPayHelper.sent = null;
        // The card keeps its seeded status "1" and the balance is unchanged, since sending the
        // request to WeChat settles nothing on the server.
        assertEquals("1", card.get("cardstatus"));
        assertEquals(5000, user.balanceFen);
    }
}
