/*
 * Defines the callbacks a plate-binding view gets. These cover bind success and failure with the
 * BindCarResult, a report on the bound-plate count against a limit, and the certificate-photo
 * upload result. They also include whether any plates exist, a list refresh and unbind success.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;

public interface BindPlatesContractSub {
    interface IViewSub extends IView {
        void onBindSuccess(BindCarResult result);
        void onBindFail(BindCarResult result);
        void onOverBindPlatesCount(boolean cannot, int limit, int usedCount);
        //上传证件照成功回调 回调执行成功 下一步绑定车牌
        void onBindPlateSuccess(ResBase baseInfo);
        void notifyBindPlates(boolean anyPlates);

        void notifyDataSetChanged();

        void onUnBindPlateSuccess();
    }
}
