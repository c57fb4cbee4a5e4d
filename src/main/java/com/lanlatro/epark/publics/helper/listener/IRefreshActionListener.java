package com.lanlatro.epark.publics.helper.listener;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * Hooks of a pull-to-refresh list into its answers; each may be overridden.
 */
public class IRefreshActionListener {
    protected final boolean enable;

    public IRefreshActionListener(boolean enable) {
        this.enable = enable;
    }

    /** Any successful answer, before its rows are read; returns the answer to read. */
    public ResBaseList onPtrSucEtrData(ResBaseList result) {
        return result;
    }

    /** A successful first page, after {@link #onPtrSucEtrData}. */
    public ResBaseList onPtrSucEtrData2(ResBaseList result) {
        return result;
    }

    /** A successful further page; listData holds the rows shown so far. */
    public ResBaseList onADDPtrSucEtrData(List listData, ResBaseList result) {
        return result;
    }

    /** A failed answer (null when the request itself failed). */
    public void onPtrFailEtrData(ResBaseList result) {
    }

    /** All rows shown after an answer. */
    public void onPtrAllData(List data) {
    }
}
