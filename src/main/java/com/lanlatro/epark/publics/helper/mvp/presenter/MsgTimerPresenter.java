package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IModel;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The countdown of a "get SMS code" button: once a code is sent the button stays disabled and
 * shows the seconds left for a minute, then offers a new code.
 */
public class MsgTimerPresenter extends BasePresenter<IView, IModel> {
    private static final long WAIT_MS = 60000;
    private final TextView codeBtn;
    private CountDownTimer timer;

    public MsgTimerPresenter(TextView codeBtn) {
        this.codeBtn = codeBtn;
    }

    /**
     * true starts the countdown; false stops it and enables the button again.
     */
    public void setTimeTaskState(boolean start) {
        if (timer != null)
            timer.cancel();
        timer = null;
        codeBtn.setEnabled(!start);
        if (!start) {
            codeBtn.setText(R.string.register_get_code);
            return;
        }
        timer = new CountDownTimer(WAIT_MS, 1000) {
            @Override
            public void onTick(long msLeft) {
                codeBtn.setText(codeBtn.getContext().getString(R.string.register_code_wait, (msLeft + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setTimeTaskState(false);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
