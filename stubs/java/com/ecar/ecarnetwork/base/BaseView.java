package com.ecar.ecarnetwork.base;

/**
 * Stand-in for the maker's network library (ecarnetwork): the view a request reports to. It shows
 * and hides the loading indicator around a call and shows the message of a failed call. The app's
 * own {@code IView} extends it.
 */
public interface BaseView {
    void showLoading();

    void dismissLoading();

    void showMsg(String msg);
}
