/*
 * One process-wide instance is created lazily under the class lock. The context-taking getInstance
 * must run first; after it, the plain getter reads the volatile field without locking. DeviceInfo
 * is built from the application context when there is one, not from the context passed in.
 */
package com.solraren.android.internal.features.initialize;

import android.content.Context;

import com.solraren.android.core.system.DeviceInfo;
import com.solraren.android.sdk.BridgeManager;
import com.solraren.android.sdk.SdkManager;

/**
 * The application-wide parts of the SDK: the tracking state and the device details. Made once, on
 * the first getInstance(Context); getInstance() gives null before that.
 */
public final class CsApplicationModule {
    /**
     * Volatile, so a thread using the plain getInstance sees the fully built module published by
     * the synchronized one.
     */
    private static volatile CsApplicationModule instance;

    private final SdkManager sdkManager = new SdkManager();
    private final DeviceInfo deviceInfo;
    private final BridgeManager bridgeManager = new BridgeManager();

    private CsApplicationModule(Context context) {
        deviceInfo = new DeviceInfo(context);
    }

    public static CsApplicationModule getInstance() {
        return instance;
    }

    public static synchronized CsApplicationModule getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context, so the first caller's context decides the
            // DeviceInfo.
            instance = new CsApplicationModule(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public SdkManager getSdkManager() {
        return sdkManager;
    }

    public BridgeManager getBridgeManager() {
        return bridgeManager;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
