package it.obvara.tgcom.manager.net;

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
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.ssl.SslHttpClient;
import it.obvara.tgcom.manager.net.ssl.SslHttpStack;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * 
 * Utility class for Volley network library
 * Implements a double RequestQueue to manage HTTP and HTTPS connection to
 * provide a disk persistent cache layer if needed
 * 
 */
public class VolleyManager 
{
	public static final String TAG = "VolleyManager";
	
	// Cache expired in 30 minutes
    public static final int VOLLEY_CACHE_EXPIRED = 1000 * 60 * 30;
    
    // Cache hit but refreshed needed after 2 minutes
    public static final int VOLLEY_CACHEHITBUTREFRESHED = 1000 * 60 * 2;
    
    // Exclusive for 3G - TIMEOUT 30 seconds
    public static final int VOLLEY_REQUEST_3G_TIMEOUT = 1000 * 30;
    
    // Exclusive for WIFI - TIMEOUT 10 seconds
    public static final int VOLLEY_REQUEST_WIFI_TIMEOUT = 1000 * 10;
    
    // Response body for DDG file not found
    public static final String DDG_FILE_NOT_FOUND = "{\"response\":\"KO error 404\"}";
    

    // Number of threads inside the thread pool
    public static final int VOLLEY_NETWORK_THREAD_POOL_SIZE = 6;

    // 5Mb as default disk cache size
    public static final int VOLLEY_DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 5;

    // 10Mb disk cache size when enough free space is available
    public static final int VOLLEY_DISK_CACHE_SIZE = 1024 * 1024 * 10;

    // Application context
    private static Context sContext;

    // Request queue for Volley library
    private static RequestQueue mRequestQueue;
    
    // Dedicated SSL request queue for Volley library
    private static RequestQueue mRequestQueueSSL;
    
    /**
     * Initialization of context & request queue
     * 
     * @param context
     */
    public static void setup(Context context) {
        // The context must be set before the queues are built, because both builders read the
        // cache directory and create stacks from it.
        sContext = context;
        mRequestQueue = getRequestQueue();
        mRequestQueueSSL = getRequestSSLQueue();
    }
    
    /**
     * Cancel all pending request with a given tag
     * 
     * @param tag
     */
    public static void cancelPendingRequests(String tag)
    {
    	if (mRequestQueue != null)
    		mRequestQueue.cancelAll(tag);
    	   
    	if (mRequestQueueSSL != null)
    		mRequestQueueSSL.cancelAll(tag);
    }

    /**
     * Add a request to the given queue, delegating to the specific method based on url connection
     * 
     * @param req
     * @param tag
     */
    public static <T> void addToRequestQueue(Request<T> req, String tag) {
    	String url = req != null ? req.getUrl() : null;
    	Log.d(TAG, "addToRequestQueue() url " + url);
    	if (req != null && url != null)
    	{
    		// URLs with any other scheme are silently dropped without logging anything.
    		if (url.startsWith("http://"))
    			VolleyManager.addToRequestHTTPQueue(req, tag);
    		else if (url.startsWith("https://"))
    			VolleyManager.addToRequestHTTPSQueue(req, tag);
    	}
    	else
    	{
    		Log.e(TAG, "addToRequestQueue() url " + url + " not performed");
    	}
    }
    
    /**
     * Add a request to HTTP queue
     * 
     * @param req
     * @param tag
     */
    private static <T> void addToRequestHTTPQueue(Request<T> req, String tag) {
    	
    	// Timeout for slow and good data network connection is different
    	int timeout = Connectivity.isConnectedFast(sContext) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
    	
    	// Set timeout, one retry policy and back off multiplier
    	DefaultRetryPolicy myRetryPolicy = new DefaultRetryPolicy(timeout, 1, 1f);
    	
    	// An empty or null tag falls back to TAG, so cancelPendingRequests(TAG) cancels every
    	// untagged request.
    	req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
    	req.setRetryPolicy(myRetryPolicy);
        // Throws if setup was never called, because the queue is only built in setup or in the
        // cache accessors.
        mRequestQueue.add(req);
    }
    
    /**
     * Add a request to HTTPS queue
     * 
     * @param req
     * @param tag
     */
    private static <T> void addToRequestHTTPSQueue(Request<T> req, String tag) {
    	
    	// Timeout for slow and good data network connection is different
    	int timeout = Connectivity.isConnectedFast(sContext) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
    	
    	// Set timeout, one retry policy and back off multiplier
    	DefaultRetryPolicy myRetryPolicy = new DefaultRetryPolicy(timeout, 1, 1f);
    	
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        req.setRetryPolicy(myRetryPolicy);
        // Throws if setup was never called.
        mRequestQueueSSL.add(req);
    }

    /**
     * 
     * @return Request queue after lazy-initialized
     */
    private static RequestQueue getRequestQueue() {
    	
        if (mRequestQueue == null) 
        {
        	// RTI Volley thread pool configurable
        	int rtiThreadPoolSize = ConfigurationManager.getRTIVolleyThreadPoolSize();
        	// A value of zero from the configuration falls back to the default pool of 6 threads.
        	if (rtiThreadPoolSize == 0)
        		rtiThreadPoolSize = VOLLEY_NETWORK_THREAD_POOL_SIZE;
        	
        	// RTI Volley disk cache enabled
        	boolean rtiDiskCacheEnabled = ConfigurationManager.getRTIVolleyDiskCacheEnabled();
    		// Size of cache to be evaluated, if enough free space on device
        	int cacheSize = getVolleyDiskCacheSize();
        
        	// With the cache disabled or a size of zero, the queue falls back to Volley's default
        	// queue and cache settings.
        	if (rtiDiskCacheEnabled && cacheSize > 0)
        	{
        		// Construction with threads pool size and disk cache enabled
        		DiskBasedCache cache = new DiskBasedCache(sContext.getCacheDir(), cacheSize);
        		Network network = new BasicNetwork(new HurlStack());
        		mRequestQueue = new RequestQueue(cache, network, rtiThreadPoolSize);
        		mRequestQueue.start();
        	}
        	else
        	{
        		// Volley.newRequestQueue starts the queue itself, so no start() call is needed on
        		// this path.
        		mRequestQueue = Volley.newRequestQueue(sContext);
        	}
        }

        return mRequestQueue;
    }
    
    /**
     * 
     * @return RequestQueue built with given SSL certificate
     */
    private static RequestQueue getRequestSSLQueue() {
    	
        if (mRequestQueueSSL == null) 
        {
        	// RTI Volley thread pool configurable
        	int rtiThreadPoolSize = ConfigurationManager.getRTIVolleyThreadPoolSize();
        	if (rtiThreadPoolSize == 0)
        		rtiThreadPoolSize = VOLLEY_NETWORK_THREAD_POOL_SIZE;
        	
        	// RTI Volley disk cache enabled
        	boolean rtiDiskCacheEnabled = ConfigurationManager.getRTIVolleyDiskCacheEnabled();
    		// Size of cache to be evaluated, if enough free space on device
        	int cacheSize = getVolleyDiskCacheSize();
        	
        	if (rtiDiskCacheEnabled && cacheSize > 0)
        	{
        		// Construction with threads pool size and disk cache enabled
        		DiskBasedCache cache = new DiskBasedCache(sContext.getCacheDir(), cacheSize);
        		SslHttpClient httpClient = new SslHttpClient(sContext, 443);
        		HttpStack httpStack = new SslHttpStack(httpClient);
        		Network network = new BasicNetwork(httpStack);
   			
        		// Built on the same cache directory as the plain HTTP queue.
        		mRequestQueueSSL = new RequestQueue(cache, network, rtiThreadPoolSize);
        		mRequestQueueSSL.start();
        	}
        	else
        	{
        		SslHttpClient httpClient = new SslHttpClient(sContext, 443);
        		HttpStack httpStack = new SslHttpStack(httpClient);
        		mRequestQueueSSL = Volley.newRequestQueue(sContext, httpStack);
        	}
        }

        return mRequestQueueSSL;
    }
    
    /**
     * 
     * @param key
     * @param queue
     * @return Data in disk persistent cache
     */
    private static String getDataFromCache(String key, RequestQueue queue)
    {
    	if (queue != null)
    	{
	      	// Volley keys cache entries by URL for GET requests, so the URL passed in is used
	      	// directly as the key.
	      	Cache.Entry entry = queue.getCache().get(key);
	      	if(entry != null)
	      	{
	      		try {
					return new String(entry.data, "UTF-8");
				} 
	      		
	      		catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
	      	}
	      	else 
	      	{
	      	    return null;
	      	}
    	}
    	else
    		return null;
      	
    }
    
    /**
     * Retrieve service data from cache for the url 
     *  
     * @param url
     * @return Data
     */
    public static String getDataServiceFromCache(String url)
    {
    	if (url == null)
    		return null;
    	else
    	{
	    	if (url.startsWith("https://"))
	    		return getHTTPSFromCache(url);
	    	else
	    		return getHTTPFromCache(url);
    	}
    }
    
    /**
     * HTTP retrieve data from cache for the url
     * 
     * @param url
     * @return Data
     */
    private static String getHTTPFromCache(String url)
    {	  
    	return getDataFromCache(url, getRequestQueue());
    }
    
    /**
     * HTTPS retrieve data from cache for the url
     * 
     * @param url
     * @return Data
     */
    private static String getHTTPSFromCache(String url)
    {   
    	return getDataFromCache(url, getRequestSSLQueue());
    }
    
    /**
     * Remove data from cache for the url 
     *  
     * @param url
     */
    public static void removeDataFromCache(String url)
    {
    	// Null or empty URLs are ignored without error.
    	if (url != null && url.length()>0)
    	{
	    	if (url.startsWith("https://"))
	    		removeHTTPSFromCache(url);
	    	else
	    		removeHTTPFromCache(url);
    	}
    }
    
    /**
     * Remove HTTPS request from cache
     * 
     * @param url
     */
    private static void removeHTTPSFromCache(String url)
    {	  	   
    	if (getRequestSSLQueue() != null)
    	{
    		Cache cache = getRequestSSLQueue().getCache();
    		if (cache != null)
    			cache.remove(url);
    	}
    }
    
    /**
     * Remove HTTP request from cache
     * 
     * @param url
     */
    private static void removeHTTPFromCache(String url)
    {	  	   
    	if (getRequestQueue() != null)
    	{
    		Cache cache = getRequestQueue().getCache();
    		if (cache != null)
    			cache.remove(url);
    	}
    }
 
    /**
     * 
     * @return Volley disk cache size for persistent data
     */
    private static int getVolleyDiskCacheSize()
    {    	
    	int size = ConfigurationManager.getRTIVolleyDiskCacheSize();
    	long freeSpace = getFreeDiskSpace();
    
    	// A configured size of zero means "choose automatically": 10 MB if more than 10 MB is
    	// free, otherwise 5 MB. A nonzero configured size is returned unchanged, whatever the free
    	// space.
    	if (freeSpace > size && size == 0)
    	{
    		// Example: 8 MB free with size 0 gives 5 MB, and 200 MB free gives 10 MB.
    		if (freeSpace > VOLLEY_DISK_CACHE_SIZE)
        		size = VOLLEY_DISK_CACHE_SIZE;
        	else
        		size = VOLLEY_DEFAULT_DISK_CACHE_SIZE;
    	}
    	
    	return size;
    }
    
    /**
     * 
     * @return Available free space on device in data dir
     */
    private static long getFreeDiskSpace() {    
    	File path = Environment.getDataDirectory();
	    StatFs stat = new StatFs(path.getPath());
	    
	    @SuppressWarnings("deprecation")
		long blockSize = stat.getBlockSize();
	    @SuppressWarnings("deprecation")
		long availableBlocks = stat.getAvailableBlocks();
	    
	    // Both factors are long, so the product cannot overflow int on large partitions. For
	    // example, 4096-byte blocks times 1,000,000 free blocks gives about 4 GB.
	    return availableBlocks*blockSize;
    }
    
    /**
     * 
     * @return A DefaultRetryPolicy that doesn't retry
     */
    public static DefaultRetryPolicy getNoRetryPolicy()
    {
    	int timeout = Connectivity.isConnectedFast(sContext) ? VOLLEY_REQUEST_WIFI_TIMEOUT : VOLLEY_REQUEST_3G_TIMEOUT;
    	// Zero retries means a single attempt, using the same connectivity-based timeout as queued
    	// requests.
    	return new DefaultRetryPolicy(timeout, 0, 1f);
    }
}
