package it.obvara.tgcom.manager.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley string request sent as POST, with a settable priority and form parameters.
 */
public class POSTStringRequest extends StringRequest
{
	private Priority priority = Priority.NORMAL;
    private HashMap<String, String> params;

	/**
	 * Creates a new POST request.
	 * @param url URL to fetch the string at
	 * @param listener Listener to receive the String response
	 * @param errorListener Error listener, or null to ignore errors
	 */
	public POSTStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		super(Method.POST, url, listener, errorListener);
	}

	public void setPriority(Priority priority)
	{
		this.priority = priority;
	}

	public Priority getPriority()
	{
		return priority;
	}

	/**
	 * When the server sent a body, the error is replaced by one whose message is that body decoded
	 * with the platform charset; the original error, with its status, is kept as the cause.
	 */
	protected VolleyError parseNetworkError(VolleyError error)
	{
		if (error.networkResponse != null && error.networkResponse.data != null)
			return new VolleyError(new String(error.networkResponse.data), error);

		return error;
	}

    public void setParams(HashMap<String, String> map){
        params = map;
    }

    /**
     * Volley form-encodes this map into the POST body; with no map set, null is returned and no
     * body is written.
     */
    protected Map<String, String> getParams() throws AuthFailureError
    {
        return params;
    }

	/**
	 * Builds a cache entry that ignores the response's cache-control headers and always uses fixed
	 * lifetimes counted from the local clock.
	 */
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response)
	{
		long now = System.currentTimeMillis();

		Map<String, String> headers = response.headers;
		// Stays 0 when the response carries no Date header.
		long serverDate = 0;
		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null)
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);

		serverEtag = headers.get("ETag");

		final long cacheHitButRefreshed = 2 * 60 * 1000; // in 2 minutes cache will be hit, but also refreshed on background
		final long cacheExpired = 30 * 60 * 1000; // in 30 minutes cache will be hard-expired
		// Example: with now at 1,000,000 ms, softTtl is 1,120,000 and ttl is 2,800,000.
		final long softExpire = now + cacheHitButRefreshed;
		final long ttl = now + cacheExpired;

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = softExpire;
		entry.ttl = ttl;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}
}
