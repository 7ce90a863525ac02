/*
 * Issues Volley GET requests whose response body is decoded to a String with a configurable
 * charset, a per-request priority and an optional User-agent header. parseNetworkResponse decodes
 * the body and builds the cache entry in one of two ways: with the fixed two- and thirty-minute
 * lifetimes from parseIgnoreCacheHeaders, or with Volley's header-driven rules. The setters change
 * fields that Volley reads while it runs the request, so they belong before the request is queued.
 */
package it.mediaset.rtisdk.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class GETStringRequest extends StringRequest {

	public static final String TAG = "GETStringRequest";
	private Priority priority = Priority.NORMAL;
	private String defaultEncoding = "UTF-8";
	/**
	 * When true, the response is cached for fixed times whatever the server's cache headers say;
	 * when false, Volley's own header parsing decides how long it is cached.
	 */
	private boolean isCache = true;
	private String userAgent;
	/**
	 * Set by setDefaultUserAgnt and never cleared; it changes how getHeaders builds User-agent.
	 */
	private boolean useDefaultUserAgent = false;

	public GETStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);

	}

	public void setRequestCache(boolean isCache){
		this.isCache = isCache;
	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	
	public void setDefaultUserAgnt() {
		useDefaultUserAgent = true;
	}

	@Override
	public Priority getPriority() {
		return priority;
	}

	public void setEncoding(String defaultEncoding)
	{
		this.defaultEncoding = defaultEncoding;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {

		if(volleyError.networkResponse != null && volleyError.networkResponse.data != null){
			// The new error's message is the body decoded with the platform default charset, and
			// it has no networkResponse, so the status code and error subclass are no longer
			// available to callers such as VolleyErrorHelper.
			volleyError = new VolleyError(new String(volleyError.networkResponse.data));
		}

		return volleyError;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// There are four cases: flag set with userAgent sends userAgent alone; flag set without it
		// sends the system http.agent; flag unset without userAgent returns the parent's headers;
		// flag unset with userAgent sends http.agent "A" plus userAgent "B" as "A B".
		Map<String, String> headers = new HashMap<String, String>();
		if (useDefaultUserAgent) {
			if(userAgent!=null) {
				headers.put("User-agent", userAgent);
			}
			else {
				headers.put("User-agent", System.getProperty("http.agent"));
			}
		}
		else {
			if (userAgent == null)
				return super.getHeaders();
			headers.put("User-agent", System.getProperty("http.agent") + " " + userAgent);
		}
		return headers;
	}
	
	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {

		try {
			// An unknown charset name in defaultEncoding throws here, and the method then returns
			// null instead of a Response.
			String utf8String = new String(response.data, defaultEncoding);

			Map<String, String> mapHeaders = response.headers;
			Iterator<Entry<String, String>> iterator = mapHeaders.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> e = iterator.next();
				Log.d(TAG, "parseNetworkResponse() " + e.getKey() + "=" + e.getValue());

			}

			// isCache true takes the fixed-lifetime entry, while false honours the server's
			// Cache-Control and Expires headers through HttpHeaderParser.
			if(isCache){
				return Response.success(utf8String, parseIgnoreCacheHeaders(response));
			}
			return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

	}

	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {

		// The lifetimes count from the local clock, so now = 1,000,000 ms gives softTtl 1,120,000
		// and ttl 2,800,000. Date, Last-Modified and ETag are still stored so Volley can send
		// conditional headers when it refreshes the entry.
		long now = System.currentTimeMillis();
		
		
		Map<String, String> headers = response.headers;
		long serverDate = 0;
		long lastModified = 0;
		long softExpire = 0;
		long finalExpire = 0;

		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}

		headerValue = response.headers.get("Last-Modified");
		if (headerValue != null) {
			lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}

		
		serverEtag = headers.get("ETag");

		final int VOLLEY_CACHEHITBUTREFRESHED = 2 * 60 * 1000; // in 2 minutes
																					// cache will be hit, but also refreshed on background	
		final int VOLLEY_CACHE_EXPIRED = 30 * 60 * 1000; // in 30 minutes cache
																// will be hit, but also expired
		
		//	 Allow a specific HTTP cache duration  
		
		softExpire = now + VOLLEY_CACHEHITBUTREFRESHED;
		finalExpire = now + VOLLEY_CACHE_EXPIRED;

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = softExpire;
		entry.lastModified = lastModified;
		entry.ttl = finalExpire;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		Log.d(TAG, "etag=" + entry.etag + " softTtl=" + entry.softTtl + " ttl=" + entry.ttl + " serverDate=" + serverDate);

		return entry;
	}
}
