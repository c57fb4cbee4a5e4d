/*
 * Runs the plate-binding screen: the user types a plate number on a popup plate keyboard, picks a
 * blue, yellow or green plate tab and, in some modes, attaches a photo before submitting. The
 * static to overloads put extras on the intent, and initData reads them into car_color_type,
 * canModifyCar, verifyid, carNums, isappeal and fromtype. Those fields decide which color tabs
 * show, whether the number is editable, and whether submitting uploads a photo or sends the number
 * alone. carplatecolor, carplatecolorName, carNums and imagefile1 are shared state that
 * setSubBtnBg reads to fill the preview texts and to enable the submit button. Presenter outcomes
 * come back through onBindSuccess and onBindFail, which can relaunch this screen in another mode.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PopupWindowHelper;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.trinity.home.dialog.DialogCamera;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;
import com.lanlatro.epark.trinity.home.presenter.BindPlatesPresenterSub;
import com.lanlatro.epark.trinity.home.presenter.ImagePresenter;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.image.ImageGlider;
import com.lanlatro.epark.trinity.utils.ImageUploadUtils;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;
import com.lanlatro.epark.trinity.widget.TextFiltrationView;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.CarKeyboardView;
import com.lanlatro.epark.view.GroupCarNumView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 绑定车牌
 */
@RuntimePermissions
public final class BindPlatesActivitySub extends BasisActivity<BindPlatesPresenterSub> implements
        BindPlatesContractSub.IViewSub, ImageUploadUtils.Callback {
    /**
     * Each key is the fully qualified class name plus a suffix, so it cannot match an equally
     * named extra of another class.
     */
    public static final String EXTRA_BIND_GO = BindPlatesActivitySub.class.getName() + "EXTRA_BIND_GO";
    public static final String EXTRA_PLATE_LIST = BindPlatesActivitySub.class.getName() + "EXTRA_PLATE_LIST";
    public static final String EXTRA_PLATE_CHANGE = BindPlatesActivitySub.class.getName() + "EXTRA_PLATE_CHANGE";

    /**
     * Plate color codes carried in the COLOR_PLATES extra. Blue 1, yellow 2 and green 4 equal the
     * carplatecolor strings "1", "2" and "4" sent to the presenter. ALLCOLOR_PLATES is the default
     * when the extra is absent.
     */
    public static final int BLUE_PLATES = 0x0001;
    public static final int YELLOW_PLATES = 0x0002;
    public static final int ALLCOLOR_PLATES = 0x0003;
    public static final int GREEN_PLATES = 0x0004;
    public static final String COLOR_PLATES = BindPlatesActivitySub.class.getName() + "COLOR_PLATES";
    public static final String CARNUMS = BindPlatesActivitySub.class.getName() + "CARNUMS";
    /**
     * When fromtype equals 100, initData shows only the tab for the passed color. onBindFail and
     * showBindFailDialog pass the literal 100 for this mode.
     */
    public static final int FROMTYPE_WANSHAN = 100;
    /**
     * REBIND_REQUEST is the request code used when this screen is started for a result.
     * BIND_REQUEST tags BindSuccessActivity, and onActivityResult closes this screen when that
     * request returns.
     */
    public static final int REBIND_REQUEST = 1002;
    public static final int BIND_REQUEST = 1003;
    TextFiltrationView headRightText;
    TextView headTitle;
    ImageFiltrationView headRightScreen;
    TextView headLeftTv;
    TextView headRightTv;
    ImageFiltrationView headRightShareBlack;
    ImageFiltrationView headRightBtn;
    ImageFiltrationView backBtn;
    ImageView rightBtn;
    ImageFiltrationView menuBtn;
    ImageFiltrationView closeBtn;
    @BindView(R.id.head_right_add)
    ImageView headRightAdd;
    @BindView(R.id.head_right_search)
    ImageView headRightSearch;
    @BindView(R.id.btn_add_car)
    Button btnSubmit;
    @BindView(R.id.group_car_num)
    GroupCarNumView mGroupCarNumView;
    @BindView(R.id.bluecar)
    TextView bluecar;
    @BindView(R.id.indicatorblue)
    View indicatorblue;
    @BindView(R.id.bluelayout)
    LinearLayout bluelayout;
    @BindView(R.id.yellowcar)
    TextView yellowcar;
    @BindView(R.id.indicatoryellow)
    View indicatoryellow;
    @BindView(R.id.yellowlayout)
    LinearLayout yellowlayout;
    @BindView(R.id.cargreen)
    TextView cargreen;
    @BindView(R.id.indicatorgreen)
    View indicatorgreen;
    @BindView(R.id.greenlayout)
    LinearLayout greenlayout;
    @BindView(R.id.imageview)
    ImageView imageView1;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.topic)
    View topic;
    @BindView(R.id.tocamera)
    View tocamera;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.bind_car_add_view)
    View mLayoutBindPlates;
    @BindView(R.id.containerview)
    RelativeLayout containerview;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    private ImagePresenter imagePresenter;
    /**
     * Kept in the same order as provinces, so index i holds the two-character region name for the
     * abbreviation provinces[i]. For example, index 5 pairs "山东" with "鲁".
     */
    private String[] provincesFuName = {"北京", "上海", "浙江", "苏州", "广东", "山东", "山西", "河北", "河南", "四川", "重庆", "辽宁", "吉林", "黑龙", "安徽", "湖北", "湖南", "江西", "福建", "陕西", "甘肃", "宁夏", "内蒙", "天津", "贵州", "云南", "广西", "海南", "青海", "新疆", "西藏"};
    /**
     * Color code and display name sent and shown for the selected tab. They start as blue until a
     * tab click or setTabColor changes them.
     */
    private String carplatecolor = "1";
    private String carplatecolorName = "蓝牌";
    private String[] provinces = {"京", "沪", "浙", "苏", "粤", "鲁",
            "晋", "冀", "豫", "川", "渝", "辽", "吉", "黑",
            "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁",
            "蒙", "津", "贵", "云", "桂", "琼", "青", "新", "藏"};
    /**
     * Created on the first showKeyboard call, together with mHelper and mRootView.
     */
    private CarKeyboardView carKeyboardView;
    private PopupWindowHelper mHelper;
    private View mRootView;
    private DialogCamera dialogCamera;
    private ImageUploadUtils mImageUploadUtils;
    private BottomPopViewUtil utilBottomPop;
    /**
     * Set to imageView1 when the photo area is tapped. It is handed to ImageUploadUtils as the
     * tag, so onResult receives it back as obj.
     */
    View currentview;
    /**
     * Photo to upload. It stays null until onResult receives a file for R.id.imageview.
     */
    private File imagefile1;
    private int car_color_type;
    private String verifyid;

    private String carNums;

    /**
     * "1" switches the title to the appeal text and sends flag "1" instead of "2" to uploadPic.
     */
    private String isappeal;
    private int fromtype;
    /**
     * Defaults to true when the extra is missing. False locks the number view and removes its
     * click listener.
     */
    private boolean canModifyCar;


    /**
     * Launches without extras, so initData falls back to ALLCOLOR_PLATES, an editable number, a
     * null plate and fromtype 0.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, Subclass.getClass(BindPlatesActivitySub.class)));
    }

    public static void to(Context context, int colorPlates, String carNums) {
        Intent intent = new Intent(context, Subclass.getClass(BindPlatesActivitySub.class));
        intent.putExtra(COLOR_PLATES, colorPlates);
        intent.putExtra(CARNUMS, carNums);
        context.startActivity(intent);
    }

    /**
     * Started for a result under REBIND_REQUEST. Passing canModifyCar false together with a plate
     * number opens a locked number with the photo container shown.
     */
    public static void to(Activity activity, String carNums, int carColor, boolean canModifyCar, String verifyid) {
        Intent intent = new Intent(activity, Subclass.getClass(BindPlatesActivitySub.class));
        intent.putExtra(CARNUMS, carNums);
        intent.putExtra(COLOR_PLATES, carColor);
        intent.putExtra("canModifyCar", canModifyCar);
        intent.putExtra("verifyid", verifyid);
        activity.startActivityForResult(intent, REBIND_REQUEST);
    }

    /**
     * Adds fromtype. Passing FROMTYPE_WANSHAN (100) limits the tabs to the one for carColor.
     */
    public static void to(Activity activity, String carNums, int carColor, boolean canModifyCar, String verifyid, int fromtype) {
        Intent intent = new Intent(activity, Subclass.getClass(BindPlatesActivitySub.class));
        intent.putExtra(CARNUMS, carNums);
        intent.putExtra(COLOR_PLATES, carColor);
        intent.putExtra("canModifyCar", canModifyCar);
        intent.putExtra("verifyid", verifyid);
        intent.putExtra("FROMTYPE", fromtype);
        activity.startActivityForResult(intent, REBIND_REQUEST);
    }

    /**
     * Adds isappeal. "1" opens the appeal variant of the screen.
     */
    public static void to(Activity activity, String carNums, int carColor, boolean canModifyCar, String verifyid, int fromtype, String isappeal) {
        Intent intent = new Intent(activity, Subclass.getClass(BindPlatesActivitySub.class));
        intent.putExtra(CARNUMS, carNums);
        intent.putExtra(COLOR_PLATES, carColor);
        intent.putExtra("canModifyCar", canModifyCar);
        intent.putExtra("verifyid", verifyid);
        intent.putExtra("FROMTYPE", fromtype);
        intent.putExtra("isappeal", isappeal);
        activity.startActivityForResult(intent, REBIND_REQUEST);
    }

    public static void to(Context context, int fromtype) {
        Intent intent = new Intent(context, Subclass.getClass(BindPlatesActivitySub.class));
        intent.putExtra("FROMTYPE", fromtype);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_trinity_activity_bind_plates;
    }

    @Override
    public void initPresenter() {
        // The activity is passed both as the context and as the IViewSub that receives the bind
        // results.
        mPresenter = new BindPlatesPresenterSub(this, this, new BindPlatesModelSub());
        imagePresenter = new ImagePresenter(this);
    }

    private void initcamera() {

        // Photos are cropped to a 654:368 aspect, about 1.78:1. The compress target is 300 * 1024
        // = 307200 bytes. This runs from initView before any photo action, since onViewClicked and
        // showcamera call mImageUploadUtils without a null check.
        mImageUploadUtils = new ImageUploadUtils(this, this);
        mImageUploadUtils.setCrop(true);
        mImageUploadUtils.setCompressFileSize(300 * 1024);
        mImageUploadUtils.setCropAspectX(654);
        mImageUploadUtils.setCropAspectY(368);
    }

    @Override
    protected void initData() {
        // Each extra has a default: ALLCOLOR_PLATES for color, true for canModifyCar, 0 for
        // FROMTYPE, and null for the strings.
        car_color_type = getIntent().getIntExtra(COLOR_PLATES, ALLCOLOR_PLATES);
        canModifyCar = getIntent().getBooleanExtra("canModifyCar", true);
        verifyid = getIntent().getStringExtra("verifyid");
        carNums = getIntent().getStringExtra(CARNUMS);
        isappeal = getIntent().getStringExtra("isappeal");
        fromtype = getIntent().getIntExtra("FROMTYPE", 0);
        // A passed plate number shows the photo container. From then on setSubBtnBg requires a
        // photo, and reqBindCar takes the upload path.
        if (carNums != null) {
            containerview.setVisibility(View.VISIBLE);
        }
        // Only BLUE, YELLOW and GREEN have cases. ALLCOLOR_PLATES (3) or any other value leaves
        // the tab visibility as the layout has it.
        if (fromtype == FROMTYPE_WANSHAN) {
            switch (car_color_type) {
                case BLUE_PLATES:
                    greenlayout.setVisibility(View.GONE);
                    yellowlayout.setVisibility(View.GONE);
                    bluelayout.setVisibility(View.VISIBLE);
                    break;
                case YELLOW_PLATES:
                    greenlayout.setVisibility(View.GONE);
                    yellowlayout.setVisibility(View.VISIBLE);
                    bluelayout.setVisibility(View.GONE);
                    break;
                case GREEN_PLATES:
                    greenlayout.setVisibility(View.VISIBLE);
                    yellowlayout.setVisibility(View.GONE);
                    bluelayout.setVisibility(View.GONE);
                    break;
            }
        }
        mGroupCarNumView.setEnabled(canModifyCar);
        // When the number is locked and fromtype is not 100, its length picks the tabs. A
        // 7-character plate such as "京A12345" shows blue and yellow and hides green. An
        // 8-character plate shows only green and forces car_color_type to 4 (GREEN_PLATES), so
        // setTabColor selects the green tab. Other lengths change nothing.
        if (!canModifyCar && carNums != null && fromtype != FROMTYPE_WANSHAN) {
            switch (carNums.length()) {
                case 7:
                    greenlayout.setVisibility(View.GONE);
                    yellowlayout.setVisibility(View.VISIBLE);
                    bluelayout.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    greenlayout.setVisibility(View.VISIBLE);
                    yellowlayout.setVisibility(View.GONE);
                    bluelayout.setVisibility(View.GONE);
                    car_color_type = 4;
                    break;
            }
        }
        mLayoutBindPlates.setVisibility(View.GONE);
        mLayoutBindPlates.setVisibility(View.VISIBLE);
        // The keyboard opens 500 ms later, and only for an editable number. showKeyboard's
        // isFinishing check covers the case where the screen closes within that delay.
        if (canModifyCar)
            mLayoutBindPlates.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 500);

        boolean isShow = mLayoutBindPlates.getVisibility() == View.VISIBLE;
        // Presets the first cell to "鲁". setTabColor also calls setFirstContent with the first
        // character of a passed plate.
        mGroupCarNumView.setFirstContent("鲁", isShow);
        SettingPreferences setPre = SettingPreferences.getInstance();
        Arrays.asList(provincesFuName).indexOf(setPre.getProvince());
    }

    @Override
    public void initView() {

        // The null check is redundant with "1".equals, which already returns false for null.
        if (isappeal != null && "1".equals(isappeal)) {
            AppUiUtil.initTitleLayout("提交申诉", this, true, null);
        } else {
            AppUiUtil.initTitleLayout("绑定车牌", this, true, null);
        }

        // setTabColor applies car_color_type to the tabs and fills in a passed plate number. It
        // relies on initcamera having run, because it ends in setSubBtnBg.
        initcamera();
        setTabColor();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // carNums is the value setSubBtnBg last copied from the number view, which happens
                // after each keyboard action and tab change.
                reqBindCar(carNums);
            }
        });
        mGroupCarNumView.setCarNumClick(new GroupCarNumView.IGroupCarNumClick() {
            @Override
            public void onClickNum(int index) {
                // Opens the keyboard if needed, then hands it the tapped cell index through
                // setKeyboard.
                showKeyboard();
                carKeyboardView.setKeyboard(index);
            }
        });
        // A locked number loses its cell listener, so taps no longer open the keyboard.
        if (!canModifyCar) {
            mGroupCarNumView.setCarNumClick(null);
        }
        // Sets the submit button's starting state from the prefilled number and the photo state.
        setSubBtnBg();
        UMAnalyzer.onEvent(mContext, "Bound_page");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 7 goes to onBindPlateSuccess, whose body is empty here.
        if (resultCode == RESULT_OK && requestCode == 7) {
            onBindPlateSuccess(null);
        }
        // Returning from BindSuccessActivity closes this screen whatever the result code.
        if (BIND_REQUEST == requestCode) {
            // 关闭当前页面
            finish();
        }
        // Every result is also forwarded to ImageUploadUtils, which is how camera, gallery and
        // crop results reach onResult.
        if (mImageUploadUtils != null) {
            mImageUploadUtils.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PermissionsDispatcher helper routes the grant outcome to showcamera or toGallery, or
        // to the denied or never-ask handlers below.
        BindPlatesActivitySubPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void onOverBindPlatesCount(boolean isCanRequestCar, int unVerifyCounts, int veriedCounts) {
    }

    @Override
    public void onBindPlateSuccess(ResBase resBase) {
    }

    @Override
    public void onUnBindPlateSuccess() {
        finish();
    }

    /**
     * The server message and fromtype go to BindSuccessActivity. Because it is started under
     * BIND_REQUEST, this screen finishes when it returns.
     */
    @Override
    public void onBindSuccess(final BindCarResult result) {
        final Intent intent = new Intent(this, BindSuccessActivity.class);
        intent.putExtra("FROMTYPE", fromtype);
        intent.putExtra("msg", result.msg);
        startActivityForResult(intent, BIND_REQUEST);
    }

    @Override
    public void onBindFail(final BindCarResult result) {
        // isbind "1" marks a plate already bound by someone else. It shows the appeal dialog and
        // skips the other branches.
        if (result.isbind != null && result.isbind.equals("1")) {
            showBindFailDialog(result);
            return;
        }
        //车牌审核的数据
        if (result.verifyid != null) {
            showSelectDialogTips(result.msg, "提示", new PubDialogHelper.PubDialogListener() {
                @Override
                public void callBack() {
                    //跳转到完善信息页面
                    BindPlatesActivitySub.to(BindPlatesActivitySub.this, carNums, Integer.parseInt(carplatecolor), false, result.verifyid);
                }
            }, null, false, "去完善", "再等等");
        }
        if (result.completionid != null) {
            showSelectDialogTips(result.msg, "提示", new PubDialogHelper.PubDialogListener() {
                @Override
                public void callBack() {
                    //跳转到完善信息页面
                    BindPlatesActivitySub.to(BindPlatesActivitySub.this, carNums, Integer.parseInt(result.carplatecolor), false, result.completionid, 100);
                }
            }, null, false, "去补全", "再等等");
        }
    }

    @Override
    public void notifyBindPlates(boolean show) {
        if (show) {
            mLayoutBindPlates.setVisibility(View.VISIBLE);
            showKeyboard();
        }
    }

    /**
     * With the photo container visible, the photo path goes to uploadPic with flag "1" for an
     * appeal or "2" otherwise. This requires imagefile1 to be set by onResult first. Without the
     * container, the number, color and verifyid go to reqUnBindCar with "2", null and 0.
     */
    protected void reqBindCar(String mBindCarnums) {
        if (mPresenter != null) {
            BindCarInfo carInfo = new BindCarInfo();
            carInfo.setCarnumber(mBindCarnums);
            if (containerview.getVisibility() == View.VISIBLE) {
                if (isappeal != null && "1".equals(isappeal)) {
                    mPresenter.uploadPic(imagefile1.getPath(), carInfo, carplatecolor, verifyid, "1");
                } else {
                    mPresenter.uploadPic(imagefile1.getPath(), carInfo, carplatecolor, verifyid, "2");
                }
            } else {
                mPresenter.reqUnBindCar(carInfo, carplatecolor, verifyid, "2", null, 0);
            }
        }
    }


    /**
     * The popup, keyboard and listener are built once and then reused. Each keyboard callback
     * updates the number view and then calls setSubBtnBg, so carNums and the button state track
     * every key press.
     */
    private void showKeyboard() {
        if (mHelper == null) {
            mHelper = new PopupWindowHelper(this);
            mHelper.setFocusableTouch(false, false);
            carKeyboardView = new CarKeyboardView(this);
            mRootView = findViewById(R.id.root_view);
            carKeyboardView.setOnTextItemOnClickListener(new CarKeyboardView.OnTextListener() {
                @Override
                public void onText(String carNum) {
                    mGroupCarNumView.setContent(carNum);
                    setSubBtnBg();
                }

                @Override
                public void onSure() {
                    dismissKeyboard();
                    setSubBtnBg();
                }

                @Override
                public void onDelete() {
                    mGroupCarNumView.delete();
                    setSubBtnBg();
                }
            });
        }
        // The isShowing check stops repeated taps from stacking popups. isFinishing stops a
        // delayed call from showing one on a closing screen.
        if (!mHelper.isShowing() && !isFinishing())
            mHelper.showPopupWindow(carKeyboardView, mRootView, 1f);
    }

    private void dismissKeyboard() {
        if (mHelper != null) mHelper.dismissPopupWindow();
    }

    /**
     * Copies the current number into carNums before anything reads it. With the photo container
     * shown, text1 gets the photo timestamp and text2 gets the number plus color name, for example
     * "京A12345 蓝牌", but only once the number is full and a photo exists. Submit is enabled only
     * when the photo file exists on disk and the number is full. Without the container, a full
     * number alone enables it.
     */
    private void setSubBtnBg() {
        carNums = mGroupCarNumView.getAllNums();
        if (containerview.getVisibility() == View.VISIBLE) {
            if (imagefile1 != null) {
                text1.setText(currenttime);
            } else {
                text1.setText("");
            }
            if (mGroupCarNumView.isFull() && imagefile1 != null) {
                text2.setText(mGroupCarNumView.getAllNums() + " " + carplatecolorName);
            } else {
                text2.setText("");
            }
            if (imagefile1 != null && imagefile1.exists() == true) {
                AppUiUtil.setBtnEnableBg(btnSubmit, mGroupCarNumView.isFull());
            } else {
                AppUiUtil.setBtnEnableBg(btnSubmit, false);
            }
        } else {
            AppUiUtil.setBtnEnableBg(btnSubmit, mGroupCarNumView.isFull());
        }

    }

    /**
     * 响应点击事件
     *
     * @param view
     */
    @OnClick({R.id.bluecar, R.id.yellowcar, R.id.cargreen, R.id.imageview, R.id.topic, R.id.tocamera, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each color case greys the other two tabs, shows only its own indicator, sets the
            // code and name sent on submit, and refreshes text2 and the button. setOnChecked is
            // true only for green, whose plates have 8 characters.
            case R.id.bluecar:
                //蓝
                yellowcar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.glay11));
                bluecar.setTextColor(getResources().getColor(R.color.blue));
                indicatoryellow.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.GONE);
                indicatorblue.setVisibility(View.VISIBLE);
                mGroupCarNumView.setOnChecked(false);
                indicatorblue.setBackgroundColor(getResources().getColor(R.color.blue));
                carplatecolor = "1";
                carplatecolorName ="蓝牌";
                setSubBtnBg();
                break;
            case R.id.yellowcar:
                //黄
                bluecar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.glay11));
                yellowcar.setTextColor(getResources().getColor(R.color.yellow1));
                indicatorblue.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.GONE);
                indicatoryellow.setVisibility(View.VISIBLE);
                indicatoryellow.setBackgroundColor(getResources().getColor(R.color.yellow1));
                mGroupCarNumView.setOnChecked(false);
                carplatecolor = "2";
                carplatecolorName ="黄牌";
                setSubBtnBg();
                break;
            case R.id.cargreen:
                //新能源车
                bluecar.setTextColor(getResources().getColor(R.color.glay11));
                yellowcar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.bind_plates_energy));
                indicatorblue.setVisibility(View.GONE);
                indicatoryellow.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.VISIBLE);
                indicatorgreen.setBackgroundColor(getResources().getColor(R.color.bind_plates_energy));
                mGroupCarNumView.setOnChecked(true);
                carplatecolor = "4";
                carplatecolorName ="绿牌";
                setSubBtnBg();
                break;
            // Shows the mask overlay with the gallery, camera and close choices. It also hides the
            // keyboard so it does not cover the overlay, and records which image view should
            // receive the photo.
            case R.id.imageview:
                mask.setVisibility(View.VISIBLE);
                dismissKeyboard();
                currentview = imageView1;
                mImageUploadUtils.setCrop(true);
                break;
            case R.id.close:
                mask.setVisibility(View.GONE);
                break;
            case R.id.topic:
                // The permission check runs first. toGallery is only called once the permission is
                // granted, while the mask is hidden right away.
                BindPlatesActivitySubPermissionsDispatcher.toGalleryWithCheck(BindPlatesActivitySub.this);
                mask.setVisibility(View.GONE);
                break;
            case R.id.tocamera:
                BindPlatesActivitySubPermissionsDispatcher.showcameraWithCheck(BindPlatesActivitySub.this);
                mask.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * Applies car_color_type to the tabs the same way a tab click does. ALLCOLOR_PLATES hits
     * default, so the blue defaults "1" and "蓝牌" stay in place.
     */
    public void setTabColor() {
        switch (car_color_type) {
            //正常车牌
            case BLUE_PLATES:
                yellowcar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.glay11));
                bluecar.setTextColor(getResources().getColor(R.color.blue));
                indicatoryellow.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.GONE);
                indicatorblue.setVisibility(View.VISIBLE);
                mGroupCarNumView.setOnChecked(false);
                indicatorblue.setBackgroundColor(getResources().getColor(R.color.blue));
                setSubBtnBg();
                carplatecolor = "1";
                carplatecolorName ="蓝牌";
                break;
            //黄色车牌
            case YELLOW_PLATES:
                //黄
                bluecar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.glay11));
                yellowcar.setTextColor(getResources().getColor(R.color.yellow1));
                indicatorblue.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.GONE);
                indicatoryellow.setVisibility(View.VISIBLE);
                indicatoryellow.setBackgroundColor(getResources().getColor(R.color.yellow1));
                mGroupCarNumView.setOnChecked(false);
                carplatecolor = "2";
                carplatecolorName ="黄牌";
                setSubBtnBg();
                break;
            //绿色车牌
            case GREEN_PLATES:
                bluecar.setTextColor(getResources().getColor(R.color.glay11));
                yellowcar.setTextColor(getResources().getColor(R.color.glay11));
                cargreen.setTextColor(getResources().getColor(R.color.bind_plates_energy));
                indicatorblue.setVisibility(View.GONE);
                indicatoryellow.setVisibility(View.GONE);
                indicatorgreen.setVisibility(View.VISIBLE);
                indicatorgreen.setBackgroundColor(getResources().getColor(R.color.bind_plates_energy));
                mGroupCarNumView.setOnChecked(true);
                carplatecolor = "4";
                carplatecolorName ="绿牌";
                setSubBtnBg();
                break;
            default:
                break;

        }
        // Fills in a passed plate: the first character goes through setFirstContent, and the rest
        // are added one at a time. For example, "京A12345" gives "京", then A, 1, 2, 3, 4, 5.
        // charAt(0) throws on an empty string, so a passed plate must be non-empty.
        carNums = getIntent().getStringExtra(CARNUMS);
        if (carNums != null) {
            mGroupCarNumView.setFirstContent("" + carNums.charAt(0), false);
            for (int i = 1; i < carNums.length(); i++) {
                Log.e("initData: ", "" + String.valueOf(carNums.charAt(i)));
                mGroupCarNumView.setContent(String.valueOf(carNums.charAt(i)));
            }
        }

    }


    /**
     * Only reached through the dispatcher once camera and storage write are granted. The tag lets
     * onResult tell which image view the photo belongs to.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showcamera() {
        mImageUploadUtils.setTag(currentview);
        mImageUploadUtils.toCamera2();
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void toGallery() {
        mImageUploadUtils.setTag(currentview);
        mImageUploadUtils.toGallery2();
    }


    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        Toast.makeText(this, "您拒绝了相机相关权限(读写和拍照)，将无法使用相机", Toast.LENGTH_SHORT).show();
    }

    /**
     * After a permanent denial, a dialog offers a route to the app's system settings, since the
     * system no longer prompts.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        showCameraDialog(this);
    }

    /**
     * The dialog is built once and its listeners are attached then. Later calls only re-show it
     * when it is hidden. The confirm button tries to open the app settings, prints any exception,
     * and dismisses the dialog in either case.
     */
    public void showCameraDialog(final Activity context) {

        if (dialogCamera == null) {
            dialogCamera = new DialogCamera(context);
            dialogCamera.setCanceledOnTouchOutside(false);
            dialogCamera.show();
            dialogCamera.setButtonCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCamera.dismiss();
                }
            });
            dialogCamera.setButtonComfomOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUiUtil.getAppDetailSettingIntent(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogCamera.dismiss();
                }
            });
        } else {
            if (!dialogCamera.isShowing()) {
                dialogCamera.show();
            }
        }
    }


    /**
     * Format for the timestamp that onResult records and setSubBtnBg shows in text1.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String currenttime = "";

    /**
     * obj is the tag given to ImageUploadUtils, and the cast assumes it is an ImageView. Only the
     * R.id.imageview tag stores the file. The timestamp is refreshed even when file is null. Both
     * Glide listener methods return false, so Glide handles the failure or the display itself.
     * setSubBtnBg then updates the preview texts and the button.
     */
    @Override
    public boolean onResult(Object obj, File file) {
        ImageView imageView = (ImageView) obj;
        if (imageView.getId() == R.id.imageview) {
            imagefile1 = file;
        }

        currenttime = simpleDateFormat.format(new Date());

        if (file != null) {
            ImageGlider imageGlider = (ImageGlider) Glider.with(imageView, file).listener(new RequestListener<File, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            });
            imageGlider.into();
        }

        setSubBtnBg();

        return false;
    }


    /**
     * Renders the view into an ARGB_8888 bitmap, which takes 4 bytes per pixel; a 654x368 view
     * needs 962,688 bytes. The view must already be laid out, because Bitmap.createBitmap throws
     * for a width or height of 0.
     */
    private Bitmap createViewToMap(View myView) {
        Bitmap bitmap = Bitmap.createBitmap(myView.getWidth(), myView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);

        myView.draw(canvas);
        return bitmap;
    }

    /**
     * "提交申诉" closes this screen and relaunches it in appeal mode. The relaunch is editable, with
     * the server's plate and color, its verifyid, fromtype 100 and isappeal "1". "知道了" only
     * dismisses the dialog. Integer.valueOf throws if the server color is not numeric.
     */
    private void showBindFailDialog(final BindCarResult result) {
        showSelectDialog(result.msg, new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                BindCarInfo carInfo = new BindCarInfo();
                carInfo.setCarnumber(result.plateNumber);
                finish();
                //车牌被别人绑了，跳转到绑定车牌页面
                to(BindPlatesActivitySub.this, result.plateNumber, Integer.valueOf(result.carplatecolor), true, result.verifyid, 100,"1");
            }
        }, new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {

            }
        }, true, "提交申诉", "知道了");
    }
}
