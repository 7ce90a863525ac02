/*
 * A Volley GET string request that takes the JSESSIONID value from a response's Set-Cookie header
 * into a field, then hands decoding to the parent. It sends a Cookie header built from mCookiesMap
 * when that map yields text. Its own priority field, defaulting to HIGH, replaces the parent's
 * priority accessors.
 */
package it.obvara.tgcom.manager.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class GETStringRequestCoockie extends GETStringRequest {
	private HashMap<String, String> mCookiesMap;
	private String mJSessionCookie;
	/**
	 * This field shadows the parent's priority, and both accessors are overridden to use it.
	 */
	private Priority priority = Priority.HIGH;
	
	public GETStringRequestCoockie(String url, Response.Listener<String> listener,Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	public String getJSessionCookie() {
		return mJSessionCookie;
	}

	public void setJSessionCookie(String mJSessionCookie) {
		this.mJSessionCookie = mJSessionCookie;
	}


	@Override

	protected Response<String> parseNetworkResponse(NetworkResponse response) { 
		//COOKIES

		String cookies = response.headers.get("Set-Cookie");
		
		// The header is split on ";" and then "=", and the first part whose trimmed name is
		// JSESSIONID in any case wins. For example, "JSESSIONID=abc; Path=/" gives "abc".
		if(cookies != null){
			String[] cookiesArray = cookies.split(";");

			for (String cookie : cookiesArray ){
				if(cookie != null){
					String[] cookieParts = cookie.split("=");
					if(cookieParts != null 
							&& cookieParts.length > 1 
							&& cookieParts[0] != null 
							&& cookieParts[0].trim().equalsIgnoreCase("JSESSIONID")){
							mJSessionCookie = cookieParts[1];								
						break;
					}
				}
			}
		}

		//DECODIFICA NORMALE
		return super.parseNetworkResponse(response);
	}
	
	/**
	 * Passing some request headers
	 * */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Each entry adds "name=value;". An empty result falls back to the parent headers;
		// otherwise only the Cookie header is sent, without the parent's User-agent.
		String cookieString = "";

		if(mCookiesMap != null){
			for (String cookieName: mCookiesMap.keySet() ) {
				String cookieValue = mCookiesMap.get(cookieName);
				cookieString = cookieString + cookieName + "=" + cookieValue + ";";
			}
		}

		if(cookieString.trim().isEmpty()){
			return super.getHeaders();
		}
		
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookieString);

		return headers;
	}
	
	@Override
	public void setPriority(Priority priority){
		this.priority = priority;
	}
	
	@Override
	public Priority getPriority() {
		return priority;
	}
}
