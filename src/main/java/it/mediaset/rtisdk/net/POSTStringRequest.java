package it.mediaset.rtisdk.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request with form parameters and a settable priority.
 */
public class POSTStringRequest extends StringRequest {

	private Priority priority = Priority.NORMAL;
	private HashMap<String, String> params;

	public POSTStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);

	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	@Override
	public Priority getPriority() {
		return priority;
	}

	/**
	 * Replaces the error with one whose message is the response body, as in GETStringRequest. The
	 * original error, with its type and status code, is kept as the cause.
	 */
	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {

		if(volleyError.networkResponse != null && volleyError.networkResponse.data != null){
			volleyError = new VolleyError(new String(volleyError.networkResponse.data), volleyError);
		}

		return volleyError;
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}
	
	/**
	 * A null params map means the request is sent with no form body.
	 */
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}
	

	/**
	 * Same fixed windows as GETStringRequest: 2 minutes soft, 30 minutes hard. Unlike there,
	 * lastModified stays 0, so no If-Modified-Since is sent on revalidation.
	 */
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {

		long now = System.currentTimeMillis();	
		
		Map<String, String> headers = response.headers;
		long serverDate = 0;
		long softExpire = 0;
		long finalExpire = 0;

		
		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}

		
		serverEtag = headers.get("ETag");

		final int VOLLEY_CACHEHITBUTREFRESHED = 2 * 60 * 1000; // in 2 minutes
																					// cache will be hit, but also refreshed on background	
		final int VOLLEY_CACHE_EXPIRED = 30 * 60 * 1000; // in 30 minutes cache
																// will be hit, but also expired
		
		//Allow a specific HTTP cache duration  
		
		softExpire = now + VOLLEY_CACHEHITBUTREFRESHED;
		finalExpire = now + VOLLEY_CACHE_EXPIRED;

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = softExpire;
		entry.ttl = finalExpire;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}
}
