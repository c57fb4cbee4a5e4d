/*
 * Shows a "more" page built from three parts: an image carousel of BannerMapInfo entries handed
 * over in the Intent, a row of dots tracking the current slide, and a three-column grid of
 * shortcut tiles. initData validates the extra, and initView builds the banner, indicator and grid
 * from it. The page-change callback keeps the dots in step, and the banner-click callback opens a
 * slide's target. Tile clicks go through onItemClick by flag string: some tiles check login first,
 * the lock tile asks HomeMorePresenter for parking data answered in onParking, and the merchant
 * tile asks MinePresenterStub, registered via addOtherPs, for the merchant matching the stored
 * user phone.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BannerMapInfo;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.main.ui.fragment.model.MineModelSub;
import com.lanlatro.epark.main.ui.fragment.presenter.MinePresenterStub;
import com.lanlatro.epark.mine.entity.ResAutoPay;
import com.lanlatro.epark.near.ui.activity.OfflineMapActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.lanlatro.epark.trinity.home.presenter.HomeMorePresenter;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.trinity.main.adapter.shortcut.HomeShortcutAdapter;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.widget.ViewIndicator;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMoreActivityJz extends BasisActivity<HomeMorePresenter> implements FastParkLotContract.IViewSub, OnBannerListener, ViewPager.OnPageChangeListener, MultiItemTypeAdapter.OnItemClickListener, MineContract.IViewSub {
    /**
     * Placeholder shown instead of the banner when there are no entries; below API 24 its laid-out
     * height is also copied onto the banner.
     */
    View mImage;
    //轮播banner
    Banner mBanner;
    ViewIndicator mViewIndicator;
    RecyclerView mRecyclerView;
    HomeShortcutAdapter mShortcutAdapter;
    /**
     * Stays null unless initData accepted the Intent extra; initView and OnBannerClick both read
     * it.
     */
    List<BannerMapInfo> mBannerList;
    /**
     * Created lazily on the first non-empty initView and then reused.
     */
    ImageLoaderInterface mImageLoaderInterface;
    private MinePresenterStub minePresenter;

    /**
     * The cast only compiles; the list must really be Serializable, such as an ArrayList, or the
     * cast throws ClassCastException.
     */
    public static void to(Context context, List<BannerMapInfo> list) {
        Intent starter = new Intent(context, HomeMoreActivityJz.class);
        starter.putExtra("data", (Serializable) list);
        context.startActivity(starter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomeMorePresenter(mContext, this, new FastParkLotModel());
        minePresenter = new MinePresenterStub(mContext, this, new MineModelSub());
        addOtherPs(minePresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_home_more;
    }

    @Override
    protected void initData() {
        Serializable extra = getIntent().getSerializableExtra("data");
        // Only the first element's type is checked; an empty or wrongly typed extra leaves
        // mBannerList null, so the placeholder is shown.
        if (extra instanceof List && !((List) extra).isEmpty() && ((List) extra).get(0) instanceof BannerMapInfo)
            mBannerList = (List<BannerMapInfo>) extra;
    }

    @Override
    public void initView() {
        Banner banner = mBanner;
        // With no entries the page listener is removed, so the indicator receives no position
        // updates.
        if (mBannerList == null || mBannerList.isEmpty()) {
            banner.setOnPageChangeListener(null);
            mImage.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            if (mImageLoaderInterface == null) mImageLoaderInterface = getImageLoader();
            // Slides advance every 3000 ms; the library's own indicator is turned off because the
            // separate ViewIndicator is moved from onPageSelected.
            banner.setImages(mBannerList).setBannerStyle(BannerConfig.NOT_INDICATOR).setDelayTime(3000).setImageLoader(mImageLoaderInterface).setOnBannerListener(this).start();
            banner.setOnPageChangeListener(this);
            banner.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout, so its
            // height can still be read by the pre-draw listener.
            mImage.setVisibility(View.INVISIBLE);
        }
        ViewIndicator viewIndicator = mViewIndicator;
        // One dot per entry, for example four banners give four dots; with no list the count is 0.
        viewIndicator.setCount(mBannerList == null ? 0 : mBannerList.size());
        viewIndicator.setSizeSelectResources(R.integer.indicator_width, R.integer.indicator_height);
        viewIndicator.setDrawableColor(getResources().getColor(R.color.home_dot_n), getResources().getColor(R.color.home_dot_s));
        if ((Build.VERSION.SDK_INT < 24) && (mImage != null)) {
            final View view = mImage;
            // below API 24 the banner height is matched to the placeholder image once it has been laid out
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes this run on the first pre-draw only; returning
                    // false cancels that frame so it is drawn again with the new banner height.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Any exception is printed and the banner keeps its existing height.
                    try {
                        ViewGroup.LayoutParams mbannerParams = banner.getLayoutParams();
                        mbannerParams.height = view.getHeight();
                        banner.setLayoutParams(mbannerParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        }
        //初始化recycler view
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three columns with span size 1 per tile gives three tiles per row; nested scrolling is
        // turned off for the grid.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The grid holds a single tile whose flag, ITEM_HOME_MERCHANT_JZ, is one of the cases
        // matched in onItemClick.
        List<ItemConfigure> arrays = new ArrayList<>();
        arrays.add(getItemConfigure("商户服务", "ITEM_HOME_MERCHANT_JZ"));
        mShortcutAdapter = new HomeShortcutAdapter(this, arrays);
        mShortcutAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mShortcutAdapter);
    }

    /**
     * Builds a visible tile occupying one grid cell; the flag is what onItemClick switches on.
     */
    private ItemConfigure getItemConfigure(String name, String flag) {
        ItemConfigure configure = new ItemConfigure();
        configure.setFlag(flag);
        configure.setName(name);
        configure.setSpanSize(1);
        configure.setShow(true);
        return configure;
    }

    protected ImageLoaderInterface getImageLoader() {
        return new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                View child = view.findViewById(R.id.banner_image_view);
                if (!(child instanceof ImageView))
                    return;
                ImageView imageView = (ImageView) child;
                // The default is set first so a reused view never keeps a previous slide's image
                // and still shows something when no URL is usable.
                imageView.setImageResource(R.mipmap.pic_home_banner_default);
                // An Integer path is treated as a drawable resource id.
                if (path instanceof Integer) {
                    imageView.setImageResource((Integer) path);
                } else if (path instanceof BannerMapInfo) {
                    BannerMapInfo info = (BannerMapInfo) path;
                    if (TextUtils.isEmpty(info.imgurl))
                        return;
                    // The image at imgurl is loaded centre-cropped, with the default banner
                    // drawable also passed to the loader.
                    Glider.with(imageView, info.imgurl).drawable(R.mipmap.pic_home_banner_default).centerCrop().into();
                }
            }

            @Override
            public View createImageView(Context context) {
                // SDK 21 and below inflate the _v21 layout; either layout must contain
                // banner_image_view for displayImage to find.
                return LayoutInflater.from(context).inflate(Build.VERSION.SDK_INT <= 21 ? R.layout.trinity_item_home_banner_view2_v21 : R.layout.trinity_item_home_banner_view2, null);
            }
        };
    }

    /**
     * Wired to back_btn by HomeMoreActivityJz_ViewBinding; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Out-of-range positions are ignored, and the analytics event is sent only when toWeb
        // reports that it handled the entry.
        if (position >= 0 && position < mBannerList.size()) {
            BannerMapInfo info = mBannerList.get(position);
            if (info != null && info.toWeb(mContext)) {
                UMAnalyzer.onEvent(mContext, "Home_banner");
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dots in step with the slide, for example position 2 highlights the third dot.
        if (mViewIndicator != null) mViewIndicator.to(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The tile's flag string selects the action; a flag with no matching case does nothing.
        ItemConfigure configure = (ItemConfigure) mShortcutAdapter.getListItem(position);
        switch (configure.getFlag()) {
            case "ITEM_HOME_PAYMENT_OTHERS":// 代缴车费
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER);
                UMAnalyzer.onEvent(mContext, "Home_payforothers");
                break;
            case "ITEM_HOME_PARK_RECORD": // 停车记录
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                UMAnalyzer.onEvent(mContext, "Home_ordersrecord");
                break;
            case "ITEM_HOME_ZZFW_JZ":
            case "ITEM_HOME_CWYY_JZ":// 车位预约
            case "ITEM_HOME_CWGX_JZ":
            case "ITEM_HOME_FXXC_JZ":
                // These four tiles only show the not-opened message, and only when the
                // configurator asks for that prompt.
                if (Configurator.trinity().isShowNotOpenPrompt()) {
                    showMsg(getString(R.string.tips_not_opened));
                }
                break;
            case "ITEM_HOME_YJSC_JZ":// 一键锁车
                // When isNotLogin returns true the handler stops here and the tile's action does
                // not run.
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }
                mPresenter.reqParking();
                break;
            case "ITEM_HOME_YHJRH_JZ":// 优惠券兑换
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }
                startActivity(new Intent(mContext, YHQRHActivity.class));
                break;
            case "ITEM_HOME_MERCHANT_JZ":// 商户服务
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }
                // The merchant is looked up by the phone number stored in SettingPreferences; the
                // answer goes to the MineContract callbacks.
                SettingPreferences instance = SettingPreferences.getInstance();
                minePresenter.getMerchantByUserPhone(instance.getUserPhone());
                break;
            case "ITEM_HOME_CXCW_JZ":// 车位查询 去找车位
                // Switches to the TAB_MAIN_NEAR tab only when the not-opened prompt setting is on.
                if (Configurator.trinity().isShowNotOpenPrompt()) {
                    AppFunctionUtil.toBackMain(this, "TAB_MAIN_NEAR");
                }
                break;
            case "ITEM_HOME_LXDT_JZ": // 离线地图
                UMAnalyzer.onEvent(mContext, "Me_offlinemap");
                startActivity(new Intent(this, OfflineMapActivity.class));
                break;

        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void handleGetAutoData(ResAutoPay resAutoPay) {

    }


    @Override
    public void showBalanceEnough(boolean sufficient) {
    }

    @Override
    public void onSearchCompleted(boolean hasDatas) {
    }

    @Override
    public void getParkingLotList(List<NearInfo> arrays, boolean dest) {

    }

    @Override
    public void onParking(List<ParkingLotOrderInfo> list, boolean hasDest) {
        // hasDest from the presenter decides between opening FastParkLotSubActivity and showing a
        // message that locking is only for vehicles currently parked in a lot.
        if (hasDest) {
            FastParkLotSubActivity.to(this);
        } else {
            showMsg("锁车功能仅供停车场在停车辆使用");
        }
    }

    @Override
    public void setLock(int position, String lockno) {

    }

    @Override
    public void onNoneSize(boolean show, boolean load) {

    }

    @Override
    public void onHandleDataStart(UserModel userInfo) {

    }

    @Override
    public void onHandleDataComplete(UserModel userInfo) {

    }
}
