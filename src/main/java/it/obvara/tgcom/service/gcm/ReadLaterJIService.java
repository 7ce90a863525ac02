/*
 * Saves a pushed article for later reading, as background work queued by NotificationReceiver.
 * onHandleWork logs an analytics event and builds a ReadLaterEvent from the push payload. For a
 * logged-in user it then sends the event through ReadLaterManager, and the listener callbacks
 * finish the job. Otherwise it merges the event into a JSON map kept in persistent storage. The
 * event is held in mEvt so that onSendCompleted can add it once the send succeeds.
 */
package it.obvara.tgcom.service.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import it.obvara.tgcom.activity.BaseActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ReadLaterManager;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.service.readlater.ReadLaterActionListener;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;
import it.obvara.tgcom.util.user.User;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadLaterJIService extends JobIntentService implements ReadLaterActionListener{
    final static String TAG = "ReadLaterJIService";
    /**
     * JobIntentService requires every enqueue for this class to use the same job id.
     */
    final static int JOB_ID = 1000;

    /**
     * Set in onHandleWork and read later by onSendCompleted; each handled intent overwrites it.
     */
    ReadLaterEvent mEvt;

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReadLaterJIService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if(intent == null)
            return;

        Bundle extras = intent.getExtras();
        String n_t = intent.getStringExtra("n_t");
        String n_st = intent.getStringExtra("n_st");
        String n_id = intent.getStringExtra("n_id");
        String a_n = intent.getStringExtra("a_n");

        Map<String, String> params;
        params = new HashMap<>();
        params.put("notificationType", n_t);
        params.put("notificationSubtype", n_st);
        params.put("notificationId", n_id);
        params.put("appName", a_n);
        // The analytics event reports the notification fields copied into the payload; missing
        // values are sent as null.
        RTIAnalytics.event("notifica push-vedi dopo", params);

        String type = extras.getString("type");
        String id = extras.getString("id");
        String ddg_url = extras.getString("ddg_url");
        String category = extras.getString("category");
        String media_url = extras.getString("media-url");
        String contentTitle = extras.getString("content-title");

        mEvt = new ReadLaterEvent();
        mEvt.setType(type);
        mEvt.setId(id);
        // The key joins type and id; for example, type "article" and id "42" give "article#42".
        // Saving the same content again replaces the entry under this key.
        mEvt.setEvtKey(type + "#" + id);
        mEvt.setReaded(false);
        mEvt.setDdgUrl(ddg_url);
        mEvt.setCategory("");
        mEvt.setSubcategory("");
        mEvt.setTitle(contentTitle);
        mEvt.setImage(media_url);

        if(new User(getApplicationContext()).isLoggedIn()) {
            // This service is passed as the listener, so onSendCompleted or onSendError reports
            // the outcome.
            ReadLaterManager.getInstance().sendAddAction(mEvt, this);
        }else{
            // salva in locale
            try {
                LinkedHashMap<String, ReadLaterEvent> l = new LinkedHashMap<>();
                String gsonmessaggi = App.getPersistentData("readlater.push.key");
                // With no stored data yet, a new map is started holding only this event.
                if (TextUtils.isEmpty(gsonmessaggi)) {
                    l.put(mEvt.getEvtKey(), mEvt);
                    saveMap(l);
                } else {
                    final Gson gson = new Gson();
                    // The LinkedHashMap keeps the saved order; putting an existing key replaces
                    // its value but keeps its original position.
                    LinkedHashMap<String, ReadLaterEvent> lm = gson.fromJson(gsonmessaggi, new TypeToken<LinkedHashMap<String, ReadLaterEvent>>() {
                    }.getType());
                    lm.put(mEvt.getEvtKey(), mEvt);
                    saveMap(lm);
                }
            }catch(Exception e){
                // A parse or storage failure is only logged, and the event is not saved.
                Log.e(TAG,e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "JOB DONE");
    }

    @Override
    public void onSendCompleted() {
        Log.i(TAG, "onSendCompleted");
        // Once the send succeeds, the event is added to the manager's list and the current
        // activity's menu is refreshed.
        ReadLaterManager.getInstance().addAction(mEvt);
        ((BaseActivity) BaseActivity.Companion.getInstance()).updateMenu();
    }

    @Override
    public void onSendError() {
        Log.i(TAG, "onSendError");
    }

    /**
     * Serialises the whole map as JSON and overwrites the value stored under "readlater.push.key".
     */
    private void saveMap(LinkedHashMap<String, ReadLaterEvent> map) {//salva tutto su shared
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(map, new TypeToken<LinkedHashMap<String, ReadLaterEvent>>() {
        }.getType());
        App.savePersistentData("readlater.push.key", json);
    }

}
