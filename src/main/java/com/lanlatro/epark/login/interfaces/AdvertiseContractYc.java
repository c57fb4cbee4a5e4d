/*
 * Declares the view callbacks an advertisement screen implements: one gets the loaded data, the
 * full list and the picked entry, and the other signals failure.
 */
package com.lanlatro.epark.login.interfaces;

import com.lanlatro.epark.entity.AdvertiseData;
import com.lanlatro.epark.entity.AdvertiseInfo;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.List;

public interface AdvertiseContractYc {
    interface IViewSub extends IView {
        void onAdvertiseResult(AdvertiseData advertiseData, List<AdvertiseInfo> weightList, AdvertiseInfo validResult);

        void onAdvertiseError();
    }
}
