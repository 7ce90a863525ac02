/*
 * Extends java.util.TimerTask so instances can be scheduled on a Timer.
 */
package com.iab.omid.library.freewheeltv.adsession;

import java.util.TimerTask;

class SessionTimerTask extends TimerTask {

    @Override
    public final void run() {
        throw null;
    }
}
