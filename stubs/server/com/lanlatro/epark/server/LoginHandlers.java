package com.lanlatro.epark.server;

/**
 * Backend stand-in: the account methods of the Login screens.
 */
final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(ParkServer server) {
    }
}
