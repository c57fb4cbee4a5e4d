package com.lanlatro.epark.publics.model;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.entity.CheckPhoneEntity;
import com.lanlatro.epark.http.mode.GetSecurityCodeModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests shared by several screens.
 */
public class PubModel extends BaseModel {

    /**
     * Whether the phone may register.
     */
    public Observable<CheckPhoneEntity> reqPhoneExist(String phone) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "checkPhone");
        map.put("tel", phone);
        return apiService.reqPhoneExist(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Sends an SMS code to the phone; type names what it is for (e.g. "1" register).
     */
    public Observable<GetSecurityCodeModel> reqMsgCode(String phone, String type) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "getSecurityCode");
        map.put("tel", phone);
        map.put("type", type);
        return apiService.reqMsgCode(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Checks the SMS code the user typed against the one sent with codeId.
     */
    public Observable<ResBase> checkMsgCode(String type, String phone, String codeId, String code) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "checkSecurityCode");
        map.put("tel", phone);
        map.put("type", type);
        map.put("securitycodeid", codeId);
        map.put("securitycode", code);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The address of the web page with this flag (e.g. "userprotocol").
     */
    public Observable<com.lanlatro.epark.http.entity.HtmlAddressEntity> reqHtmlAddress(String flag) {
        TreeMap<String, String> map = MajorEx.getTreeMapNoneKey();
        map.put("method", "getHtmlAddress");
        map.put("flag", flag);
        return apiService.reqHtmlAddress(MajorEx.securityKeyMethodEnc(map));
    }
    /**
     * The recharge limits of one payment and the user's balance.
     */
    public Observable<com.lanlatro.epark.http.mode.ResLimitRecharge> reqLimitRecharge() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getRechargeLimit");
        return apiService.reqLimitRecharge(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Tells the service that the promotion with this id was shown.
     */
    public Observable<ResBase> reqActShow(String id) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "actShow");
        map.put("id", id);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The total refunded to the user's phone.
     */
    public Observable<com.lanlatro.epark.parking.entity.ResRefundInfoBean> getCalculateTotalRefundByPhoneNumber() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "getCalculateTotalRefundByPhoneNumber");
        map.put("service", "WalletRefund");
        map.put("refundPhoneNumber", com.lanlatro.epark.db.SettingPreferences.getInstance().getUserPhone());
        return apiService.reqRefundInfo(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The service's parameters of one kind (e.g. "rechargecoupon").
     */
    public Observable<com.lanlatro.epark.publics.bean.ResBaseList<com.lanlatro.epark.publics.bean.ResParameterInfo>> reqParameterList(String type) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getParameterList");
        map.put("type", type);
        return apiService.reqParameterList(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The member's ongoing parking-lot orders.
     */
    public Observable<com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel> getMebPloParkingOrder() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getMebPloParkingOrder");
        return apiService.reqMebPloParkingOrder(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The signed-in user's account, with the wallet balance.
     */
    public Observable<com.lanlatro.epark.http.mode.UserModel> reqUserBalance() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getUserAccount");
        return apiService.reqUserAccount(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * The member's bound plates.
     */
    public Observable<com.lanlatro.epark.http.mode.trinity.BindCarModel> reqBindCarList() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getBindedCarnumList");
        return apiService.getBindCarList(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * A scanned order's detail; isconfirm "1" when the member goes on to pay it.
     */
    public Observable<com.lanlatro.epark.parking.entity.ScanDetailEntity> reqTobePayiedOrderDetailById(String orderid, String isconfirm, String extra, String comid) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getTobePayiedOrderDetailById");
        map.put("orderid", orderid);
        map.put("isconfirm", isconfirm);
        if (extra != null)
            map.put("extra", extra);
        return apiService.reqTobePayiedOrderDetail(MajorEx.securityKeyMethodEnc(MajorEx.getComId(map, comid)));
    }

    /**
     * Whether binding the plate asks for the car's papers.
     */
    public Observable<com.lanlatro.epark.parking.entity.ResCarVeri> reqVeriCar(String plate) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getVeriCarInfo");
        map.put("carplate", plate);
        return apiService.reqVeriCar(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Checks the car's frame and engine numbers.
     */
    public Observable<ResBase> reqVeriCarFrameEngine(String plate, String framenum, String enginenum) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "veriCarFrameEngine");
        map.put("carplate", plate);
        map.put("framenum", framenum);
        map.put("enginenum", enginenum);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Binds the plate (blue, or green for a new energy car), as an appeal when isAppeal.
     */
    public Observable<ResBase> reqBindCar(String carnumber, boolean isAppeal, boolean isEnergy, String picurl, String verifyid) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "bindCarnum");
        map.put("carnumber", carnumber);
        map.put("isAppeal", isAppeal ? "1" : "2");
        map.put("carplatecolor", isEnergy ? "4" : "1");
        if (!android.text.TextUtils.isEmpty(picurl))
            map.put("picurl", picurl);
        if (!android.text.TextUtils.isEmpty(verifyid))
            map.put("verifyid", verifyid);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
