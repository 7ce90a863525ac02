/*
 * Loads a key/value app configuration once per process from a bundled JSON asset or a serialized
 * cache file, then refreshes it from a remote URL when connectivity returns. Setup reads the
 * asset, which also supplies the remote URL template. It uses the cache when the cache's stored id
 * matches the current build, then registers a connectivity receiver. A network-on event passes a
 * TTL check before downloadConfiguration sends a conditional GET, and a successful reply merges
 * remote keys into configuration, rewrites the cache and notifies listeners. All state is static
 * on the enum singleton, so setup must run before any call that needs the context.
 */
package it.obvara.tgcom.module.rtisdkconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.TextHttpResponseHandler;

import it.mediaset.rtisdk.modules.config.enums.ConnectivityState;
import it.mediaset.rtisdk.modules.config.enums.LoadedFrom;
import it.mediaset.rtisdk.modules.config.enums.RTIConfigError;
import it.mediaset.rtisdk.modules.config.listener.RTIConfigListener;
import it.mediaset.rtisdk.modules.config.listener.RTIConfigLocalListener;
import it.mediaset.rtisdk.modules.config.listener.RTIConfigRemoteListener;
import it.mediaset.rtisdk.view.webview.NetworkAvailable;
import it.mediaset.lab.sdk.RTILabSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Single-element enum used as a singleton holder; every member is static, so INSTANCE carries no
 * state of its own beyond the version log in its constructor.
 */
public enum RTIConfig {
    INSTANCE;

    public static final String TAG = "RTIConfig";
    public static final String SDK_VERSION = "1.2.1";

    private static final String RTIConfigLocalAsset = "RTIConfig.json";
    private static final String RTIConfigRemoteUrl  = "RTIConfigRemoteUrlFormat";
    /**
     * Null when the package lookup fails; cacheId and setRemoteUrl then fall back to text without
     * app version details.
     */
    public static       PackageInfo mPackageInfo  = null;

    /**
     * Live configuration read by getString; setup and updateCacheFile replace the reference rather
     * than mutate the map, so a caller holding an old map keeps seeing old values.
     */
    public static HashMap<String, Object> configuration = new HashMap<>();

    private static String                      mRemoteUrl;
    private static Context                     mContext;
    private static RTIConfigListener           mOldListener;
    /**
     * Created lazily by addRemoteListener and null until then, which is why every notification
     * loop checks for null first.
     */
    private static List<RTIConfigRemoteListener> mRemoteListeners;
    private static RTIConfigLocalListener      mLocalListener;

    private static NetworkAvailable mReceiver;
    /**
     * Set only at the very end of privateSetup; it blocks a second setup and makes
     * downloadConfiguration refuse to run earlier.
     */
    private static           boolean            isInit             = false;
    /**
     * Starts as DISCONNECTED so the first networkOn callback counts as a change and can trigger a
     * download.
     */
    private static           ConnectivityState  mConnectivityState = ConnectivityState.DISCONNECTED;
    /**
     * Whole cache record written to disk: id, data, the HTTP validators httpETag and
     * httpLastModified, httpLastDownload in epoch milliseconds, createdAt and updatedAt.
     */
    private static HashMap<String, Object>       mFileCache = new HashMap<>();

    private static       AsyncHttpClient mHttpClient     = new AsyncHttpClient();
    /**
     * Handle of the last GET; while it is unfinished, downloadConfiguration will not start
     * another.
     */
    private static       RequestHandle   mRequestHandle  = null;
    private static final double          mCacheTTL       = 30.0; // minutes

    /**
     * Both are computed on first use and then kept for the rest of the process.
     */
    private static String mCacheId
            , mCacheFilePath;


    /**
     * No duplicate check: adding the same listener twice makes it receive every callback twice.
     */
    public static void addRemoteListener(RTIConfigRemoteListener remoteListener) {
        if (mRemoteListeners == null)
            mRemoteListeners = new ArrayList<>();

        mRemoteListeners.add(remoteListener);
    }

    RTIConfig() {
        Log.v(TAG, "Version "+ SDK_VERSION);
    }

    @Deprecated
    public static void setup(Context context) {
        mOldListener = null;
        privateSetup(context);
    }
    @Deprecated
    public static void setup(Context context, RTIConfigListener listener) {
        mOldListener = listener;
        privateSetup(context);
    }
    /**
     * Like the other overloads, it stores the listener before privateSetup, so a repeated call
     * still swaps the listener even though the rest of setup is skipped.
     */
    public static void setup(Context context, RTIConfigLocalListener listener) {
        mLocalListener = listener;
        privateSetup(context);
    }

    private static void privateSetup(Context context) {
        if( isInit ) {
            Log.w(TAG, "RTIConfig is already setup");
            return;
        }

        Log.d(TAG, "Setup started");

        mContext = context;

        try {
            mPackageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            mPackageInfo = null;
            e.printStackTrace();
        }

        // Client-wide settings; the user agent carries the SDK version so requests can be told
        // apart server-side.
        mHttpClient.setMaxConnections(3);
        mHttpClient.setUserAgent("(RTIConfig "+ SDK_VERSION +")");

        // Asset Config
        HashMap<String, Object> assetMap = readAssetsConfigFile();
        // A missing or unparsable asset becomes an empty map, so later steps never see null and
        // the cache gets seeded with an empty configuration.
        if(assetMap == null) {
            assetMap = new HashMap<>();
            if (mLocalListener != null)
                mLocalListener.onError(RTIConfigError.EMPTY_CONFIGURATION);
        }

        // Cache Config
        HashMap<String, Object> cacheMap = readCacheFile();
        LoadedFrom loadedFrom;
        // The cache wins only when its id matches the current SDK version, app versionName and
        // lastUpdateTime; after an app update lastUpdateTime changes, the id differs and the asset
        // overwrites the cache.
        if (cacheMap != null && cacheMap.containsKey("data") &&
                cacheMap.get("id").equals(cacheId()) ) {
            mFileCache = cacheMap;
            configuration = (HashMap<String, Object>) mFileCache.get("data");
            loadedFrom = LoadedFrom.CACHE;
        } else {
            // Seeding through saveConfigInCacheFile removes any stored ETag and Last-Modified, so
            // the next download is unconditional.
            saveConfigInCacheFile(assetMap);
            configuration = assetMap;
            loadedFrom = LoadedFrom.ASSET;
        }

        // Informo che ho letto i dati dall'asset (che combacino con la cache o sono stati scritti su di essa)
        if (!assetMap.isEmpty() && mLocalListener != null) {
            // Reported only when the asset is non-empty, whichever source was chosen; a valid
            // cache with an empty asset reports nothing.
            mLocalListener.onLoaded(loadedFrom);
        }

        registerNetworkAvailable();

        isInit = true;
    }

    /**
     * Does nothing if a receiver is already registered; needs mContext, so it only works after
     * setup.
     */
    public static void registerNetworkAvailable(){
        if(mReceiver == null) {
            mReceiver = new NetworkAvailable();
            mReceiver.addRemoteListener( connectionListener );
            mContext.registerReceiver(mReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
    /**
     * After this, connectivity changes no longer trigger downloads until registerNetworkAvailable
     * is called again.
     */
    public static void unregisterNetworkAvailable() {
        if(mReceiver != null) {
            mReceiver.removeNetworkListener( connectionListener );
            mContext.unregisterReceiver( mReceiver );
            mReceiver = null;
        }
    }

    @Deprecated
    public static void setListener(RTIConfigListener listener) {
        Log.v(TAG, "setListener()");
        mOldListener = listener;
    }

    private static void informErrorRemoteListener(RTIConfigError error) {
        if (mRemoteListeners != null)
            for ( RTIConfigRemoteListener listener : mRemoteListeners ) {
                listener.onError(error);
            }
    }

    /**
     * Returns true only when a request was actually queued; the outcome arrives later through the
     * remote and legacy listeners.
     */
    public static boolean downloadConfiguration() {
        if (!isInit) {
            Log.e(TAG, "RTIConfig not initialized");
            return false;
        }
        if (mRemoteUrl == null || mRemoteUrl.isEmpty()) {
            Log.e(TAG, "Missing parameters: RTIConfigRemoteUrlFormat");
            return false;
        }
        if (mRequestHandle != null && !mRequestHandle.isFinished()) {
            Log.w(TAG, "Request is now performing. Download aborted");
            return false;
        }

        Log.v(TAG, "Start download remote config file");

        // addHeader sets a header on the shared client, so these validators apply to this request
        // and to later ones sent through it.
        if (mFileCache.containsKey("httpLastModified")) {
            String value = (String) mFileCache.get("httpLastModified");
            mHttpClient.addHeader("If-Modified-Since", value);
            Log.v(TAG, "\tAdded header: If-Modified-Since | " + value);
        }

        if (mFileCache.containsKey("httpETag")) {
            String value = (String) mFileCache.get("httpETag");
            mHttpClient.addHeader("If-None-Match", value);
            Log.v(TAG, "\tAdded header: If-None-Match | " + value);
        }

        mRequestHandle = mHttpClient.get( mRemoteUrl, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.v(TAG, "Download remote configuration completed");
                // Get headers - etag & last-modified
                HashMap<String, String> headersMap = new HashMap<>();
                // Names are lowercased so the "etag" and "last-modified" lookups below match
                // whatever casing the server uses.
                for (Header header : headers) {
                    headersMap.put(header.getName().toLowerCase(), header.getValue());
                }

                Log.v(TAG, "\tETag: "+ headersMap.get("etag"));
                Log.v(TAG, "\tLast-Modified: "+ headersMap.get("last-modified") );

                // A 200 whose ETag equals the cached one counts as unchanged: the body is ignored
                // and the cache is not rewritten.
                if (headersMap.containsKey("etag")
                        && mFileCache.containsKey("httpETag")
                        && headersMap.get("etag").equals(mFileCache.get("httpETag"))) {
                    Log.i(TAG, "Remote configuration isn't changed");
                    if (mRemoteListeners!=null)
                        for ( RTIConfigRemoteListener listener : mRemoteListeners ) {
                            listener.onDownloadWithoutNewKeys();
                        }
                    return;
                }

                // *** Preparazione configurazione - PARSE
                Gson gson = new Gson();
                HashMap<String, Object> map;
                try {
                    // Gson maps JSON numbers to Double and nested objects to maps; an empty body
                    // yields a null map, which the merge helpers treat as no remote keys.
                    map = gson.fromJson(responseString, HashMap.class);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "Error parsing remote config file", e);
                    informErrorRemoteListener(RTIConfigError.JSON_PARSE_ERROR);
                    if (mOldListener != null)
                        mOldListener.onDownloadFinishedWithError();
                    return;
                }

                // *** Mantengo traccia delle nuove chiavi o chiavi con valori differenti
                HashMap<String, Object> unionKeys     = unionConfigurations(configuration, map);
                HashMap<String, Object> modifiedKeys  = changedConfigurations(configuration, map);
                // Storing the union keeps keys the remote file omits; absent validators are
                // removed, and httpLastDownload is stamped only when Last-Modified is present.
                updateCacheFile(unionKeys, headersMap.get("etag"), headersMap.get("last-modified"));

                //*** Inform for: new keys / modified keys / no change
                if ( modifiedKeys != null && !modifiedKeys.isEmpty() ) {
                    if (mRemoteListeners != null)
                        for ( RTIConfigRemoteListener listener : mRemoteListeners ) {
                            listener.onDownloadWithNewKeys(modifiedKeys);
                        }
                }
                else {
                    if (mRemoteListeners != null)
                        for ( RTIConfigRemoteListener listener : mRemoteListeners ) {
                            listener.onDownloadWithoutNewKeys();
                        }
                }

                // Compatibilità
                if (mOldListener != null)
                    mOldListener.onDownloadFinished();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A 304 answer to the conditional headers arrives here because the library reports
                // non-2xx statuses as failures.
                if (statusCode == 304) {
                    Log.i(TAG, "Remote configuration isn't changed");
                    // Only the download timestamp changes, which restarts the TTL window without
                    // touching data or validators.
                    updateCacheFileLastDownload();
                    if (mRemoteListeners!=null)
                        for ( RTIConfigRemoteListener listener : mRemoteListeners ) {
                            listener.onDownloadWithoutNewKeys();
                        }
                    return; // configuration non modificata
                }
                // Any other status or network error leaves configuration and cache exactly as they
                // were.
                informErrorRemoteListener(RTIConfigError.OTHER);
                Log.e(TAG, "Error on get remote config", throwable);
                if (mOldListener != null)
                    mOldListener.onDownloadFinishedWithError();
            }
        });
        return true;
    }

    /**
     * Returns a new map: a copy of map1 with map2's entries overriding equal keys; map1 must be
     * non-null.
     */
    private static HashMap<String, Object> unionConfigurations( HashMap<String, Object> map1,
                                                                HashMap<String, Object> map2 ) {
        HashMap<String, Object> newMap = new HashMap<>(map1);

        if (map2 != null && map2.size() > 0)
            newMap.putAll(map2);

        return newMap;
    }

    /**
     * Collects map2 entries that are missing from map1 or whose value differs by equals; keys
     * present only in map1 are never reported.
     */
    private static HashMap<String, Object> changedConfigurations( HashMap<String, Object> map1,
                                                                  HashMap<String, Object> map2 ) {
        HashMap<String, Object> newMap = new HashMap<>();

        if (map2==null)
            return newMap;

        for ( Map.Entry<String, Object> entry : map2.entrySet() ) {
            if (!map1.containsKey(entry.getKey()))
                newMap.put(entry.getKey(), entry.getValue());
            else if (!map1.get(entry.getKey()).equals(entry.getValue()))
                newMap.put(entry.getKey(), entry.getValue());
        }

        return newMap;
    }

    @Nullable
    private static HashMap<String, Object> readAssetsConfigFile()
    {
        // Besides returning the map, this sets the remote URL, so a missing asset leaves
        // mRemoteUrl unset and downloads disabled.
        try {
            BufferedReader reader  = new BufferedReader(
                    new InputStreamReader(mContext.getAssets().open( RTIConfigLocalAsset ),
                            "UTF-8")
            );

            Gson gson = new Gson();
            HashMap<String, Object> map = gson.fromJson(reader, HashMap.class);

            if (map.containsKey(RTIConfigRemoteUrl))
                setRemoteUrl( map.get(RTIConfigRemoteUrl).toString() );

            return map;
        } catch (IOException e) {
            Log.e(TAG, "Missing file in the assets folder");
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Error parsing local file");
        }
        return null;
    }

    /**
     * Legge il file di cache, se presente, e restituisce il suo contenuto
     * @return HashMap con il contenuto del file di cache, oppure null (Map vuota non esiste)
     */
    @Nullable
    private static HashMap<String, Object> readCacheFile()
    {
        File file = new File(cacheFilePath());
        if (!file.exists())
            return null;

        // The file holds a Java-serialized map; any read or cast failure, such as a corrupt or
        // incompatible file, yields null and setup falls back to the asset.
        try {
            FileInputStream fileIn = new FileInputStream(cacheFilePath());
            ObjectInputStream in = new ObjectInputStream(fileIn);
            HashMap<String, Object> map = (HashMap<String, Object>) in.readObject();
            in.close();
            return map;
        }
        catch (Exception e) {
            Log.e(TAG, "readCacheFile()", e);
            e.printStackTrace();
        }
        return null;
    }

    private static boolean saveConfigInCacheFile(HashMap<String, Object> map)
    {
        return updateCacheFile(map, null, null);
    }

    private static boolean updateCacheFile(HashMap<String, Object> map, String hash, String lastModified)
    {
        // Also replaces the live configuration before writing, so memory changes even when
        // writeCacheFile fails and returns false.
        Log.d(TAG, "updateCacheFile()"
                + "\n » map: " + map.toString()
                + "\n » hash: " + hash
                + "\n » lastModified: " + lastModified);

        // Refreshing the id makes the next setup validate the file against the current build.
        mFileCache.put("id", cacheId());

        if (hash != null)
            mFileCache.put("httpETag", hash);
        else
            mFileCache.remove("httpETag");

        if (lastModified != null) {
            mFileCache.put("httpLastModified", lastModified);
            mFileCache.put("httpLastDownload", (new Date()).getTime());
        }
        else
            mFileCache.remove("httpLastModified");

        mFileCache.put("data", map);

        // createdAt keeps its first value across writes, while updatedAt changes on every write.
        if (!mFileCache.containsKey("createdAt"))
            mFileCache.put("createdAt", new Date());
        mFileCache.put("updatedAt", new Date());

        configuration = map;
        return writeCacheFile(mFileCache);
    }

    /**
     * Aggiorna la cache per la data dell'ultimo controllo remoto
     * @return bool
     */
    private static boolean updateCacheFileLastDownload() {
        mFileCache.put("httpLastDownload", (new Date()).getTime());
        return writeCacheFile(mFileCache);
    }
    /**
     * Rewrites the whole file from the given map; returns false on any exception instead of
     * throwing.
     */
    private static boolean writeCacheFile(HashMap<String, Object> map) {
        try {
            FileOutputStream fileOut = new FileOutputStream( cacheFilePath() );
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(map);
            out.close();
        }
        catch (Exception e) {
            Log.e(TAG, "Error on write cache file", e);
            return false;
        }
        return true;
    }

    /**
     * Example: versionName "2.0" and lastUpdateTime 1000 give "RTIConfig 1.2.1 (2.0) 1000";
     * without package info the id is just "RTIConfig 1.2.1".
     */
    private static String cacheId() {
        if (mCacheId != null)
            return mCacheId;

        String id = "RTIConfig "+ SDK_VERSION;

        if (mPackageInfo != null)
            id += " ("+ mPackageInfo.versionName +") "+ String.valueOf(mPackageInfo.lastUpdateTime);

        return mCacheId = id;
    }

    /**
     * Needs mContext; the file lives in the app's private files directory.
     */
    private static String cacheFilePath() {
        if (mCacheFilePath != null)
            return mCacheFilePath;

        return mCacheFilePath = mContext.getFilesDir() + "/RTIConfig.cache";
    }


    public static String version() {
        return SDK_VERSION;
    }

    public static String getUUID_Old() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * blockingGet stalls the calling thread until the lab SDK emits the device id.
     */
    public static String getUUID() {
        return RTILabSDK.getDeviceId(mContext).blockingGet();
    }

    /**
     * Falls back to the default when the key is absent or its value is not a String, since the
     * resulting ClassCastException is caught.
     */
    public static String getBaseUrl() {
        try {
            String url = getString("app.api.baseurl");

            if(url == null) {
                return "https://api.backend.example/";
            }
            return url;
        } catch (Exception e) {
            return "https://api.backend.example/";
        }
    }

    /**
     * Fills placeholders in the template; with versionCode 42, "[BUNDLE.VERSION]" becomes "42",
     * and without package info both version placeholders become "unknown".
     */
    private static void setRemoteUrl(String url) {
        mRemoteUrl = url;
        mRemoteUrl = mRemoteUrl.replace("[BUNDLE.IDENTIFIER]", mContext.getPackageName());
        if (mPackageInfo != null) {
            mRemoteUrl = mRemoteUrl.replace("[BUNDLE.SHORT_VERSION]",mPackageInfo.versionName);
            mRemoteUrl = mRemoteUrl.replace("[BUNDLE.VERSION]", Integer.toString(mPackageInfo.versionCode));
        } else {
            mRemoteUrl = mRemoteUrl.replace("[BUNDLE.SHORT_VERSION]", "unknown");
            mRemoteUrl = mRemoteUrl.replace("[BUNDLE.VERSION]", "unknown");
        }

        Log.d(TAG, "Remote URL setted: " + mRemoteUrl);
    }

    @Nullable
    public static String getString(String forKey) {
        return (String) configuration.get(forKey);
    }

    /**
     * Ignored when no remote URL is set or the state has not changed, so repeated identical
     * broadcasts trigger at most one download attempt.
     */
    private static void setConnectivityState(ConnectivityState connectivityState) {
        if(mRemoteUrl == null || mRemoteUrl.isEmpty())
            return;
        if(mConnectivityState == connectivityState)
            return;
        mConnectivityState = connectivityState;

        Log.v(TAG, "Connectivity status changed: "+
                (connectivityState == ConnectivityState.CONNECTED ? "Connected [TRY RE/LOAD]" : "Disconnected [RE/LOAD ABORTED]") );

        if(connectivityState == ConnectivityState.CONNECTED) {
            // TTL is 30 × 60 × 1000 = 1,800,000 ms; with the last download 10 minutes ago the
            // download is skipped, and after 31 minutes it runs.
            long now = (new Date()).getTime();
            if (mFileCache.containsKey("httpLastDownload")) {
                double lastDownload = (Long) mFileCache.get("httpLastDownload");
                // TTL is in minutes, timestamps in milliseconds
                if (!(lastDownload + mCacheTTL * 60 * 1000 < now)) {
                    Log.v(TAG, "Download skip for TTL");
                    return;
                }
            }
            downloadConfiguration();
        }
    }

    /**
     * Bridges receiver callbacks into setConnectivityState; the same instance is used for both
     * register and unregister.
     */
    private static NetworkAvailable.NetworkAvailableListner connectionListener = new NetworkAvailable.NetworkAvailableListner() {

        @Override
        public void networkOff() {
            setConnectivityState(ConnectivityState.DISCONNECTED);

        }

        @Override
        public void networkOn() {
            setConnectivityState(ConnectivityState.CONNECTED);
        }
    };

    /**
     * ArrayList.remove drops only the first occurrence, so a listener added twice stays registered
     * once.
     */
    public static void removeRemoteListener(RTIConfigRemoteListener remoteListener) {
        if(mRemoteListeners == null || mRemoteListeners.isEmpty())
            return;

        mRemoteListeners.remove(remoteListener);
    }

}
