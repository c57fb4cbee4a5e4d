package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;

/**
 * The detail of a road-side parking record; the flavour's subclass shows it.
 */
public abstract class RecordRoadDetailActivity extends BasisActivity<BasePresenter> implements View.OnClickListener {

    public abstract void setData(StopRecodeInfoNew data);
}
