/*
 * Receives the remaining milliseconds at each tick and a call when the countdown ends.
 */
package it.obvara.tgcom.util.countdown;

public interface OnCountDownListener {

    public void onMyTick(long millisUntilFinished);
    public void onMyFinish();

}
