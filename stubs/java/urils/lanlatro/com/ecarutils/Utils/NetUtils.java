package urils.lanlatro.com.ecarutils.Utils;

import android.content.Context;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * Stand-in for the maker's utility library (ecarutils): the network state helper. {@link #init}
 * keeps the bus it reports on and the application context.
 */
public class NetUtils {

    private static RxBus sBus;
    private static Context sContext;

    public static void init(RxBus bus, Context context) {
        sBus = bus;
        sContext = context != null ? context.getApplicationContext() : null;
    }
}
