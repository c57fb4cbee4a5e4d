package com.lanlatro.epark.publics.helper.listener;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * Hooks of a screen into the loads of its pull-to-refresh list; each does nothing by default.
 */
public class IRefreshActionListener {

    /**
     * Every caller passes true; the flag is not read.
     */
    public IRefreshActionListener(boolean flag) {
    }

    /**
     * A refresh (first page) answered; the returned result is the one listed.
     */
    public ResBaseList onPtrSucEtrData(ResBaseList result) {
        return result;
    }

    /**
     * A load failed; result is the server's answer, or null when none came.
     */
    public void onPtrFailEtrData(ResBaseList result) {
    }

    /**
     * The whole list after each successful load.
     */
    public void onPtrAllData(List list) {
    }
}
