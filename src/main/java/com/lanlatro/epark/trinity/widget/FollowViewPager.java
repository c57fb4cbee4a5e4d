package com.lanlatro.epark.trinity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager that another pager follows: turning to a page here turns the follower to it too.
 */
public class FollowViewPager extends ViewPager {
    private ViewPager mFollower;

    public FollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mFollower != null && mFollower.getCurrentItem() != position) {
                    mFollower.setCurrentItem(position);
                }
            }
        });
    }

    public void setFollowViewPager(ViewPager follower) {
        mFollower = follower;
    }
}
