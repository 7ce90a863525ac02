/*
 * Adapts the platform CountDownTimer to an OnCountDownListener, passing on each tick's remaining
 * milliseconds and the finish event. A null listener makes both calls do nothing.
 */
package it.obvara.tgcom.util.countdown;

import android.os.CountDownTimer;

public class CountDown extends CountDownTimer {

    private static final String TAG = "CountDown";

    /**
     * Set once in the constructor and may be null.
     */
    private OnCountDownListener mListener;

    public CountDown(long millisInFuture, long countDownInterval, OnCountDownListener listener) {
        super(millisInFuture, countDownInterval);

        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (mListener != null)
            mListener.onMyTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {

        if (mListener != null)
            mListener.onMyFinish();
    }

}
