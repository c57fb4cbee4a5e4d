/*
 * Declares the view method through which a loaded feedback, with any reply, reaches the detail
 * screen.
 */
package com.lanlatro.epark.mine.interfaces;

import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface FeedbackDetailsContract {
    /**
     * The feedback detail screen.
     */
    interface IViewSub extends IView {
        void showFeedbackInfo(ResFeedbackInfo r);
    }
}
