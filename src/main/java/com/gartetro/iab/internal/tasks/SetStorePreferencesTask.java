/*
 * Runs one request that sends the stored consent preferences to the consent server and reports the
 * outcome in two places. It first tells the task manager through Task.Callback, then, if one was
 * given, the caller's preferences callback. execute builds the request URL from the config and
 * storage, and the client answers through one of three callbacks on this object.
 */
package com.gartetro.iab.internal.tasks;

import android.content.Context;

import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.GartetroStorePreferencesCallback;
import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.client.ConsentClient;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;
import com.gartetro.iab.internal.tasks.manager.Task;
import com.gartetro.iab.storage.CMPStorage;

/**
 * A task sending the stored preferences to the consent server.
 */
public class SetStorePreferencesTask implements Task, ConsentClient.Callback {
    public static final String NAME = "SETSTOREPREFERENCES";

    private final GartetroCMPConfig config;
    private final CMPStorage storage;

    private final ConsentClient client;

    /**
     * Set only in execute, so the client callbacks below rely on execute having run first.
     */
    private Task.Callback callback;
    private GartetroStorePreferencesCallback preferencesCallback;

    public SetStorePreferencesTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
        this.config = config;
        this.storage = storage;
        client = new ConsentClient(context, config);
    }

    public SetStorePreferencesTask(Context context, GartetroCMPConfig config, CMPStorage storage, GartetroStorePreferencesCallback callback) {
        this.config = config;
        this.storage = storage;
        this.preferencesCallback = callback;
        client = new ConsentClient(context, config);
    }

    @Override
    public void cplSaved(String preferences) {
        // The returned preferences are stored before the manager is told the task finished, so
        // that value is already in place when onFinish runs.
        GartetroCMPInternal.setCplSaved(preferences);
        callback.onFinish(this);
        if (preferencesCallback != null) {
            preferencesCallback.success();
        }

    }

    @Override
    public void execute(Task.Callback callback) {
        this.callback = callback;
        String url = new ConsentUrlBuilder().buildUrl(config, storage, "");
        client.get(url, this);
    }

    @Override
    public void onError(String error) {
        callback.onFinish(this);
        if (preferencesCallback != null) {
            preferencesCallback.failure("Error on setStorePreferences url:" + error);
        }
    }

    @Override
    public void receivedConsent(String consent) {
        // The consent is stamped with the time of receipt in epoch milliseconds.
        GartetroCMPInternal.saveConsent(consent, System.currentTimeMillis());
        callback.onFinish(this);
        if (preferencesCallback != null) {
            preferencesCallback.success();
        }

    }
}
