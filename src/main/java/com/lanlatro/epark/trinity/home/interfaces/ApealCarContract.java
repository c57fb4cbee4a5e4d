/*
 * Defines the view callbacks for a plate appeal. The success path and the failure path both
 * receive the server's ResBase, so the view can read the response either way.
 */
package com.lanlatro.epark.trinity.home.interfaces;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * 车牌申诉
 */

public interface ApealCarContract {
    interface IViewSub extends IView {
        /** 车牌申诉（重新上传照片接口）成功 */
        void onApealCarSuccess(ResBase resBase);
        /** 申诉失败 */
        void onApealCarFail(ResBase resBase);
    }
}
