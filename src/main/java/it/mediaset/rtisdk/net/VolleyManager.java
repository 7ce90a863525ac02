package it.mediaset.rtisdk.net;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import it.obvara.tgcom.manager.net.Connectivity;
import it.obvara.tgcom.manager.net.ssl.SslHttpClient;
import it.mediaset.rtisdk.net.ssl.SslHttpStack;

import java.io.UnsupportedEncodingException;

public class VolleyManager {
	public static final String TAG = "VolleyManager";
	public final static int VOLLEY_DEFAULT_DISK_CACHE_SIZE = 5242880; // 5MB
	public final static int VOLLEY_DISK_CACHE_SIZE = 10 * 1024 * 1024;
	public final static int VOLLEY_NETWORK_THREAD_POOL_SIZE = 6;
	public final static int VOLLEY_REQUEST_WIFI_TIMEOUT = 10000;
	public final static int VOLLEY_REQUEST_3G_TIMEOUT = 30000;
	
	public final static String DDG_FILE_NOT_FOUND = "{\"response\":\"KO error 404\"}";
	public final static int VOLLEY_CACHEHITBUTREFRESHED = 2 * 60 * 1000; // in 2 minutes cache will be hit, but also refreshed on background	
	public final static int VOLLEY_CACHE_EXPIRED = 30 * 60 * 1000; // in 30 minutes cache will be hit, but also expired
	
		
	/**
	 * Set only by setup. Queue creation calls sContext.getCacheDir(), so queueing or reading the
	 * cache before setup throws NullPointerException.
	 */
	private static Context sContext;
	private static RequestQueue mRequestQueue;
	private static RequestQueue mRequestQueueSSL;
	
	public static void setup(Context context){
		sContext = context;
		mRequestQueue = getRequestQueue();
		mRequestQueueSSL = getRequestSSLQueue();
	}
	
	public static void cancelPendingRequests(String tag) {
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
		if (mRequestQueueSSL != null) {
			mRequestQueueSSL.cancelAll(tag);
		}
	}

	public static <T> void addToRequestQueue(Request<T> request, String logTag) {
		String requestURL = request.getUrl();
		Log.d(TAG,"addToRequestQueue() url "+request.getUrl());
		// URLs with any other scheme, including relative ones, match neither branch and are
		// dropped without a log entry.
		if(request!=null && requestURL!=null) {
			if (requestURL.startsWith("http://")) {
				addToRequestHTTPQueue(request,logTag);
			}
			else if (requestURL.startsWith("https://")) {
				addToRequestHTTPSQueue(request,logTag);
			}
		}
		else {
			Log.e(TAG,"addToRequestQueue() url "+request.getUrl() + " not performed");
		}
	}
	
	private static <T> void addToRequestHTTPQueue(Request<T> request, String logTag) {
		// A fast connection gives a 10 s timeout, otherwise 30 s, with Volley's default retry
		// count and backoff multiplier.
		int timeout =  (Connectivity.isConnectedFast(sContext)) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(timeout,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		// A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) cancels every
		// request queued without a tag.
		request.setTag(!TextUtils.isEmpty(logTag) ? logTag : TAG);
		request.setRetryPolicy(defaultRetryPolicy);
		mRequestQueue.add(request);
	}
	
	private static <T> void addToRequestHTTPSQueue(Request<T> request, String logTag) {
		int timeout =  (Connectivity.isConnectedFast(sContext)) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(timeout,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		request.setTag(!TextUtils.isEmpty(logTag) ? logTag : TAG);
		request.setRetryPolicy(defaultRetryPolicy);
		mRequestQueueSSL.add(request);	
	}

	private static RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			int cacheSize = getVolleyDiskCacheSize(); 
			if (cacheSize>0) {
				  Cache cache = new DiskBasedCache(sContext.getCacheDir(),cacheSize);
				  Network network = new BasicNetwork(new HurlStack());
				  // Creates six network dispatcher threads. The queue starts immediately, so
				  // requests added later run without any further call.
				  mRequestQueue = new RequestQueue(cache, network, VOLLEY_NETWORK_THREAD_POOL_SIZE);
				  mRequestQueue.start();	  
			}
			else {
				  mRequestQueue = Volley.newRequestQueue(sContext);
			}
		}
		
		return mRequestQueue;
	}
	
	private static RequestQueue getRequestSSLQueue() {
		if (mRequestQueueSSL == null) {
			int cacheSize = getVolleyDiskCacheSize(); 
			if (cacheSize>0) {
				  Cache cache = new DiskBasedCache(sContext.getCacheDir(),cacheSize);
				  // Uses the same cache setup as getRequestQueue, but HTTPS traffic goes through
				  // SslHttpStack built on SslHttpClient for port 443.
				  Network network = new BasicNetwork(new SslHttpStack(new SslHttpClient(sContext, 443)));
				  mRequestQueueSSL = new RequestQueue(cache, network, VOLLEY_NETWORK_THREAD_POOL_SIZE);
				  mRequestQueueSSL.start();	  
			}
			else {
				  mRequestQueueSSL = Volley.newRequestQueue(sContext,new SslHttpStack(new SslHttpClient(sContext, 443))); 
			}
		}
		return mRequestQueueSSL;
	}
	
	private static String getDataFromCache(String url,RequestQueue queue) {
		String dataCache = null;
		// Looks up the entry stored under the URL string, so a miss returns null. The bytes are
		// decoded as UTF-8, whatever encoding the request itself used.
		Cache.Entry entry = queue.getCache().get(url);
		if (entry != null) {
			try {
				dataCache = new String(entry.data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return dataCache;
	}
	
	public static String getDataServiceFromCache(String url) {
		if (url==null) return null;
		if (url.startsWith("https://")) {
			return getHTTPSFromCache(url);
		}
		else {
			return getHTTPFromCache(url);
		}
	}
	
	private static String getHTTPFromCache(String url) {
		return getDataFromCache(url,getRequestQueue());
	}
	
	private static String getHTTPSFromCache(String url) {
		return getDataFromCache(url,getRequestSSLQueue());
	}
	
	public static void removeDataFromCache(String url) {
		// Null or empty URLs are ignored; otherwise the entry is removed from the cache of the
		// queue that the prefix selects.
		if(url!=null && url.length()>0) {
			if (url.startsWith("https://")) {
				removeHTTPSFromCache(url);
			}
			else {
				removeHTTPFromCache(url);
			}
		}
	}
	
	private static void removeHTTPSFromCache(String url) {
		if (getRequestSSLQueue()!=null) {
			Cache queuecache = getRequestSSLQueue().getCache();
			if (queuecache!=null) {
				queuecache.remove(url);
			}
		}
	}
	
	private static void removeHTTPFromCache(String url) {
		if (getRequestQueue()!=null) {
			Cache queuecache = getRequestQueue().getCache();
			if (queuecache!=null) {
				queuecache.remove(url);
			}
		}
	}
	
	private static int getVolleyDiskCacheSize() {
	  int cacheSize = VOLLEY_DEFAULT_DISK_CACHE_SIZE;
	  // use the bigger cache when enough free space is available on the device
	  long freeSpace = getFreeDiskSpace();
	  // The second test implies the first, so the effective rule is that more than 10 MB free
	  // gives a 10 MB cache, else 5 MB. For example, 8 MB free gives 5,242,880 bytes.
	  if (freeSpace > VOLLEY_DEFAULT_DISK_CACHE_SIZE && freeSpace > VOLLEY_DISK_CACHE_SIZE)
	  {
	    cacheSize = VOLLEY_DISK_CACHE_SIZE;
	  }
	  return cacheSize;
	}

	@SuppressWarnings("deprecation")
	private static long getFreeDiskSpace()
	{
	  StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
	  long blockSize = stats.getBlockSize();
	  // Multiplies available blocks by block size on the data partition. blockSize is a long, so
	  // the product is computed in long, and 2,000,000 blocks of 4096 bytes give 8,192,000,000.
	  return stats.getAvailableBlocks() * blockSize;
	}
	
	public static DefaultRetryPolicy getNoRetryPolicy() {
		int timeout =  (Connectivity.isConnectedFast(sContext)) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
		// Uses the same timeout choice as the queueing methods but zero retries, so a failed or
		// timed-out request is reported after a single attempt.
		DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(timeout,0,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		return defaultRetryPolicy;
	}
}
