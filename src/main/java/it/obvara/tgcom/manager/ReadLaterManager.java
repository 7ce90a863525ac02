/*
 * Keeps the signed-in user's "read later" list as an ordered map keyed by "content#id". The map is
 * filled from ReadLaterService through the onContentListReceived and onContentListError callbacks,
 * and each local change is written to persistent storage as Gson JSON under one key. The send
 * methods pass the user's id, signature and timestamp to the service and then notify the home or
 * content listener. The add, remove and mark-read methods change the map on AsyncTask's background
 * executor and then rewrite storage. Events given to addActionMulti wait in a second map until the
 * next list load merges them in.
 */
package it.obvara.tgcom.manager;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.obvara.tgcom.activity.OnReadLaterAction;
import it.obvara.tgcom.activity.ReadLaterActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.service.readlater.ReadLaterActionListener;
import it.obvara.tgcom.service.readlater.ReadLaterActionMultiListener;
import it.obvara.tgcom.service.readlater.ReadLaterContentListener;
import it.obvara.tgcom.service.readlater.ReadLaterService;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.user.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Questa classe gestisce la lista dei contenuti impostati come "Leggi più tardi"
 */
public class ReadLaterManager implements ReadLaterContentListener {
    private static final String TAG = "ReadLaterManager";
    public static final String UPDATE_RECEIVER = "ReadLaterManager.update";
    private static final String READ_LATER_ACTION_ADD = "tgcom24.readlater";
    private static final String READ_LATER_ACTION_REMOVE = "tgcom24.unreadlater";
    private static final String READ_LATER_LOCAL_STORAGE_KEY = "ReadLaterManager.key";
    //PUSH notification readlaterid key
    public static final String READ_LATER_LOCAL_STORAGE_PUSH_KEY = "readlater.push.key";
    //questo flag sta ad indicare se è in corso lo scaricamento della lista dal server
    private static boolean sLoadInProgress;
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ReadLaterManager sInstance;
    LinkedHashMap<String, ReadLaterEvent> eventToBeAdded;
    /**
     * Static, so each holds only the last listener set. The DDGSpaceBox send methods notify the
     * home listener; the ReadLaterEvent and multi send methods notify the content listener.
     */
    private static OnReadLaterAction sOnReadLaterActionHome;
    private static OnReadLaterAction sOnReadLaterActionContent;

    /**
     * Keyed by type + "#" + id, in insertion order. onContentListReceived replaces the whole map
     * with the server list when that list is non-empty.
     */
    private LinkedHashMap<String, ReadLaterEvent> mReadLaterEventMap = new LinkedHashMap<>();
    /**
     * Events queued by addActionMulti. A list load merges them into mReadLaterEventMap; only a
     * non-empty server list also saves them and clears this queue.
     */
    private LinkedHashMap<String, ReadLaterEvent> mReadLaterMultiEventMap = new LinkedHashMap<>();
    public User user = null;

    /**
     * A new User is built on every call. setup and the send methods read their credentials from
     * this field, so callers should reach the manager through this method.
     */
    static public ReadLaterManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReadLaterManager();
        }
        sInstance.user = new User(App.getContext());
        return sInstance;
    }

    private ReadLaterManager() {
    }

    /**
     * Does nothing unless the user is logged in. The flag is raised before the request, so
     * contentSize returns 0 until a callback clears it. Passing sInstance as the listener routes
     * the result to onContentListReceived or onContentListError.
     */
    public void setup() {
        if (user.isLoggedIn()) {
            String idUser = user.getId();
            String mSignature = user.getSignature();
            String mToken = user.getTimestamp();

            sLoadInProgress = true;

            //chiamo il servizio per scaricare la lista
            ReadLaterService.getInstance(sInstance).executeGetContentList(idUser, mSignature, mToken);
        }
    }

    public void setNotificationListener(OnReadLaterAction l) {
        sOnReadLaterActionHome = l;
    }

    public void setNotificationContentListener(OnReadLaterAction l) {
        sOnReadLaterActionContent = l;
    }

    /**
     * While a load is running this reports 0 even if entries are cached. With 5 stored entries it
     * returns 0 during the load and 5 afterwards.
     */
    public int contentSize() {
        if (!sLoadInProgress) {
            return mReadLaterEventMap.size();
        } else {
            return 0;
        }
    }

    //Add the content

    /**
     * Questo metodo gestirà l'azione di AGGIUNTA di un nuovo "leggi più tardi"
     */
    public void sendAddAction(DDGSpaceBox mBox, ReadLaterActionListener listener) {
        // The service result goes to the caller's listener. The home listener's onAddContent is
        // called unconditionally right after executeSendAction, and the local map is not touched
        // here; addAction updates it.
        String idUser = user.getId();
        String mSignature = user.getSignature();
        String mToken = user.getTimestamp();

        Log.d(TAG, "sendAddAction()...");

        ReadLaterService.getInstance(listener).executeSendAction(READ_LATER_ACTION_ADD, true, mBox, idUser, mSignature, mToken);
        if (sOnReadLaterActionHome != null) {
            sOnReadLaterActionHome.onAddContent();
        }
    }

    /**
     * Same request as the DDGSpaceBox overload, built from a stored event, but it notifies the
     * content listener instead of the home one.
     */
    public void sendAddAction(ReadLaterEvent evt, ReadLaterActionListener listener) {
        String idUser = user.getId();
        String mSignature = user.getSignature();
        String mToken = user.getTimestamp();

        Log.d(TAG, "sendAddAction()...");

        ReadLaterService.getInstance(listener).executeSendAction(READ_LATER_ACTION_ADD, true, evt, idUser, mSignature, mToken);
        if (sOnReadLaterActionContent != null) {
            sOnReadLaterActionContent.onAddContent();
        }
    }

    //send multype push actions
    public void sendAddActionMulti(LinkedHashMap<String, ReadLaterEvent> eventToBeAdded, ReadLaterActionMultiListener listener) {
        // The parameter shadows the field of the same name. The whole batch goes to the service in
        // one executeSendActionMulti call.
        String idUser = user.getId();
        String mSignature = user.getSignature();
        String mToken = user.getTimestamp();

        Log.d(TAG, "sendAddActionMulti()...");

        ReadLaterService.getInstance(listener).executeSendActionMulti(READ_LATER_ACTION_ADD, true, eventToBeAdded, idUser, mSignature, mToken);
        if (sOnReadLaterActionContent != null) {
            sOnReadLaterActionContent.onAddContent();
        }
    }

    //Remove the content

    /**
     * Questo metodo gestirà l'azione di RIMOZIONE di un "leggi più tardi"
     */
    public void sendRemoveAction(DDGSpaceBox mBox, ReadLaterActionListener listener) {
        String idUser = user.getId();
        String mSignature = user.getSignature();
        String mToken = user.getTimestamp();

        Log.d(TAG, "sendRemoveAction()...");

        // The remove action string is always paired with false, and the add string with true.
        ReadLaterService.getInstance(listener).executeSendAction(READ_LATER_ACTION_REMOVE, false, mBox, idUser, mSignature, mToken);
        if (sOnReadLaterActionHome != null) {
            sOnReadLaterActionHome.onDeleteContent();
        }
    }

    public void sendRemoveAction(ReadLaterEvent evt, ReadLaterActionListener listener) {
        String idUser = user.getId();
        String mSignature = user.getSignature();
        String mToken = user.getTimestamp();

        Log.d(TAG, "sendRemoveAction()...");

        ReadLaterService.getInstance(listener).executeSendAction(READ_LATER_ACTION_REMOVE, false, evt, idUser, mSignature, mToken);
        if (sOnReadLaterActionContent != null) {
            sOnReadLaterActionContent.onDeleteContent();
        }
    }

    /**
     * CALLBACKS
     */
    @Override
    public void onContentListReceived(LinkedHashMap<String, ReadLaterEvent> readLaterEventMap) {
        // A null or empty server list leaves the current map untouched. For example, if the server
        // returns {A,B} and {C} is queued, the map becomes {A,B,C}; it is saved, the queue is
        // cleared and the stored push key is removed. The received map object itself becomes the
        // field.
        if (readLaterEventMap != null && readLaterEventMap.size() > 0) {
            mReadLaterEventMap = readLaterEventMap;
            if (mReadLaterMultiEventMap != null && !mReadLaterMultiEventMap.isEmpty()) {
                mReadLaterEventMap.putAll(mReadLaterMultiEventMap);
            }
            saveMap(mReadLaterEventMap);
            //clear multymap
            mReadLaterMultiEventMap.clear();
            //clear push id (for multiple push)
            App.removePersistentData(READ_LATER_LOCAL_STORAGE_PUSH_KEY);
            //notifica l'arrivo dei nuovi dati
            Intent intent = new Intent("newdata");
            // The "newdata" local broadcast lets in-app receivers refresh after the list changes.
            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
            //apri le pagina di readLater dopo arrivo elementi dal server
            if (!TextUtils.isEmpty(App.getPersistentData("fromReadLater")) &&
                    App.getPersistentData("fromReadLater").equalsIgnoreCase("y")) {
                // When the stored "fromReadLater" flag equals "y" (case-insensitive), it is
                // removed before ReadLaterActivity is started, so the screen opens only once.
                // TaskStackBuilder adds the activity's parent stack.
                App.removePersistentData("fromReadLater");
                Intent resultIntent = new Intent(App.getContext(), ReadLaterActivity.class);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(App.getContext());
                stackBuilder.addNextIntentWithParentStack(resultIntent);
                stackBuilder.startActivities();
            }
        }
        // Cleared in every case, including a null or empty server list, so contentSize reports the
        // map again.
        sLoadInProgress = false;
    }

    @Override
    public void onContentListError() {
        // On failure the queued events are merged into memory only. They are not saved and the
        // queue is not cleared, so the next successful load merges and saves them again.
        Log.e(TAG, "onContentListError()");
        //add multymap to the final map in synch way
        if (mReadLaterMultiEventMap != null && !mReadLaterMultiEventMap.isEmpty()) {
            mReadLaterEventMap.putAll(mReadLaterMultiEventMap);
        }

        sLoadInProgress = false;
    }

    public List<ReadLaterEvent> getContentList() {
        // A copy in map order, so changing the returned list does not change the map.
        return new ArrayList<ReadLaterEvent>(mReadLaterEventMap.values());
    }

    /**
     * Cerca il contenuto nella lista
     *
     * @param ddgContent   tipo contenuto
     * @param ddgContentID id
     * @return vero se il elemento è trovato
     */
    public boolean findContent(String ddgContent, String ddgContentID) {
        // The key is built the same way addAction(DDGSpaceBox) builds it: content "video" with id
        // "123" gives "video#123".
        String key = ddgContent + "#" + ddgContentID;
        if (mReadLaterEventMap != null && mReadLaterEventMap.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * This is the user SET content readed
     */
    public void setContentReaded(final ReadLaterEvent evt) {
        // Presence is checked on the calling thread. The flag change and the save happen in the
        // background, and an unknown key does nothing.
        if (mReadLaterEventMap != null && mReadLaterEventMap.containsKey(evt.getEvtKey())) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    //CARICO IL VALORE DI READ
                    ReadLaterEvent stored = mReadLaterEventMap.get(evt.getEvtKey());
                    if (stored != null) {
                        stored.setReaded(true);
                        //RISCRIVO LA MAP
                        saveMap(mReadLaterEventMap);
                    }
                }
            });
        }
    }

    /**
     * Metodo per l'aggiunta del read later
     */
    public void addAction(final ReadLaterEvent evt) {
        // put on an existing key replaces the event but keeps its original position, because
        // LinkedHashMap does not reorder on re-insert.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (mReadLaterEventMap == null) {
                    mReadLaterEventMap = new LinkedHashMap<String, ReadLaterEvent>();
                }
                mReadLaterEventMap.put(evt.getEvtKey(), evt);
                saveMap(mReadLaterEventMap);
            }
        });
    }

    //aggiungi contenuti in "coda" al save in locale
    public void addActionMulti(final LinkedHashMap<String, ReadLaterEvent> evts) {
        // Queued in memory only and not saved here; persistence happens when a later list load
        // succeeds.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (mReadLaterMultiEventMap == null) {
                    mReadLaterMultiEventMap = new LinkedHashMap<String, ReadLaterEvent>();
                }
                mReadLaterMultiEventMap.putAll(evts);
                //remove push id
                App.removePersistentData(READ_LATER_LOCAL_STORAGE_PUSH_KEY);
            }
        });
    }

    public void addAction(final DDGSpaceBox mBox) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                //CARICO IL KEY
                String key = mBox.getDdgContent() + "#" + mBox.getDdgContentID();

                // Note the mapping: the box's category becomes the subcategory, and its category
                // label becomes the category. New entries start unread.
                ReadLaterEvent evt = new ReadLaterEvent();
                evt.setEvtKey(key);
                evt.setDdgUrl(mBox.getDdgContentURL());
                evt.setImage(mBox.getImage426x426());
                evt.setReaded(false);
                evt.setId(mBox.getDdgContentID());
                evt.setSubcategory(mBox.getCategory());
                evt.setCategory(mBox.getCategoryLabel());
                evt.setTitle(mBox.getTitle());
                evt.setType(mBox.getDdgContent());

                if (mReadLaterEventMap == null) {
                    mReadLaterEventMap = new LinkedHashMap<String, ReadLaterEvent>();
                }
                mReadLaterEventMap.put(key, evt);

                //SALVO LA MAP LOCALMENTE
                saveMap(mReadLaterEventMap);
            }
        });
    }

    public void removeAction(final ReadLaterEvent evt) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                //CARICO IL KEY
                String key = evt.getEvtKey();

                // Removing a missing key changes nothing, but the whole map is still rewritten to
                // storage.
                mReadLaterEventMap.remove(key);

                //SALVO LA MAP LOCALMENTE
                saveMap(mReadLaterEventMap);
            }
        });
    }

    public void removeAction(final DDGSpaceBox mBox) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                //CARICO IL KEY
                String key = mBox.getDdgContent() + "#" + mBox.getDdgContentID();

                mReadLaterEventMap.remove(key);

                //SALVO LA MAP LOCALMENTE
                saveMap(mReadLaterEventMap);
            }
        });
    }

    /**
     * Metodo per il salvataggio locale della lista
     */
    private void saveMap(final Map<String, ReadLaterEvent> data) {
        // Serializes the entire map as one JSON object keyed by event key, overwriting the
        // previous stored value.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(data);

        App.savePersistentData(READ_LATER_LOCAL_STORAGE_KEY, json);
    }

    //svuota la lista e i dati salvati localmente
    public void clearList() {
        // Empties both maps and both stored keys, and only logs any exception. sLoadInProgress is
        // left as it is.
        try {
            mReadLaterMultiEventMap.clear();
            mReadLaterEventMap.clear();
            App.removePersistentData(READ_LATER_LOCAL_STORAGE_KEY);
            App.removePersistentData(READ_LATER_LOCAL_STORAGE_PUSH_KEY);
        } catch (Exception e) {
            Log.e(TAG, "error on clearList()");
        }
    }

}
