package it.obvara.tgcom.service.home;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.elnelia.model.ddg.DDGContentBuilder;
import it.elnelia.model.ddg.DDGLatestItem;

import java.util.List;

/**
 * A Volley service layer that manages an HTTP request to the content server
 * in order to fetch data for Latest News.
 */
public class LatestService {

	// Log tag
	private static final String TAG = "LatestService";

	// The LatestService request
	private GETStringRequest strReq;
	// The cached response used as backup in case of error
	private String mBackupResponseValue;
	// A service callback interface
	private LatestServiceListener mServiceListener;

	private boolean mInvalidateCache = false;

	/**
	 * Constructor of LatestService.
	 *
	 * @param pServiceListener
	 *            a service callback interface.
	 */
	public LatestService(LatestServiceListener pServiceListener) {
		mBackupResponseValue = null;
		mServiceListener = pServiceListener;
		mInvalidateCache = false;
	}

	/**
	 * An LatestService has to be executed in order to run the Volley service
	 */
	public void execute() {
		String url = ConfigurationManager.getRTILatestNewsURL();

		// Keep the cached response as backup
		mBackupResponseValue = VolleyManager.getDataServiceFromCache(url);

		// When the cache has been invalidated, the latest news page
		// is cleared from the cache.
		if (mInvalidateCache) {
			// The backup is taken before removal, so invalidation forces a fresh download but
			// keeps the old copy for the error fallback.
			VolleyManager.removeDataFromCache(url);
		}

		// A custom GETStringRequest is used.
		strReq = new GETStringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						handleResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						handleError(error);
					}
				});

		// Finally the request is added to the request queue.
		VolleyManager.addToRequestQueue(strReq,
				"LatestService");
	}

	/**
	 * The latest news page will be cleared from the cache on the next execution.
	 */
	public void invalidateCache() {
		// Never reset, so all later executions clear the cached latest-news page.
		mInvalidateCache = true;
	}

	/**
	 * Handles the HTTP response. If model is valid, datasource response is passed
	 * to LatestService listener.
	 *
	 * @param pResponse
	 *            the HTTP response as string
	 */
	private void handleResponse(final String pResponse) {

		// With no listener the response is ignored; only the cache is filled by the request.
		if(mServiceListener != null) {
			DDGContentBuilder ddgContentBuilder = new DDGContentBuilder(pResponse);
			if(ddgContentBuilder.isValid()) {
				List<DDGLatestItem> ddgLatestItemList = ddgContentBuilder.buildLatestNewsList();
				// A null or empty list is reported as -52, the same code used for an invalid or
				// malformed response.
				if(ddgLatestItemList == null || ddgLatestItemList.size() == 0) {
					mServiceListener.onDataError(-52);
				} else {
					if(mServiceListener != null) {
						mServiceListener.onDataReady(ddgLatestItemList);
					}
				}
			} else {
				if(ddgContentBuilder.hasInvalidStatus()) {
					Log.e(TAG, "handleResponse() response status is invalid");
				} else {
					Log.e(TAG, "handleResponse() response is malformed");
				}
				if(mServiceListener != null) {
					mServiceListener.onDataError(-52);
				}
			}
		} else {
			// It is the pre-fetching service
		}
	}

	/**
	 * Handles the HTTP response when an error occurs.
	 *
	 * @param pException
	 *            the exception occured.
	 */
	private void handleError(final VolleyError pException) {
		boolean isTimeout = false;
		boolean isNoConnection = false;
		// Not chained to the following checks, so a timeout also falls into the unknown-error log
		// branch.
		if (pException instanceof TimeoutError) {
			Log.e(TAG, "GETStringRequest() TimeoutError - " + pException.getMessage());
			isTimeout = true;
		}
		if (pException instanceof NoConnectionError) {
			Log.e(TAG, "GETStringRequest() NoConnectionError - " + pException.getMessage());
			isNoConnection = true;
		} else if (pException instanceof AuthFailureError) {
			Log.e(TAG, "GETStringRequest() AuthFailureError - " + pException.getMessage());
		} else if (pException instanceof ServerError) {
			Log.e(TAG, "GETStringRequest() ServerError - " + pException.getMessage());
		} else if (pException instanceof NetworkError) {
			Log.e(TAG, "GETStringRequest() NetworkError - " + pException.getMessage());
		} else if (pException instanceof ParseError) {
			Log.e(TAG, "GETStringRequest() ParseError - " + pException.getMessage());
		} else if(pException != null && "{\"response\":\"KO error 404\"}".equals(pException.getMessage())) {
			Log.e(TAG, "GETStringRequest() " + pException.getMessage());
		} else {
			Log.e(TAG, "GETStringRequest() unknown error");
		}
		// Check if there is the backup response
		if (mBackupResponseValue != null) {
			Log.e(TAG, "GETStringRequest() handleError() return backup");
			handleResponse(mBackupResponseValue);
		} else {

			if(mServiceListener != null) {
				// Same mapping as the home service: -50 server or network or parse, -51 timeout or
				// connection or auth, -404 for the exact 404 body, 0 otherwise.
				if(pException instanceof ServerError || pException instanceof NetworkError || pException instanceof ParseError) {
					mServiceListener.onDataError(-50);
				} else if(isTimeout || isNoConnection || pException instanceof AuthFailureError) {
					mServiceListener.onDataError(-51);
				} else if(pException != null && "{\"response\":\"KO error 404\"}".equals(pException.getMessage())) {
					mServiceListener.onDataError(-404);
				} else {
					mServiceListener.onDataError(0);
				}
			} else {
				// It is the pre-fetching service
			}
		}
	}

}
