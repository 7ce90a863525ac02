/*
 * Sends queued analytics events, held as JSON strings in the shared RTIAnalytics.queue, to the
 * bigdata endpoint one at a time, and saves them to a private file when they cannot be sent.
 * onStartCommand chooses the path. With a connected network it merges any saved file back into the
 * queue through getLastQueue and starts SendDataPost in the background. Without one it merges and
 * then writes everything back to the file through createNewQueue. The queue's monitor is the
 * shared lock: this class synchronizes, waits and calls notifyAll on it. All state is static and
 * set in onCreate, so the static helpers assume the service has been created.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servizio che invia al server bigdata gli eventi presenti in coda.
 * Se la rete non e' disponibile, gli eventi vengono salvati su file per un invio successivo.
 */

public class RTIService extends Service {

    private final static String TAG = "RTIService";

    /**
     * Application context kept statically so that isNetworkAvailable and
     * SendDataPost.onPostExecute can reach system services and stop the service without an
     * instance.
     */
    private static Context mcontext;

    /**
     * File holding the unsent events as {"item":[...]}. readJsonQueue deletes it after reading, so
     * each saved batch is merged back once.
     */
    private static File jsonQueue;
    /**
     * Optional callbacks set through setListener. When it is null, events are sent without the
     * user-token exchange and no success or failure is reported.
     */
    private static RTIAnalyticsListener listener;
    /**
     * Endpoint read from RTIConfig. SendDataPost uses a built-in address when it is null or empty.
     */
    private static String url;

    @Override
    public void onCreate() {
        RTIService.mcontext = getApplicationContext();
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        getBaseContext();
        // getDir creates the directory if it is missing and keeps it private to the app.
        File directory = contextWrapper.getDir("RTIdirectory", Context.MODE_PRIVATE);
        RTIService.jsonQueue = new File(directory, "data.json");

        url = (String)RTIConfig.configuration.get("rti.analytics.bigdataUrl");

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!RTIAnalytics.queue.isEmpty()) {
            if(RTIService.isNetworkAvailable()) {
                // A null head on a non-empty queue makes this thread wait on the queue monitor
                // until some caller of notifyAll wakes it.
                if(RTIAnalytics.queue.peek() == null) {
                    synchronized (RTIAnalytics.queue) {
                        try {
                            RTIAnalytics.queue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Merges any batch saved during an earlier offline run before sending, so old
                // events go out in the same pass.
                getLastQueue();
                new SendDataPost().execute();
            }
            else {
                // Offline: merge the saved batch with the current events, write them all back to
                // the file (which empties the queue), then stop.
                getLastQueue();
                createNewQueue();
                stopSelf();
            }
        }
        else {
            // An empty queue leaves nothing to send, so the service stops at once.
            stopSelf();
        }

        /*
         * If we get killed, after returning from here, do not restart
         */
        return START_NOT_STICKY;
    }

    /**
     * Drains the queue into one JSON object and overwrites the file with it. Each head is parsed
     * before it is removed; a head that is not valid JSON is still removed, so that event is
     * dropped. With an empty queue the loop never runs and "{}" is written, which getLastQueue
     * later ignores because it has no "item" key.
     */
    public synchronized static void createNewQueue() {

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        while(!RTIAnalytics.queue.isEmpty()) {
            try {
                jsonArray.put(new JSONObject(RTIAnalytics.queue.peek()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            synchronized (RTIAnalytics.queue) {
                RTIAnalytics.queue.poll();
                // Each removal wakes threads waiting on the queue, such as onStartCommand waiting
                // for a non-null head.
                RTIAnalytics.queue.notifyAll();
            }

            try {
                // This is put again on every pass, but the key always holds the same array, so the
                // final object carries all collected events under "item".
                jsonObject.put("item", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String queue = jsonObject.toString();
        writeJsonQueue(queue);
    }

    /**
     * Puts the events saved on file back into the queue, behind the events still waiting, and
     * moves the current head to the very end. Example: queue [A, B] with saved items [X, Y]
     * becomes [B, X, Y, A], because A is polled, X and Y are appended, then A is added again.
     * Reading the file deletes it. The queue is unchanged when the file is missing or has no
     * "item" key.
     */
    public synchronized static void getLastQueue() {

        JSONObject tempJson = null;
        try {
            // The head is parsed first, so a head that is not JSON throws here before the file is
            // read, leaving both the queue and the file as they were.
            tempJson = new JSONObject(RTIAnalytics.queue.peek());
            String queue = readJsonQueue();

            if(queue != null) {
                JSONObject jsonObject = new JSONObject(queue);

                if(jsonObject.has("item")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("item");

                    synchronized (RTIAnalytics.queue) {
                        RTIAnalytics.queue.poll();

                        for (int n = 0; n < jsonArray.length(); n++) {
                            // getString returns each stored object in its JSON text form, which
                            // matches the strings the queue holds.
                            RTIAnalytics.queue.add(jsonArray.getString(n));
                        }

                        RTIAnalytics.queue.add(tempJson.toString());
                        RTIAnalytics.queue.notifyAll();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole file content with line breaks removed, or null when the file is absent or
     * reading fails. The file is deleted only after a successful read.
     */
    private synchronized static String readJsonQueue() {

        try {
            if(!RTIService.jsonQueue.exists()) {
                return null;
            }

            FileInputStream fIn = new FileInputStream(RTIService.jsonQueue);
            InputStreamReader isr = new InputStreamReader(fIn);
            BufferedReader buffreader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();

            String line;
            while ((line = buffreader.readLine()) != null) {
                builder.append(line);
            }

            isr.close();
            fIn.close();
            String queue =  builder.toString();

            if(RTIService.jsonQueue.delete()) {
                Log.v(TAG, "Erase persistent queue");
            }
            return queue;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Replaces any earlier file content with the given text, encoded in the platform default
     * charset.
     */
    public synchronized static void writeJsonQueue(String queue) {

        try {
            FileOutputStream fos = new FileOutputStream(RTIService.jsonQueue);
            fos.write(queue.toString().getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives no interface, so work arrives through onStartCommand.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "stopping...");
        super.onDestroy();
    }

    /**
     * Invia uno alla volta gli eventi della coda al server bigdata,
     * riprovando fino a tre volte se il server non e' raggiungibile.
     */
    private static class SendDataPost extends AsyncTask<Void, Void, Void> {
        /**
         * Loop flag. It stays true while another event is waiting and is cleared to end the loop.
         */
        private boolean resultCode = true;
        /**
         * Counts 503 answers and I/O failures across the whole run, not per event, so failures
         * spread over several events share the same three retries.
         */
        private int retry = 0;

        @Override
        protected Void doInBackground(Void... voids) {
            Log.v(TAG, "sending...");
            HttpClient client = new DefaultHttpClient();
            String requestUrl = (url == null || url.isEmpty()) ? "http://devbigdata.example/BigData/rest/event" : url;

            HttpPost post = new HttpPost(requestUrl);
            boolean saveQueue = false;

            // Each pass handles the current head while holding the queue monitor, so no other
            // thread synchronizing on the queue can change it during a request. The monitor stays
            // held during the 2.5-second retry pauses as well.
            while(resultCode) {
                synchronized (RTIAnalytics.queue) {

                    String json = RTIAnalytics.queue.peek();

                    try {
                        if(json != null) {

                            Map<String, String> params = new HashMap<String, String>();
                            // e, id and userToken stay null when there is no listener, and the
                            // callbacks then receive nulls.
                            String e = null, id = null, userToken = null;
                            if(RTIService.listener != null) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(json);

                                    e = jsonObject.getString("e");
                                    id = jsonObject.getString("id");


                                    // Getting "e", "id", "p" or "c" throws if the key is missing.
                                    // The catch below then lets the event be sent unchanged,
                                    // without a token.
                                    JSONObject properties = jsonObject.getJSONObject("p");

                                    for (Iterator<String> iter = properties.keys(); iter.hasNext();) {
                                        String key = iter.next();
                                        String value = properties.getString(key);
                                        params.put(key, properties.getString(key));
                                    }

                                    JSONObject content = jsonObject.getJSONObject("c");
                                    if(content.has("u")) {
                                        userToken = content.getString("u");
                                    }

                                    // With a user token, the listener must exchange it for a
                                    // bigdata token, which is added to the event's properties. A
                                    // null reply drops the event and moves on to the next one
                                    // without sending. params was filled before the token was
                                    // added, so the callbacks see properties without "token".
                                    if(userToken != null && !userToken.isEmpty()) {
                                        String bigdataToken = RTIService.listener.bigdataNeedsUserToken(RTIAnalytics.INSTANCE,  id, e, userToken, params);
                                        if(bigdataToken != null) {
                                            properties.put("token", bigdataToken);
                                            json = jsonObject.toString();
                                        }
                                        else {
                                            resultCode = pollFromQueueAndCheckIfNextExist();
                                            Log.e(TAG, "User token null, bigdata request deleted: "+json);
                                            continue;
                                        }
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            // org.json writes "/" as "\/" when serializing. This restores plain
                            // slashes in the request body.
                            String body = json.replace("\\/", "/");

                            post.setEntity(new StringEntity(body, "UTF8"));

                            post.setHeader("Content-type", "application/json");

                            // The same HttpPost is reused for every event; only its entity is
                            // replaced.
                            HttpResponse response = client.execute(post);

                            StatusLine rstl = response.getStatusLine();
                            int code = rstl.getStatusCode();
                            HttpEntity resEntity = response.getEntity();
                            StringBuilder builder = new StringBuilder();
                            try {
                                // The response body is read only for logging on success. Read
                                // failures are printed and do not change the outcome.
                                final BufferedReader reader = new BufferedReader(new InputStreamReader(resEntity.getContent()), 65728);
                                String tempRes;

                                while ((tempRes = reader.readLine()) != null) {
                                    builder.append(tempRes);
                                }

                            } catch (IOException eio) {
                                eio.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // A 201 answer removes the event and the loop continues with the next
                            // one, if there is one.
                            if(code == 201) {
                                resultCode = pollFromQueueAndCheckIfNextExist();
                                bigdataDidSentEvent(json, id, e, userToken, params);
                                Log.v(TAG, "code...: "+code);
                                Log.v(TAG, "response: "+builder.toString());
                            }
                            else if(code == 500) {
                                // 500 and 400 drop the event, report the failure and end the whole
                                // run. Later events stay in the queue for a later start.
                                resultCode = pollFromQueueAndCheckIfNextExist();
                                bigdataDidFailedEvent(json, id, e, userToken, params);
                                Log.e(TAG, "Internal Server Error "+code + " \n  Data error" + json);
                                return null;
                            }
                            else if(code == 400) {
                                resultCode = pollFromQueueAndCheckIfNextExist();
                                bigdataDidFailedEvent(json, id, e, userToken, params);
                                Log.e(TAG, "Bad Request "+code + " \n Data error "+json);
                                return null;
                            }
                            else if(code == 503) {
                                // The first three 503 answers raise retry to 1, 2 and 3, each
                                // followed by a 2.5-second pause and a new attempt on the same
                                // event. The fourth 503 leaves the loop, and the queue is saved to
                                // file.
                                if (retry == 3) {
                                    resultCode = false;
                                    saveQueue = true;
                                    Log.e(TAG, "Service Unavailable "+code);
                                    break;
                                }
                                retry++;
                                try {
                                    Thread.sleep(2500);

                                } catch (InterruptedException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            else {
                                // Any other status ends the run and keeps the event at the head of
                                // the queue.
                                Log.e(TAG, "Unhandled Exception ");
                                return null;
                            }
                        }
                        else {
                            // A null head means nothing is left to send.
                            resultCode = false;
                            return null;
                        }

                    } catch (ClientProtocolException e) {
                        // Protocol errors clear the loop flag, so the run ends with the event kept
                        // in the queue but not written to file.
                        resultCode = false;
                    } catch (IOException e) {
                        // I/O failures are counted like 503 answers. On the fourth one, the queue
                        // and any saved file are written back to disk before returning.
                        if (retry == 3) {
                            resultCode = false;
                            getLastQueue();
                            createNewQueue();
                            Log.e(TAG, "Connection refused");
                            return null;
                        }
                        retry++;
                        try {
                            Thread.sleep(2500);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }


                    }
                }
            }

            // Only the 503 path sets this flag, which writes the unsent events to file.
            if (saveQueue) {
                getLastQueue();
                createNewQueue();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after the background work and stops the service whatever the
            // outcome.
            Intent intent = new Intent(mcontext, RTIService.class);
            mcontext.stopService(intent);
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    private static void bigdataDidSentEvent(String data, String id, String type, String userToken, Map<String, String> properties) {
        if(RTIService.listener != null) {
            RTIService.listener.bigdataDidSentEvent(RTIAnalytics.INSTANCE, id, type, userToken, properties);
        }
    }

    private static void bigdataDidFailedEvent(String data, String id, String type, String userToken, Map<String, String> properties) {
        if(RTIService.listener != null) {
            RTIService.listener.bigdataDidFailedEvent(RTIAnalytics.INSTANCE, id, type, userToken, properties);
        }
    }

    /**
     * Removes the head and reports whether another event follows. notifyAll requires the caller to
     * hold the queue monitor, as SendDataPost does; otherwise it throws
     * IllegalMonitorStateException.
     */
    private static boolean pollFromQueueAndCheckIfNextExist() {
        RTIAnalytics.queue.poll();
        RTIAnalytics.queue.notifyAll();
        return !RTIAnalytics.queue.isEmpty();
    }

    /**
     * Returns true as soon as any listed network reports CONNECTED. Returns false when there is no
     * ConnectivityManager or no network list.
     */
    private static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        }

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        if (netInfo != null) {
            for (int i=0; i<netInfo.length; i++) {
                if (netInfo[i].getState()==NetworkInfo.State.CONNECTED){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The listener is static, so it applies to every later run of the service.
     */
    public static void setListener(RTIAnalyticsListener listener) {
        RTIService.listener = listener;
    }

}
