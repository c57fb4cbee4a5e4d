/*
 * View contract whose single callback receives a loaded ResFeedbackInfo for display; it declares
 * no presenter methods.
 */
package com.lanlatro.epark.complaint.interfaces;

import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface FeedbackDetailsContractNJ {
    interface IViewSub extends IView{

        void showFeedbackInfos(ResFeedbackInfo params);

    }
}
