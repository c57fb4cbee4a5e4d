package com.szchmtech.erefreshlib.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's pull-to-refresh library (erefreshlib): a vertical LinearLayout holding
 * a header line, the refreshable view and a footer line, all built in code. Pulling down at the top
 * (or {@link #setRefreshing()}) calls the pull-down listener; pulling up at the end, or the
 * subclass reporting the end of its list through {@link #onReachEnd()}, calls the pull-up
 * listener, as far as the {@link Mode} allows. {@link #onRefreshComplete()} ends either. Children
 * declared inside it in XML go into the refreshable view when that is a container.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private boolean mBuilt;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private float mDownY;
    private int mPulling; // 1 pulling down, -1 pulling up, 0 none
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = createIndicator(context);
        mFooter = createIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mBuilt = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode != null ? mode : Mode.DISABLED;
    }

    /** The end the running (or last) refresh came from: PULL_FROM_START or PULL_FROM_END. */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
    }

    /** Starts a pull-down refresh from code, calling the pull-down listener. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            startRefresh(false);
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        setIndicator(mHeader, 0, null);
        setIndicator(mFooter, 0, null);
    }

    /** Called by subclasses when their content has been scrolled to its end. */
    protected final void onReachEnd() {
        if (!mRefreshing && mMode.showFooterLoadingLayout()) {
            startRefresh(true);
        }
    }

    private void startRefresh(boolean fromEnd) {
        mRefreshing = true;
        mCurrentMode = fromEnd ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        if (fromEnd) {
            setIndicator(mFooter, mThreshold, "正在加载...");
        } else {
            setIndicator(mHeader, mThreshold, "正在刷新...");
        }
        if (mListener2 != null) {
            if (fromEnd) {
                mListener2.onPullUpToRefresh(this);
            } else {
                mListener2.onPullDownToRefresh(this);
            }
        } else if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mBuilt && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPull(ev.getY() - mDownY);
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0) {
                    checkPull(dy);
                }
                if (mPulling != 0) {
                    int distance = (int) Math.max(0, dy * mPulling / 2);
                    String text = distance >= mThreshold ? "松开刷新" : (mPulling > 0 ? "下拉刷新" : "上拉加载");
                    setIndicator(mPulling > 0 ? mHeader : mFooter, distance, text);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulling = mPulling;
                mPulling = 0;
                setIndicator(mHeader, 0, null);
                setIndicator(mFooter, 0, null);
                if (pulling != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && dy * pulling / 2 >= mThreshold) {
                    startRefresh(pulling < 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void checkPull(float dy) {
        if (dy > mTouchSlop && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
            mPulling = 1;
        } else if (dy < -mTouchSlop && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
            mPulling = -1;
        }
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static void setIndicator(TextView view, int height, String text) {
        view.setText(text);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
