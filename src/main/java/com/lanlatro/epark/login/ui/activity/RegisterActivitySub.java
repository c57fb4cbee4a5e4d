/*
 * Overrides the shared click handler so it requests the HTML address for privacypolicy.
 */
package com.lanlatro.epark.login.ui.activity;

public final class RegisterActivitySub extends RegisterActivity {

    @Override
    public void onViewClicked() {
        reqHtmlAddress("privacypolicy");
    }
}
