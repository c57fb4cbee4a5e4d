package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;

/**
 * Base of the parking-lot record detail: the subclass shows the record it is started with.
 */
public abstract class RecordParkLotDetailActivity extends BasisActivity<BasePresenter> {
}
