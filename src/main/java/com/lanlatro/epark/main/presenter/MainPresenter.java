package com.lanlatro.epark.main.presenter;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IModel;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * Presenter of the main screen; {@link #hasBacks} is set by a first back press, so that a second
 * one within two seconds leaves the app.
 */
public class MainPresenter extends BasePresenter<IView, IModel> {
    public static boolean hasBacks;
}
