/*
 * Uploads a plate verification picture, then submits the plate binding request through the model
 * with the uploaded file name. The five-argument uploadPic resets the upload state and uploads as
 * file index 1. When the server answers state 1, the stored name goes to reqUnBindCar with type 0,
 * which forwards a BindCarResult to the view. fileName1 and isupload1 are shared between the
 * upload callback and that submit step. On a failed bind, the error result is filled with the
 * request's values before it reaches the view.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.exception.InvalidException;
import com.ecar.ecarnetwork.http.exception.UserException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;

import java.io.File;
import java.util.TreeMap;

import rx.Subscription;

public class BindPlatesPresenterSub extends BasePresenter<BindPlatesContractSub.IViewSub, BindPlatesModelSub> {

    public BindPlatesPresenterSub(Activity context, BindPlatesContractSub.IViewSub view, BindPlatesModelSub bindPlatesModelSub) {
        super(context, view, bindPlatesModelSub);
    }

    /**
     * 请求绑定车牌
     *
     * @param bindCarInfo
     */
    public void reqUnBindCar(final BindCarInfo bindCarInfo, final String carplatecolor, final String verifyid, final String isAppeal, final String filename1, int type) {
        // Sends the row's plate number with the given color, id, appeal flag and file name; a null
        // row sends nothing. With type 1 the view only sees the server message. Any other type
        // attaches filename1 to the result and calls onBindSuccess.
        if (bindCarInfo == null) return;
        final String plateNumber = bindCarInfo.getCarnumber();
        Subscription subscribe = mModel.reqUnBindCar(plateNumber, carplatecolor, verifyid, isAppeal, filename1)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarResult>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarResult resBase) {
                        if (type != 1) {
                            resBase.filename1 = filename1;
                            mView.onBindSuccess(resBase);
                        } else {
                            mView.showMsg(resBase.msg);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        // Failure details reach the view only when type is not 1 and the error
                        // carries a BindCarResult; the base error handling has already run by
                        // then.
                        if (type != 1 && e.getResObj() != null && BindCarResult.class.isInstance(e.getResObj())) {
                            BindCarResult resObj = (BindCarResult) e.getResObj();
                            if (resObj == null || resObj.verifyid == null) {
                                resObj.verifyid = verifyid;
                            }
                            // The request's color, file name and plate are copied onto the error
                            // result, so onBindFail receives the values this call was made with.
                            resObj.carplatecolor = carplatecolor;
                            resObj.filename1 = filename1;
                            resObj.plateNumber = plateNumber;
                            mView.onBindFail(resObj);
                        }
                    }
                });
        rxManage.add(subscribe);
    }

    /**
     * Name of the uploaded picture for index 1. It is set only after the server accepts the upload
     * and is read when the bind request is sent.
     */
    private String fileName1;
    /**
     * True once the index 1 upload succeeds; reset to false, along with fileName1, at the start of
     * each five-argument uploadPic.
     */
    private boolean isupload1;

    public void uploadPic(String bmpPath, BindCarInfo bindCarInfo, String carplatecolor, String verifyid, String isAppeal) {
        isupload1 = false;
        fileName1 = null;
        uploadPic(bmpPath, bindCarInfo, carplatecolor, verifyid, isAppeal, 1);

    }

    public void uploadPic(String bmpPath, BindCarInfo bindCarInfo, String carplatecolor, String verifyid, String isAppeal, int fileindex) {
        // The plate number supplies the file name prefix.
        String loginID = bindCarInfo.getCarnumber();
        final String fileName;
        // An empty path skips the file check and uploads with an empty file name.
        if (!TextUtils.isEmpty(bmpPath)) {
            // 判断文件是否存在
            File file = new File(bmpPath);
            // A missing file shows a toast and throws UserException out of this call, so no upload
            // subscription is created.
            if (!file.exists()) {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                throw new UserException("文件不存在");
            }
            TreeMap<String, String> map = MajorEx.getTreeMapByV();
            // For example, plate AB123, index 1, current millis T and the "u" entry U of
            // MajorEx.getTreeMapByV() give AB1231_T_U.jpg, with plate and index joined without a
            // separator.
            fileName = loginID.concat("" + fileindex).concat("_").concat(String.valueOf(System.currentTimeMillis())).concat("_").concat(map.get("u")).concat(".jpg");
        } else {
            fileName = "";
        }
        Subscription uploadSubscribe = mModel.upLoadHeadPic(bmpPath, fileName).compose(RxUtils.getScheduler(true, mView)).subscribe(new BaseSubscriberEx<ResBase>(null, null) {
            @Override
            protected void onUserSuccess(ResBase resBase) {
                // Only state 1 counts as an accepted upload. Index 1 then records its name, and
                // the bind request is sent with type 0, so the view gets onBindSuccess or
                // onBindFail. Any other state hides loading and shows a failure toast.
                if (resBase.state == 1) {
                    if (fileindex == 1) {
                        isupload1 = true;
                        fileName1 = fileName;
                    }
                    if (isupload1)
                        reqUnBindCar(bindCarInfo, carplatecolor, verifyid, isAppeal, fileName1, 0);
                } else {
                    mView.dismissLoading();
                    Toast.makeText(BindPlatesPresenterSub.this.mContext, "图片提交失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onUserError(CommonException e) {
                // Each error path hides loading itself, before or after the base handling.
                mView.dismissLoading();
                super.onUserError(e);
            }

            @Override
            protected void onUnifiedError(CommonException e) {
                mView.dismissLoading();
                super.onUnifiedError(e);
            }


            @Override
            protected void onCheckNgisFailed(Context mContext, InvalidException e) {
                ResBase resObj = e.getResObj();
                // The server message is shown only when a response exists and its state is not 1;
                // loading is hidden after the base handling.
                if (resObj != null && resObj.state != 1) {
                    mView.showMsg(resObj.msg);
                }
                super.onCheckNgisFailed(mContext, e);
                mView.dismissLoading();


            }
        });
        rxManage.add(uploadSubscribe);
    }
}
