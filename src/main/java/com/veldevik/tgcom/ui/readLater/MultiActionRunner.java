/*
 * Wraps a single completion step as an RxJava Action. The variant picks both what the target must
 * be and what is done with it: post success to live data, finish a kit's setup, start observing
 * permission flows, drop a network callback, complete an emitter, or clean up by a path string.
 */
package com.veldevik.tgcom.ui.readLater;

import android.net.ConnectivityManager;

import androidx.lifecycle.MutableLiveData;

import com.veldevik.tgcom.utils.SuccessOperation;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit;
import it.mediaset.lab.preflight.kit.RTILabPreflightKit;
import it.mediaset.lab.sdk.internal.network.NetworkObservingStrategyImpl;
import it.mediaset.lab.widget.kit.internal.UnzipUtility;

/**
 * Runs one of several completion actions on the target, chosen by {@code variant}.
 */
public final class MultiActionRunner implements Action {
    public final int variant;
    /**
     * Its type must match the variant (for example a String for the default branch); a wrong type
     * fails with ClassCastException when run is called.
     */
    public final Object target;

    public MultiActionRunner(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ((MutableLiveData) this.target).postValue(SuccessOperation.INSTANCE);
                return;
            case 1:
                RTILabAnalyticsKit.onSetupCompleted((RTILabAnalyticsKit) this.target);
                return;
            case 2:
                RTILabPreflightKit.startObservingPermissionFlows((RTILabPreflightKit) this.target);
                return;
            case 3:
                {
                    NetworkObservingStrategyImpl strategy = (NetworkObservingStrategyImpl) this.target;
                    ConnectivityManager connectivityManager = strategy.connectivityManager;
                    try {
                        // ConnectivityManager throws IllegalArgumentException for a callback that
                        // is not registered, so a second run, or a run before registering, ends
                        // here quietly instead of failing the Action.
                        connectivityManager.unregisterNetworkCallback(strategy.networkCallback);
                    } catch (Exception e) {
                        // Failures while unregistering are ignored.
                    }
                    return;
                }
            case 4:
                ((CompletableEmitter) this.target).onComplete();
                return;
            default:
                UnzipUtility.cleanUp((String) this.target);
                return;
        }
    }
}
