/*
 * Runs complaint submission in two steps. uploadPic builds a file name and uploads the image
 * through the model; only when the upload response has state 1 does it call roComplaint with that
 * same file name, so the complaint refers to the stored image. roComplaint sends the complaint and
 * reports the outcome to the view through onLoadComplaintTypeSuccess or onLoadComplaintTypeFail.
 * Each Subscription is added to rxManage, and dismissLoading is called on the view when the upload
 * fails.
 */
package com.lanlatro.epark.complaint.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.exception.InvalidException;
import com.ecar.ecarnetwork.http.exception.UserException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.complaint.interfaces.ComplaintTypeContract;
import com.lanlatro.epark.complaint.model.ComplaintTypeModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.io.File;
import java.util.TreeMap;

import rx.Subscription;

public class ComplaintTypePresenter extends BasePresenter<ComplaintTypeContract.ISubView, ComplaintTypeModel> {


    public ComplaintTypePresenter(Activity activity, ComplaintTypeContract.ISubView iView, ComplaintTypeModel model) {
        super(activity, iView, model);
    }


    public void roComplaint(String complainttype, String extend1, String extend2, String picname, String content) {
        Subscription subscription = mModel.roComplaint(complainttype, extend1, extend2, picname, content)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        Log.e("onUserSuccess: ", "111");
                        ComplaintTypePresenter.this.mView.onLoadComplaintTypeSuccess(resBase);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and then the view gets
                        // the failure callback without the cause.
                        super.onError(e);
                        ComplaintTypePresenter.this.mView.onLoadComplaintTypeFail();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
        rxManage.add(subscription);
    }

    public void uploadPic(final String filePath, final String complainttype, final String extend1, final String extend2, final String content) {
        String fileName = "";
        // Tabs, newlines and carriage returns are removed, not replaced by spaces, so a line break
        // between "a" and "b" leaves "ab". content must be non-null, or replaceAll throws.
        final String finalContent = content.replaceAll("[\\t\\n\\r]", "");
        final String finalFileName;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();

                // The name format is feedback_, then the milliseconds, then an underscore, the u
                // value from the map and .jpg. For example, a time of 1712345678901 gives
                // feedback_1712345678901_ followed by the u value and .jpg.
                fileName = "feedback".concat("_").concat(String.valueOf(System.currentTimeMillis())).concat("_").concat(treeMap.get("u")).concat(".jpg");
            } else {
                // A missing file shows a toast and then throws UserException to the caller, so no
                // upload or complaint is sent.
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
                throw new UserException("文件不存在");
            }
        }

        // The final copy lets the anonymous subscriber capture the one name used for both the
        // upload and the complaint.
        finalFileName = fileName;
        Subscription subscription = mModel.upLoadHeadPic(filePath, finalFileName)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(null, null) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        // Only state 1 continues to the complaint submission; any other state
                        // shows a toast and sends nothing further.
                        if (resBase.state == 1) {
                            ComplaintTypePresenter.this.roComplaint(complainttype, extend1, extend2, finalFileName, finalContent);
                        } else {
                            Toast.makeText(ComplaintTypePresenter.this.mContext, "图片提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        ComplaintTypePresenter.this.mView.dismissLoading();
                        super.onUserError(e);
                    }

                    @Override
                    protected void onUnifiedError(CommonException e) {
                        ComplaintTypePresenter.this.mView.dismissLoading();
                        super.onUnifiedError(e);
                    }

                    @Override
                    protected void onCheckNgisFailed(Context mContext, InvalidException e) {
                        // A signature-check failure may still carry a response. A non-null
                        // response with state 1 is handled as a successful upload and triggers the
                        // submission. Otherwise the response's msg is shown when present, the base
                        // handling runs and loading is dismissed.
                        ResBase resBase =e.getResObj();
                        if (resBase == null || resBase.state != 1) {
                            if (resBase != null) {
                                ComplaintTypePresenter.this.mView.showMsg(resBase.msg);
                            }
                            super.onCheckNgisFailed(mContext, e);
                            ComplaintTypePresenter.this.mView.dismissLoading();
                        } else if (resBase instanceof ResBase) {
                            onUserSuccess(resBase);
                        } else {
                            super.onCheckNgisFailed(mContext, e);
                            ComplaintTypePresenter.this.mView.dismissLoading();
                        }
                    }
                });
        rxManage.add(subscription);
    }
}
