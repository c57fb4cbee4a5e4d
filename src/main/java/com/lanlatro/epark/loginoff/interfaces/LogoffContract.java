package com.lanlatro.epark.loginoff.interfaces;

import com.lanlatro.epark.publics.interfaces.IView;

public interface LogoffContract {
    interface IViewSub extends IView {
        /**
         * The SMS code is on its way to the phone.
         */
        void onCodeSent();

        /**
         * The account is logged off; msg is the server's result.
         */
        void onLogoffSuccess(String msg);
    }
}
