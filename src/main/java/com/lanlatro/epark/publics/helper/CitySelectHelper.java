/*
 * Keeps the user's selected city and the full city list in an ACache-backed singleton and decides,
 * at most once, whether the located city should prompt a switch. The first getDefault call runs
 * init, which loads both cached entities and starts location through LocationHelper; setCity and
 * setCityList write to both the cache and the fields. isChanged compares BasisActivity.CITY with
 * the selected city, consults the cached list through getRealCity, and stops location on every
 * path except when CITY is still null. setCity also sets isShownChange, so a manual choice
 * suppresses the prompt.
 */
package com.lanlatro.epark.publics.helper;

import android.text.TextUtils;

import cache.ecar.com.ecarcache.ACache;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.parking.entity.SelectCityEntity;
import com.lanlatro.epark.publics.base.BasisActivity;

import java.io.FileNotFoundException;

import rx.functions.Action1;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * description: 区域帮助工具
 * <p>用于保存已选城市</p>
 */

public class CitySelectHelper {

    public static final String CONSTANT_CITY_SELECT ="CONSTANT_CITY_SELECT";

    private static CitySelectHelper citySelectHelper;

    public SelectCityEntity entityOfcity;//选择的城市
    public SelectCityEntity listOfcitys;//所有城市
    ACache aCache;
    /**
     * Once true, isChanged returns false without comparing anything; setCity sets it, and so does
     * isChanged when the located city differs from the selection.
     */
    boolean isShownChange;

    public static final String CTIY_ENTITY = "cityEntity".concat("com.lanlatro.epark.pub.yinan");
    public static final String CTIY_LIST_ENTITY = "cityListEntity".concat("com.lanlatro.epark.pub.yinan");

    /**
     * 自定义构造 需要停止定位
     */
    private CitySelectHelper() {
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化数据
        aCache = ACache.get(ParkApplication.getInstance());
        aCache.getAsObject(CTIY_ENTITY).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                entityOfcity = (SelectCityEntity) o;
            }
        });

        aCache.getAsObject(CTIY_LIST_ENTITY).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                listOfcitys = (SelectCityEntity) o;
            }
        });

        LocationHelper.getInstance().startLoc();
    }

    /**
     * Lazy singleton: the first call runs the constructor and therefore init, while later calls
     * return the same instance.
     */
    public static CitySelectHelper getDefault() {
        if (citySelectHelper == null) {
            citySelectHelper = new CitySelectHelper();
        }
        return citySelectHelper;
    }

    /**
     * 市本地缓存选择的城市ID
     *
     * @return
     */
    public String getCurrentCityId() {
        if (entityOfcity != null && !TextUtils.isEmpty(entityOfcity.cityid)) {
            return entityOfcity.cityid;
        }
        return "";
    }


    /**
     * 城市列表是否获取了
     *
     * @return
     */
    public boolean isCityList() {
        try {
            return aCache.get(CTIY_LIST_ENTITY) == null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isSelect(){
        return false;//写死了
    }


    /**
     * 保存已选择的城市，同时重置isShownChange
     */
    public void setCity(SelectCityEntity cityEntity) {
        // The cache write lets a later init reload this choice; setting isShownChange makes
        // isChanged report no change from now on.
        aCache.put(CTIY_ENTITY, cityEntity);
        isShownChange = true;
        this.entityOfcity = cityEntity;

        RxBus.getDefault().post(isSelect(),CONSTANT_CITY_SELECT);

    }

    /**
     * 保存选择的城市列表
     *
     * @param listOfcitys
     */
    public void setCityList(SelectCityEntity listOfcitys) {
        aCache.put(CTIY_LIST_ENTITY, listOfcitys);
        this.listOfcitys = listOfcitys;
    }


    /**
     * 查询对应的城市对象
     *
     * @param cityname
     * @return
     */
    public SelectCityEntity getRealCity(final String cityname) {
        // Re-reads the list from the cache before matching; the loop uses whatever listOfcitys
        // holds once subscribe returns, which is the previous value if the cache delivers nothing.
        aCache.getAsObject(CTIY_LIST_ENTITY).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                listOfcitys = (SelectCityEntity) o;
            }
        });

        if (listOfcitys == null || TextUtils.isEmpty(cityname)) {
            return null;
        } else {
            // Returns the first entry whose getCitynameClearSuffix() value contains cityname as a
            // substring, so a shorter query can match a longer name.
            for (SelectCityEntity city : listOfcitys.data) {
                if (!TextUtils.isEmpty(city.getCitynameClearSuffix())
                        && city.getCitynameClearSuffix().contains(cityname)) {
                    return city;
                }
            }
        }
        return null;
    }


    /**
     * 用于判断当前展示的城市是否已经发生变动，如果展示了一次就不在进行二次校验
     *
     * @return 返回true表示城市已发生改变，返回false表示城市未改变
     */
    public boolean isChanged() {
        //已经处理过城市变动，再次操作无效
        if (!isShownChange) {
            //首次进入主页，定位信息还未获取到，那么城市暂时默认当前城市
            if (BasisActivity.CITY == null) {
                // Location is not stopped on this path, so a later call can still compare once
                // CITY is set.
                isShownChange = false;
                return isShownChange;
            } else if (TextUtils.isEmpty(BasisActivity.CITY)) {
                //定位后
            } else if (entityOfcity != null && !TextUtils.isEmpty(entityOfcity.getCitynameClearSuffix())) {
                //城市名匹不匹配
                if (!entityOfcity.getCitynameClearSuffix().contains(BasisActivity.CITY)) {
                    //是否通过定位城市来获取服务器的城市列表数据
                    if (getRealCity(BasisActivity.CITY) == null) {
                        //当前城市没有可显示的城市列表
                        isShownChange = true;
                        // The located city is not in the list, so no switch is offered, but the
                        // flag is still set and later calls skip the check.
                        LocationHelper.getInstance().stopLoc();
                        return false;
                    } else {
                        isShownChange = true;
                        LocationHelper.getInstance().stopLoc();
                        // This is the only path that returns true. Example: selected 宜昌, located
                        // 荆州, with 荆州 in the cached list, gives true and sets isShownChange, so
                        // the next call goes straight to the final branch and returns false.
                        return true;
                    }
                } else {
                    //不需要多次判断
                    LocationHelper.getInstance().stopLoc();
                    // The names match; isShownChange is still false here, so this returns false
                    // and a later call compares again.
                    return isShownChange;
                }
            }
            // Reached when CITY is empty or no selected name is stored; it returns false because
            // isShownChange is still false.
            LocationHelper.getInstance().stopLoc();
            return isShownChange;
        }
        LocationHelper.getInstance().stopLoc();
        return false;
    }
}
