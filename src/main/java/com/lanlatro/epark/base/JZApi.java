/*
 * Declares the Retrofit service behind the app's Rx requests. Every operation is a GET to the same
 * relative path "data", so the server operation is chosen only by the query parameters. Each
 * method differs just in the Java type the response body is parsed into. Model classes fill a
 * TreeMap whose "method" entry names the server operation, pass it through
 * MajorEx.securityKeyMethodEnc, and hand the result to a proxy from
 * ApiBox.createService(JZApi.class, HttpUrl.Base_Url_Rx). Because the map is a TreeMap, Retrofit
 * appends the query pairs in ascending key order, and a request is sent only once its Observable
 * is subscribed to.
 */
package com.lanlatro.epark.base;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.entity.AdvertiseData;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.BackPayCouponEntity;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.entity.MonthCardInvoiceList;
import com.lanlatro.epark.entity.PayConfigList;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.merchant.entity.CansellTicketResBaseList;
import com.lanlatro.epark.merchant.entity.MerchantRecordItemEntity;
import com.lanlatro.epark.merchant.entity.ParkNameEntity;
import com.lanlatro.epark.merchant.entity.ParkTicketEntity;
import com.lanlatro.epark.merchant.entity.QREntity;
import com.lanlatro.epark.merchant.entity.SendSuccessEntity;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.parking.entity.ParkPlotPayEntity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.refund.entity.RefundRecordEntity;
import com.lanlatro.epark.refund.entity.RefundResult;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.entity.CouponHistoryEntity;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;
import com.lanlatro.epark.trinity.home.entity.PloOrderPriceInfo;
import com.lanlatro.epark.trinity.home.entity.ResParkLotPayInfo;

import java.util.TreeMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface JZApi {

    @GET("data")
    Observable<ResBase> cancelWithdrawOrder(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> updateOrSubmitWithdrawOrder(@QueryMap(encoded = true) TreeMap<String, String> map);


    @GET("data")
    Observable<ResBaseList<CardInfo>> getCardList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * The response type is shared: CardApplyModel.addMonthCard and
     * CardDetailsModel.getMonthCardPayInfo both call this with different "method" values, and both
     * results are parsed into one CardInfo.
     */
    @GET("data")
    Observable<CardInfo> getCardInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * ArrearsModel reuses this for the isArrears, isArrearsAndIsLimitRoad and
     * isArrearsAndIsLimitPlo operations; the "method" entry in the map decides which one runs, not
     * this Java name.
     */
    @GET("data")
    Observable<ArrearsResultInfo> isArrears(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Serves both CardCantonModel's area list and CardSectionModel's section list, and both are
     * parsed into CardSectionInfo items.
     */
    @GET("data")
    Observable<ResBaseList<CardSectionInfo>> getSectionList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<CardTypeInfo>> getCardTypeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<RefundResult> refundWalletMoney(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<RefundRecordEntity> refundWalletRecord(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BackPayCouponEntity> reqCheckCouponBycouponno(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResCouponEntitySub>> reqMebCouponList2(@QueryMap(encoded = true) TreeMap<String, String> map);

    @Deprecated
    @GET("data")
    Observable<ResBaseList<ResCouponEntitySub>> reqMebCouponList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<DetailInfo> applyInvoiceOrderDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<MonthCardInvoiceList> reqNoInvoiceCardOrder(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResCouponEntity> reqUsableCoupon(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResFeedbackInfo> reqFeedbackInfos(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> roComplaint(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<MerchantInfo> getMerchantByUserPhone(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<MerchantRecordItemEntity>> getTicketOrderList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ParkTicketEntity>> getTicketList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ParkNameEntity>> getparkList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<CansellTicketResBaseList> getCanSellTicketsList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<QREntity> getQRImage(@QueryMap(encoded = true) TreeMap<String, String> map);

    /* parking 停车缴费 start */
    @GET("data")
    Observable<ParkPlotPayEntity> getNopayOrderById4Road(@QueryMap TreeMap<String, String> params);
    /* parking 停车缴费 end  */

    /**
     * 缴费配置项数据列表请求
     */
    @GET("data")
    Observable<PayConfigList> reqPayConfigList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<SendSuccessEntity> manualSendTicket(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ExchangeCoupon> activeCouponCard(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<CouponHistoryEntity>> getActiveCouponCardList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BindCarResult> reqUnBindCar(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BindCarDetail> getApplyDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<AdvertiseData> getShowInfo(@QueryMap(encoded = true) TreeMap<String, String> map);


    @GET("data")
    Observable<ResParkLotPayInfo> toContributePay(@QueryMap TreeMap<String, String> params);

    @GET("data")
    Observable<ResBaseList<PloCardInfo>> getPloCardList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Parking-lot counterpart of getCardInfo, parsed into PloCardInfo; PloCardApplyModel.addCard
     * reads its submission result through here.
     */
    @GET("data")
    Observable<PloCardInfo> getPloCardInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<PloOrderPriceInfo> getLotsOrderPriceByCoupon(@QueryMap(encoded = true) TreeMap<String, String> map);


    @GET("data")
    Observable<ResBaseList<PloSearchInfo>> getPloSearchInfoList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PloCardApplyModel.getCardTypeList sends its "getCardTypeList" request through this method.
     */
    @GET("data")
    Observable<ResBaseList<PloCardTypeInfo>> getPloCardTypeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Each list item arrives as a bare String rather than an entity object.
     */
    @GET("data")
    Observable<ResBaseList<String>> getComplaintTypeEntity(@QueryMap(encoded = true) TreeMap<String, String> map);
}
