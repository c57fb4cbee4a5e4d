/*
 * Holds one process-wide Configure, which init replaces by parsing a raw JSON resource with Gson;
 * until then it is an empty Configure whose sections are all null. Other code reads it through
 * getConfigure. When a section is missing, support() and trinity() return an object whose switches
 * are all false, so callers need no null check. The home and mine getters filter the configured
 * lists anew on each call.
 */
package com.lanlatro.epark.configure;

import android.app.Application;

import com.google.gson.Gson;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.model.PushConfigure;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The flavour's configuration, read once from a raw JSON resource: push server, feature
 * switches, the home and mine menus, and the subclasses that replace base screens.
 */
public class Configurator {
    /**
     * Empty until init runs, so getHome and getMine give empty lists and getSubclass gives null.
     */
    private static Configure configure = new Configure();

    public static void init(Application application, int rawRes) {
        // Try-with-resources closes both the reader and the raw stream whether parsing succeeds or
        // fails; the resource is decoded as UTF-8.
        try (InputStream in = application.getResources().openRawResource(rawRes);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            configure = new Gson().fromJson(reader, Configure.class);
        } catch (Exception e) {
            // A missing resource or malformed JSON stops startup here rather than leaving a
            // half-filled configuration.
            throw new IllegalStateException("bad configure resource", e);
        }
    }

    public static Configure getConfigure() {
        return configure;
    }

    public static Support support() {
        // Returns a new default object on each call, with every switch false, when the JSON has no
        // support section.
        return configure.support != null ? configure.support : new Support();
    }

    public static Trinity trinity() {
        return configure.trinity != null ? configure.trinity : new Trinity();
    }

    /**
     * The whole configuration.
     */
    public static class Configure {
        private PushConfigure push;
        private Support support;
        private Trinity trinity;
        private List<ItemConfigure> home;
        private List<ItemConfigure> mine;
        private Map<String, String> subclass;

        public PushConfigure getPush() {
            return push;
        }

        /**
         * The shown home shortcut items.
         */
        public List<ItemConfigure> getHome() {
            return shown(home);
        }

        /**
         * The shown mine items.
         */
        public List<ItemConfigure> getMine() {
            return shown(mine);
        }

        /**
         * Base class name to subclass name.
         */
        public Map<String, String> getSubclass() {
            return subclass;
        }

        /**
         * Builds a fresh list on each call, keeping only items whose isShow is true; a null list
         * gives an empty one. ItemConfigure starts show at true, so an item without a show key is
         * kept; for three items with the second hidden, two come back.
         */
        private static List<ItemConfigure> shown(List<ItemConfigure> items) {
            List<ItemConfigure> list = new ArrayList<>();
            if (items != null) {
                for (ItemConfigure item : items) {
                    if (item.isShow())
                        list.add(item);
                }
            }
            return list;
        }
    }

    /**
     * Which optional functions the flavour supports.
     */
    public static class Support {
        private boolean needContribute;
        private boolean needDivideInvoiceArea;
        private boolean supportLogoff;
        private boolean supportRecharge;

        public boolean isNeedContribute() {
            return needContribute;
        }

        public boolean isNeedDivideInvoiceArea() {
            return needDivideInvoiceArea;
        }

        public boolean isSupportLogoff() {
            return supportLogoff;
        }

        public boolean isSupportRecharge() {
            return supportRecharge;
        }
    }

    /**
     * Road parking switches.
     */
    public static class Trinity {
        private boolean supportAndOpenRoadParking;
        private boolean showNotOpenPrompt;

        public boolean isSupportAndOpenRoadParking() {
            return supportAndOpenRoadParking;
        }

        public boolean isShowNotOpenPrompt() {
            return showNotOpenPrompt;
        }
    }
}
