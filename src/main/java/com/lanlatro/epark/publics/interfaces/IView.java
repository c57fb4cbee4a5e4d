package com.lanlatro.epark.publics.interfaces;

import com.ecar.ecarnetwork.base.BaseView;
import com.lanlatro.epark.publics.helper.PubDialogHelper;

/**
 * View side of the MVP pairs; extends the network library's view so subscribers can report to it.
 */
public interface IView extends BaseView {
    void showOnlyMsgDialog(Object msg, String tips, PubDialogHelper.PubDialogListener callBack, boolean cancelable);
}
