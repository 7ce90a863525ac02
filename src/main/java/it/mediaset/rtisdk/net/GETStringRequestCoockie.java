/*
 * Extends the GET request to capture the JSESSIONID value from a response's Set-Cookie header,
 * which callers read through getJSessionCookie, and to run at HIGH priority by default. The cookie
 * is extracted before the parent decodes the body, so the field is set before the parsed response
 * is returned to Volley.
 */
package it.mediaset.rtisdk.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class GETStringRequestCoockie extends GETStringRequest {

	private String mJSessionCookie ;
	private HashMap<String, String> mCookiesMap;
	/**
	 * This field hides the parent's priority field. Both accessors are overridden, so this one,
	 * default HIGH, is the value Volley sees.
	 */
	private Priority priority = Priority.HIGH;

	public GETStringRequestCoockie(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	public String getJSessionCookie() {
		return mJSessionCookie;
	}

	public void setJSessionCookie(String jSessionCookie) {
		mJSessionCookie = jSessionCookie;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {

		String cookiesString = response.headers.get("Set-Cookie");
		if (cookiesString != null) {
			// Only the first Set-Cookie value in the headers map is read. It takes the text after
			// the first '=' of the first pair whose trimmed name matches case-insensitively, so
			// "JSESSIONID=abc; Path=/" gives "abc"; the value itself is not trimmed.
			String[] cookiesArray = cookiesString.split(";");
			for (String cookie : cookiesArray) {
				if (cookie != null) {
					String[] cookieParts = cookie.split("=");
					if (cookieParts != null && cookieParts.length > 1) {
						String key = cookieParts[0];
						if (key != null && key.trim().equalsIgnoreCase("JSESSIONID")) {
							mJSessionCookie = cookieParts[1];
							break;
						}
					}
				}
			}
		}
		return super.parseNetworkResponse(response);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = null;
		if (mCookiesMap != null) {
			String stringCookies = "";
			for (String key : mCookiesMap.keySet()) {
				stringCookies += key + "=" + mCookiesMap.get(key) + ";";
			}
			if (!stringCookies.trim().isEmpty()) {
				headers = new HashMap<String, String>();
				headers.put("Cookie", stringCookies);
			}
			else
				headers = super.getHeaders();
		}
		else {
			headers = super.getHeaders();
		}
		return headers;
	}

	@Override
	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	@Override
	public Priority getPriority() {
		return priority;
	}
}
