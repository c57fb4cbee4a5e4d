/*
 * Shows a screen with an image carousel, a page indicator that follows it and a three-column grid
 * of shortcuts. The banner list arrives as an Intent extra under "data", written by to and read
 * back by initData. initView then either starts the carousel or shows the static image, and builds
 * the grid. Grid taps are dispatched on each item's flag string; some open screens directly and
 * others go through one of two presenters, whose results come back through the contract callbacks
 * such as onParking. Most of the other callbacks are left empty.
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
import com.lanlatro.epark.trinity.image.ImageGlider;
import com.lanlatro.epark.trinity.main.adapter.shortcut.HomeShortcutAdapter;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.widget.ViewIndicator;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMoreActivityYn extends BasisActivity<HomeMorePresenter> implements FastParkLotContract.IViewSub
        , OnBannerListener, ViewPager.OnPageChangeListener, MultiItemTypeAdapter.OnItemClickListener, MineContract.IViewSub {

    /**
     * These four view fields are assigned from the layout by HomeMoreActivityYn_ViewBinding and
     * set back to null by its unbind.
     */
    View mImage;
    Banner mBanner;
    ViewIndicator mViewIndicator;
    RecyclerView mRecyclerView;

    /**
     * Stays null unless initData accepted the extra, so every reader has to allow for null.
     */
    List<BannerMapInfo> mBannerList;

    /**
     * Created lazily on the first initView that has banners, then reused.
     */
    ImageLoaderInterface mImageLoaderInterface;

    HomeShortcutAdapter mShortcutAdapter;

    /**
     * The cast needs a List whose runtime class is Serializable, such as an ArrayList; any other
     * List implementation throws ClassCastException here, before the activity starts.
     */
    public static void to(Context context, List<BannerMapInfo> list) {
        Intent in = new Intent(context, HomeMoreActivityYn.class);
        in.putExtra("data", (Serializable) list);
        context.startActivity(in);
    }

    private MinePresenterStub minePresenter;

    @Override
    public void initPresenter() {
        // mPresenter handles the quick-park request, whose answer arrives in onParking;
        // minePresenter handles the merchant lookup and is handed to the base activity with
        // addOtherPs.
        mPresenter = new HomeMorePresenter(mContext, this, new FastParkLotModel());
        minePresenter = new MinePresenterStub(mContext,this, new MineModelSub());
        addOtherPs(minePresenter);
    }

    @Override
    protected void initData() {
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof List) {
            List mList = (List) data;
            // Only the first element's type is checked, and an empty list is rejected, so
            // mBannerList stays null in that case.
            if (!mList.isEmpty() && mList.get(0) instanceof BannerMapInfo) {
                mBannerList = mList;
            }
        }
    }

    @Override
    public void initView() {
        Banner banner = mBanner;
        List<BannerMapInfo> list = mBannerList;

        // With no banners, the static image takes the banner's place and the page listener is
        // removed, so the indicator is never moved.
        if (list == null || list.isEmpty()) {
            banner.setOnPageChangeListener(null);
            mImage.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            if (mImageLoaderInterface == null) {
                mImageLoaderInterface = getImageLoader();
            }

            // The BannerMapInfo objects themselves are passed as image "paths", which is why
            // displayImage handles BannerMapInfo. The carousel uses style 0 and turns pages every
            // 3000 ms.
            banner.setImages(mBannerList)
                    .setBannerStyle(0)
                    .setDelayTime(3000)
                    .setImageLoader(mImageLoaderInterface)
                    .setOnBannerListener(this)
                    .start();
            banner.setOnPageChangeListener(this);

            banner.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps mImage in the layout with a measured height, which
            // the pre-draw step below copies to the banner.
            mImage.setVisibility(View.INVISIBLE);
        }
        // The indicator gets one dot per banner, or zero when there is no list.
        mViewIndicator.setCount(mBannerList != null ? mBannerList.size() : 0);
        mViewIndicator.setSizeSelectResources(R.integer.indicator_width, R.integer.indicator_height);
        mViewIndicator.setDrawableColor(getResources().getColor(R.color.home_dot_n), getResources().getColor(R.color.home_dot_s));

        // Below API 24, the banner is resized once to the image's height just before the first
        // draw. The listener removes itself so this runs only once. Returning false cancels that
        // draw pass, so the frame is redrawn with the new height.
        if (Build.VERSION.SDK_INT < 24) {
            View view = mImage;
            if (view != null) {
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        try {
                            ViewGroup.LayoutParams params = banner.getLayoutParams();
                            params.height = view.getHeight();
                            banner.setLayoutParams(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
            }
        }

        // The grid has three columns. Nested scrolling is turned off so the grid does not take
        // part in nested scrolling with an enclosing scrolling view.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Only the merchant-service item is added, so the merchant case is the only branch of
        // onItemClick this grid can reach.
        List<ItemConfigure> data = new ArrayList<>();
        data.add(getItemConfigure("商户服务", "ITEM_HOME_MERCHANT_JZ"));

        mShortcutAdapter = new HomeShortcutAdapter(this, data);
        mShortcutAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mShortcutAdapter);
    }

    /**
     * Each item takes 1 of the 3 grid spans and is marked as shown.
     */
    private ItemConfigure getItemConfigure(String title, String flag) {
        ItemConfigure itemConfigure = new ItemConfigure();
        itemConfigure.setFlag(flag);
        itemConfigure.setName(title);
        itemConfigure.setSpanSize(1);
        itemConfigure.setShow(true);
        return itemConfigure;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_home_more;
    }

    /**
     * Can be overridden to supply a different carousel loader.
     */
    protected ImageLoaderInterface getImageLoader() {
        return new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                View imageView = view.findViewById(R.id.banner_image_view);
                if (imageView instanceof ImageView) {
                    ImageView iv = (ImageView) imageView;
                    // The placeholder is set first, so a reused view never keeps an old picture
                    // while Glider loads, or when imgurl is empty.
                    iv.setImageResource(R.mipmap.pic_home_banner_default);
                    if (path instanceof Integer) {
                        iv.setImageResource((int) path);
                    } else if (path instanceof BannerMapInfo) {
                        BannerMapInfo info = (BannerMapInfo) path;
                        if (!TextUtils.isEmpty(info.imgurl)) {
                            Glider.with(iv, info.imgurl).drawable(R.mipmap.pic_home_banner_default).centerCrop().into();
                        }
                    }
                }
            }

            @Override
            public View createImageView(Context context) {
                View inflate;
                // API 21 and below inflate a separate banner layout.
                if (Build.VERSION.SDK_INT <= 21) {
                    inflate = LayoutInflater.from(context).inflate(R.layout.trinity_item_home_banner_view2_v21, null);
                } else {
                    inflate = LayoutInflater.from(context).inflate(R.layout.trinity_item_home_banner_view2, null);
                }
                return inflate;
            }
        };
    }

    /**
     * Called through the binding's debounced listener on back_btn.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A banner click is logged to analytics only when toWeb returns true.
        if (position >= 0 && position < mBannerList.size()) {
            BannerMapInfo info = mBannerList.get(position);
            if (info != null && info.toWeb(mContext)) {
                UMAnalyzer.onEvent(mContext, "Home_banner");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selected dot in step with the page the carousel shows.
        ViewIndicator indicator = mViewIndicator;
        if (indicator != null) {
            indicator.to(position);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int positione) {

        // Each item is dispatched by its flag string, not by its position.
        ItemConfigure item = mShortcutAdapter.getListItem(positione);
        switch (item.getFlag()) {
            case "ITEM_HOME_YJSC_JZ":
                // When AppFunctionUtil.isNotLogin returns true, the tap is dropped.
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }
                // The answer arrives in onParking.
                mPresenter.reqParking();
                break;
            case "ITEM_HOME_PARK_RECORD":
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                UMAnalyzer.onEvent(mContext, "Home_ordersrecord");
                break;
            // 尚未开通的功能
            case "ITEM_HOME_FXXC_JZ":
            case "ITEM_HOME_CWYY_JZ":
            case "ITEM_HOME_CWGX_JZ":
            case "ITEM_HOME_ZZFW_JZ":
                // These features only show a "not opened" prompt, and only when the configurator
                // enables it; otherwise the tap does nothing.
                if (Configurator.trinity().isShowNotOpenPrompt()) {
                    showMsg(getString(R.string.tips_not_opened));
                }
                break;
            case "ITEM_HOME_PAYMENT_OTHERS":
                AppFunctionUtil.swithNativePage(this, MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER);
                UMAnalyzer.onEvent(mContext, "Home_payforothers");
                break;
            case "ITEM_HOME_YHJRH_JZ":
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }
                startActivity(new Intent(mContext, YHQRHActivity.class));
                break;
            case "ITEM_HOME_CXCW_JZ":
                // Jumps to the main screen's near tab, but only when the same not-open-prompt
                // setting is on.
                if (Configurator.trinity().isShowNotOpenPrompt()) {
                    AppFunctionUtil.toBackMain(HomeMoreActivityYn.this, "TAB_MAIN_NEAR");
                }
                break;
            case "ITEM_HOME_LXDT_JZ":
                //离线地图
                UMAnalyzer.onEvent(mContext, "Me_offlinemap");
                startActivity(new Intent(HomeMoreActivityYn.this, OfflineMapActivity.class));
                break;
            // Requires login, then asks minePresenter for a merchant by the phone number stored in
            // SettingPreferences.
            case "ITEM_HOME_MERCHANT_JZ": {
                //商户
                if (AppFunctionUtil.isNotLogin(mContext, 10)) {
                    return;
                }

                SettingPreferences sp = SettingPreferences.getInstance();
                minePresenter.getMerchantByUserPhone(sp.getUserPhone());
                break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Empty bodies for contract callbacks this screen does not act on.
     */
    @Override
    public void onHandleDataStart(UserModel responseInfo) {

    }

    @Override
    public void onHandleDataComplete(UserModel responseInfo) {

    }

    @Override
    public void handleGetAutoData(ResAutoPay entry) {

    }

    @Override
    public void showBalanceEnough(boolean visible) {

    }

    @Override
    public void setLock(int mLock, String mLockCode) {

    }

    /**
     * Only the wifi flag matters here; the order list is ignored. True opens
     * FastParkLotSubActivity; false shows a message that locking is only for vehicles currently
     * parked in the lot.
     */
    @Override
    public void onParking(List<ParkingLotOrderInfo> list, boolean wifi) {

        if (wifi) {
            FastParkLotSubActivity.to(this);
        } else {
            showMsg("锁车功能仅供停车场在停车辆使用");
        }
    }

    @Override
    public void onNoneSize(boolean none, boolean showPager) {

    }

    @Override
    public void getParkingLotList(List<NearInfo> datas, boolean isNone) {

    }

    @Override
    public void onSearchCompleted(boolean success) {

    }

}
