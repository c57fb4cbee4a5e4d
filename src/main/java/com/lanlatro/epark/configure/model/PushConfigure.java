/*
 * Gson fills this from the configuration's push section: enable switches push, and release and
 * debug each describe one server by host, port and name; absent keys leave enable false and the
 * entries null.
 */
package com.lanlatro.epark.configure.model;

/**
 * Push server settings from res/raw/configure.
 */
public class PushConfigure {
    private boolean enable;
    private PushInfo release;
    private PushInfo debug;

    public boolean isEnable() {
        return enable;
    }

    public PushInfo getRelease() {
        return release;
    }

    public PushInfo getDebug() {
        return debug;
    }

    /**
     * One push server.
     */
    public static class PushInfo {
        private String host;
        private int port;
        private String name;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getName() {
            return name;
        }
    }
}
