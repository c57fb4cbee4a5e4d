/*
 * Builds the request for one page of the pull-to-refresh record list and returns it as an Rx
 * Observable. The method starts from the base map MajorEx supplies and adds fixed service, module
 * and method keys, the phone keyword and the paging values. It then passes the map through
 * MajorEx.securityKeyMethodEnc and hands the returned map to JZApi's refundWalletRecord on
 * Base_Url_Rx.
 */
package com.lanlatro.epark.refund.model;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.refund.entity.RefundRecordEntity;

import java.util.TreeMap;

import rx.Observable;

public class RefundListModel extends PullToRefreshModel {

    @Override
    public Observable<RefundRecordEntity> reqPtrListData(final PtrParamInfo paramInfo, String pageIndex, String pageCout) {
        TreeMap<String, String> tempMap = MajorEx.getTreeMapByVs();
        tempMap.put("method", "getProblemFeedbackList");
        tempMap.put("mebtel", paramInfo.keyword);//手机号
        // member_id copies the value the base map already holds under the key u, so this line
        // depends on getTreeMapByVs having filled it; a missing entry is stored as null.
        tempMap.put("member_id", tempMap.get("u"));
        tempMap.put("service", "WithdrawOrder");
        tempMap.put("module", "cos");
        tempMap.put("isPage", "1");
        tempMap.put("pageIndex", pageIndex);
        tempMap.put("pageSize", pageCout);
        TreeMap<String, String> time = MajorEx.securityKeyMethodEnc(tempMap);
        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx).refundWalletRecord(time);
    }

}
