/*
 * Feeds a pull-to-refresh list of unpaid orders for one car plate. reqPtrListData builds a map
 * from MajorEx.getTreeMapByV and adds the getUnpayOrdersByCarPlate method and the plate from the
 * refresh parameters. It returns apiService.reqUnpayOrdersByCarPlate as an rx Observable.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PayOtherRecordModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<ResOrderInfo>> reqPtrListData(PtrParamInfo param, String curPage, String pageSize){
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getUnpayOrdersByCarPlate");//方法名
        // param must be non-null, since carPlate is read from it without a check.
        map.put("carplate", MajorEx.getNotEmptyStr(param.carPlate));//车牌号
        TreeMap<String, String> requestMap = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqUnpayOrdersByCarPlate(requestMap);
    }

}
