package it.obvara.tgcom.manager.net;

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

/**
 * This is a GET string Request with In place parser and automatic encoding
 */
public class GETStringRequest extends StringRequest {
	public static final String TAG = "GETStringRequest";
	private Priority priority = Priority.NORMAL;	
	private String defaultEncoding = "UTF-8";
	private String userAgent;
	/**
	 * Defaults to true, so fixed lifetimes are used unless setRequestCache(false) is called.
	 */
	private boolean isCache = true;
	private boolean useDefaultUserAgent = false;

	public GETStringRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, listener, errorListener);
	}
	
	/**
	 * Questo flag "isCache" distingue il modo in cui viene messa in cache la response ricevuta: se attivo usa
	 * TTL fissi ignorando gli header di cache del server, altrimenti usa gli header di cache del server
	 */
	public void setRequestCache(boolean isCache){
		this.isCache = isCache;
	}
	
	public void setPriority(Priority priority){
		this.priority = priority;
	}
	
	public void setUserAgent(String ua){
		userAgent = ua;
	}
	
	public void setDefaultUserAgnt(){
		useDefaultUserAgent = true;
	}
	
	
	
	
	/**
	 * Faccio l'override della funzione getPriority
	 * @return the priority of the request
	 */
	@Override
	public Priority getPriority() {
		return priority;
	}

	/**
	 * Set the action encoding
	 */
	public void setEncoding(String encoding){
		defaultEncoding = encoding;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError error) {
		// When the server sent a body, the error is replaced by one whose message is that body
		// decoded with the platform charset; the original status code is not kept.
		if((error.networkResponse != null && error.networkResponse.data  != null)) 
			return (new VolleyError(new String(error.networkResponse.data)));
			else 
				return error;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String,String> mRequestHeaderMap;
		// With the default agent on, the custom agent replaces the system one instead of being
		// appended, and no header from super is kept.
		if(useDefaultUserAgent){
			mRequestHeaderMap = new HashMap<String,String>();
			if(userAgent != null){
				mRequestHeaderMap.put("User-agent", userAgent);
				return mRequestHeaderMap;
			} else {
				mRequestHeaderMap.put("User-agent", System.getProperty( "http.agent" ));
				return mRequestHeaderMap;
			}
		} else {
			if(userAgent == null){
				// With no agent set, the base headers are returned unchanged.
				return super.getHeaders();
			}else {		
				mRequestHeaderMap = new HashMap<String,String>();
				// For example, the system agent "Dalvik/2.1.0" becomes "Dalvik/2.1.0 <ua>".
				mRequestHeaderMap.put("User-agent", System.getProperty( "http.agent" ) + " " + userAgent);
				return mRequestHeaderMap;
			}
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decoded with defaultEncoding; an unknown charset name makes this method return null
			// instead of a Response.
			String parsed = new String(response.data,defaultEncoding);

			//log di tutti gli header
			Iterator it = response.headers.entrySet().iterator();
			while (it.hasNext()) {
				HashMap.Entry pairs = (HashMap.Entry)it.next();
				Log.d(TAG,"parseNetworkResponse() " + pairs.getKey() + "=" + pairs.getValue());
			}

			//LEGGIAMO GLI HEADER
			if(isCache)
				return Response.success(parsed, parseIgnoreCacheHeaders(response));
			else 
				return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Responses are always cached for 30 minutes (1,800,000 ms) and treated as fresh for 2 minutes
	 * (120,000 ms) from the time they are received, whatever the server's cache headers say; Date,
	 * Last-Modified and ETag are still recorded so revalidation can use them.
	 */
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response){
		final long TTL = 1000 * 60 * 30; //30 minutes
		final long SOFT_TTL = 1000 * 60 * 2; //2 minutes

		long now = System.currentTimeMillis();
		Map<String,String> headers = response.headers;
		long serverDate = 0;
		long lastModified = 0;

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

		//LONG TTL: scadenze fisse, ignorando gli header di cache del server
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = now + SOFT_TTL;
		entry.ttl = now + TTL;
		entry.serverDate = serverDate;
		entry.lastModified = lastModified;
		entry.responseHeaders = headers;	
		Log.d(TAG,"etag="+entry.etag+" softTtl="+entry.softTtl+" ttl="+entry.ttl+" serverDate="+serverDate); 
		return entry;
	}



}
