/*
 * Pages a ViewPager over the member's orders, one page per order with a label and an hh:mm:ss
 * duration. Each built page keeps its position in its tag and stays in pages while attached, so
 * notifyTime can redraw every live page from the shared list after the caller changes parktime.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds all pages.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 快速停车-计时: one page an order with its time, left for a prepaid order, parked otherwise.
 */
public class ParkingTopPagerAdapter extends PagerAdapter {
    private final List<ParkingOrderInfo> list;
    /**
     * Pages now attached to the pager: instantiateItem adds them and destroyItem removes them, so
     * notifyTime only touches live views.
     */
    private final List<View> pages = new ArrayList<>();

    public ParkingTopPagerAdapter(List<ParkingOrderInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.trinity_page_home_parking_top, container, false);
        view.setTag(position);
        container.addView(view);
        pages.add(view);
        showTime(view);
        return view;
    }

    /** Shows the orders' current times on the pages that are built. */
    public void notifyTime() {
        for (View page : pages) {
            showTime(page);
        }
    }

    private void showTime(View page) {
        int position = (Integer) page.getTag();
        // The list may have shrunk since the page was built, so a stale position is skipped rather
        // than read out of bounds.
        if (position >= getCount())
            return;
        ParkingOrderInfo info = list.get(position);
        ((TextView) page.findViewById(R.id.parking_top_label)).setText(info.isPrePaid() ? "剩余时长" : "已停时长");
        // parktime is treated as seconds, and a negative value shows as 00:00:00. For example,
        // 3725 gives 01:02:05.
        long t = Math.max(info.parktime, 0);
        ((TextView) page.findViewById(R.id.parking_top_time)).setText(
                String.format(Locale.CHINA, "%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
