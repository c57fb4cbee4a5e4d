/*
 * A Retrofit interface whose methods each issue one backend call. They all share the relative path
 * "data", so which operation runs depends only on the query map's entries, while the declared
 * return type picks the class the answer is parsed into. With encoded = true, Retrofit puts keys
 * and values into the URL as given without percent-encoding them, so callers must encode them
 * first. Each map is a TreeMap, so its entries are iterated in sorted key order. uploadPic is the
 * one multipart POST, sent to a full address.
 */
package com.lanlatro.epark.publics.http.api;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.entity.CheckPhoneEntity;
import com.lanlatro.epark.http.entity.LoginRegisterInfo;
import com.lanlatro.epark.http.mode.GetSecurityCodeModel;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;

import java.util.TreeMap;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Calls of the main backend: every call is a GET of {@code data} with the signed query map.
 */
public interface ApiService {

    /**
     * As with every Retrofit rx call, the request is made only when the returned Observable is
     * subscribed.
     */
    @GET("data")
    Observable<BaseInfoModel> reqBaseInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<UserModel> reqUserAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Parsed only into the common ResBase envelope, with no payload type of its own.
     */
    @GET("data")
    Observable<ResBase> reqBase(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<CheckPhoneEntity> reqPhoneExist(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<GetSecurityCodeModel> reqMsgCode(@QueryMap(encoded = true) TreeMap<String, String> map);

    // account: login, register, password

    @GET("data")
    Observable<LoginRegisterInfo> reqLogin(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * reqLogin and reqRegister share LoginRegisterInfo as their answer type.
     */
    @GET("data")
    Observable<LoginRegisterInfo> reqRegister(@QueryMap(encoded = true) TreeMap<String, String> map);

    // account: settings, personal info, logoff, web pages

    @GET("data")
    Observable<com.lanlatro.epark.mine.entity.ResAutoPay> reqAutoPay(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Answers with HtmlAddressEntity, the type whose title and url HtmlPresenter opens in
     * WebViewActivity.
     */
    @GET("data")
    Observable<com.lanlatro.epark.http.entity.HtmlAddressEntity> reqHtmlAddress(@QueryMap(encoded = true) TreeMap<String, String> map);

    // parking lots

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel> reqMebPloParkingOrder(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * ResCouponList is its own answer class, not a ResBaseList.
     */
    @GET("data")
    Observable<com.lanlatro.epark.mine.entity.ResCouponList> reqMebCouponList(@QueryMap(encoded = true) TreeMap<String, String> map);

    // nearby parks

    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.http.mode.trinity.NearInfo>> reqNearParks(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.trinity.BindCarModel> getBindCarList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Answers with a plain ResBase, so success or failure is all the caller gets back.
     */
    @GET("data")
    Observable<ResBase> reqUnBindCar(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResPark> reqBerthState(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * reqBerthState and reqApplyRenew both parse into ResPark, while the price answer has its own
     * ResParkPrice class.
     */
    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResParkPrice> reqParkPrice(@QueryMap(encoded = true) TreeMap<String, String> map);
    // invoices

    @GET("data")
    Observable<com.lanlatro.epark.mine.entity.ResElectronicInvoiceList> reqInvoicingPlansGroupByCanton(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Answers wrapped in ResBaseList keep their rows in data, the field that PtrMvpHelper and
     * PullToRefreshPresenter read for each page.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.mine.entity.ResInvoiceRecordEntity>> reqInvoiceRecord(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Like reqUnBindCar, this answers with a bare ResBase.
     */
    @GET("data")
    Observable<ResBase> reqComplaint(@QueryMap(encoded = true) TreeMap<String, String> map);


    // wallet, recharge, refund

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResLimitRecharge> reqLimitRecharge(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRefundInfoBean> reqRefundInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Each row is a ResParameterInfo holding one name and its value, both strings.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.publics.bean.ResParameterInfo>> reqParameterList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRechargeRecord> reqRechargeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * reqRecharge, reqChargeNum, payOrderUnderway and prepaymentParkingPay all parse into
     * ResRechargeSubMoney, so one handler type fits all four answers.
     */
    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRechargeSubMoney> reqRecharge(@QueryMap(encoded = true) TreeMap<String, String> map);

    // pay

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRechargeSubMoney> reqChargeNum(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRechargeSubMoney> payOrderUnderway(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResRechargeSubMoney> prepaymentParkingPay(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResPark> reqApplyRenew(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Answers with a bare ResBase, unlike the other payment calls.
     */
    @GET("data")
    Observable<ResBase> reqArrearsPay(@QueryMap(encoded = true) TreeMap<String, String> map);

    // arrears (back pay)

    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResBackDetail> reqBackDetails(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * ResBackRecord is its own answer class rather than a ResBaseList of rows.
     */
    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResBackRecord> reqBackListData(@QueryMap(encoded = true) TreeMap<String, String> map);

    // feedback

    /** Uploads a file (the part) to url with the signed map in the query. */
    @Multipart
    @POST
    Observable<ResBase> uploadPic(@Url String url, @QueryMap(encoded = true) TreeMap<String, String> map, @Part MultipartBody.Part file);

    /**
     * Feedback rows come as ResFeedbackInfo inside the ResBaseList data list.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.mine.entity.ResFeedbackInfo>> reqFeedbackList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.http.mode.StopRecodeInfoNew>> reqParkRecords(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * getSubstituteOrders and reqParkRecords share the row type StopRecodeInfoNew.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.http.mode.StopRecodeInfoNew>> getSubstituteOrders(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * A list answer in ResBaseList form, its rows being ResOrderInfo.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.parking.entity.ResOrderInfo>> reqUnpayOrdersByCarPlate(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * ResCarPlateList is a dedicated answer class, not a ResBaseList.
     */
    @GET("data")
    Observable<com.lanlatro.epark.http.mode.ResCarPlateList> reqCarList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo> reqCarLifeDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * The car-life list and detail calls each have their own answer class, ResCarLifeListInfo and
     * ResCarLifeDetailtInfo.
     */
    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResCarLifeListInfo> reqCarLifeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.SelectCityEntity> reqCityList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResContributeRecord> reqContributeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Rows come as ParkConsuInfo in the ResBaseList data list.
     */
    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.http.mode.ParkConsuInfo>> reqListNews(@QueryMap(encoded = true) TreeMap<String, String> map);

    // ongoing road orders

    @GET("data")
    Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo>> reqMebParkingOrder(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Parsed into ScanDetailEntity.
     */
    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ScanDetailEntity> reqTobePayiedOrderDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Parsed into ResCarVeri.
     */
    @GET("data")
    Observable<com.lanlatro.epark.parking.entity.ResCarVeri> reqVeriCar(@QueryMap(encoded = true) TreeMap<String, String> map);
}
