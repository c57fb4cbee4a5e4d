/*
 * View callbacks for complaint submission: success receives the raw ResBase response, and failure
 * carries no details.
 */
package com.lanlatro.epark.complaint.interfaces;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.interfaces.IView;

public interface ComplaintTypeContract {
    interface ISubView extends IView {
        void onLoadComplaintTypeSuccess(ResBase base);

        void onLoadComplaintTypeFail();
    }
}
