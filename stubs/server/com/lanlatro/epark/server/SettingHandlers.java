package com.lanlatro.epark.server;

/**
 * Backend stand-in: the account methods of the Setting screens.
 */
final class SettingHandlers {
    private SettingHandlers() {
    }

    static void register(ParkServer server) {
    }
}
