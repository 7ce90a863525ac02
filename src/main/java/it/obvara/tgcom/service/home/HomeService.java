package it.obvara.tgcom.service.home;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.Hashing;
import it.elnelia.model.ddg.DDGContentBuilder;
import it.elnelia.model.ddg.DDGSpace;

import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * A Volley service layer that manages an HTTP request to the content server
 * in order to fetch data for Home section.
 */
public class HomeService {

	// Request queue names
	private static final String REQ_QUEUE_HIGH = "HomeService.HIGH";
	private static final String REQ_QUEUE_NORMAL = "HomeService.NORMAL";

	// Log tag
	private static final String TAG = "HomeService";

	// Volley priority for HomeService request
	private Request.Priority mPriority = Request.Priority.NORMAL;
	// Volley request queue
	private String mRequestQueue = REQ_QUEUE_NORMAL;

	// The HomeService request
	private GETStringRequest strReq;
	// The cached response used as backup in case of error
	private String mBackupResponseValue = null;
	// A service callback interface
	private HomeServiceListener mServiceListener;

	// The home section loaded
	private String mCurrentHomeSectionURL = "";

	private boolean mInvalidateCache = false;

	/**
	 * Constructor of HomeService.
	 *
	 * @param pServiceListener
	 *            a service callback interface.
	 */
	public HomeService(HomeServiceListener pServiceListener) {
		mServiceListener = pServiceListener;
		// A listener-backed instance serves the visible screen, so it uses the high-priority
		// queue; the no-argument one is the prefetcher on the normal queue.
		mPriority = Request.Priority.HIGH;
		mRequestQueue = REQ_QUEUE_HIGH;
		mInvalidateCache = false;
	}

	public HomeService() {
		mServiceListener = null;
		mPriority = Request.Priority.NORMAL;
		mRequestQueue = REQ_QUEUE_NORMAL;
		mInvalidateCache = false;
	}

	/**
	 * An HomeService has to be executed in order to run the Volley service
	 */
	public void execute(final String url, final String section) {
		// The section URL is resolved first because the cache lookup, the cache removal and the
		// request all key on it; the log below reports true when there is no listener.
		mCurrentHomeSectionURL = ConfigurationManager.getRTIHomeSectionURL(url);

		// Keep the cached response as backup
		mBackupResponseValue = VolleyManager.getDataServiceFromCache(mCurrentHomeSectionURL);

		Log.d(TAG, "HomeService() "
				+ "execute() " + mCurrentHomeSectionURL + " prefetched is "
				+ (mServiceListener == null));

		// When the cache has been invalidated, the home section page
		// is cleared from the cache.
		if (mInvalidateCache) {
			// The backup was read just above, so even after invalidation a failed request can
			// still fall back to the old cached page.
			VolleyManager.removeDataFromCache(mCurrentHomeSectionURL);
		}

		// A custom GETStringRequest is used.
		strReq = new GETStringRequest(mCurrentHomeSectionURL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						handleResponse(response, section);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						handleError(error, section);
					}
				});

		strReq.setPriority(mPriority);

		// Finally the request is added to the request queue.
		VolleyManager.addToRequestQueue(strReq, mRequestQueue);
	}

	/**
	 * Home section pages will be cleared from the cache on the next execution,
	 * downloading fresh data from server.
	 */
	public void invalidateCache() {
		// The flag is never reset, so every later execute also drops the cached page before
		// requesting.
		mInvalidateCache = true;
	}

	/**
	 * Handles the HTTP response. If model is valid, datasource response is passed
	 * to HomeService listener.
	 *
	 * @param pResponse
	 *            the HTTP response as string
	 */
	private void handleResponse(final String pResponse, final String section) {

		/* calculate sha256 hashing */
		Hashing hashing = new Hashing();
		String res = pResponse;

		try {
	 		// The SHA-256 of every response, backup included, is stored under the section before
	 		// the listener check, so the prefetching instance without a listener still records it.
	 		App.saveHashingUrl(section, hashing.createStringHash(res, Hashing.Algorithm.SHA256));
		} catch (NoSuchAlgorithmException e) {
	 		e.printStackTrace();
		}

		// Without a listener this is the prefetching service: the response only warms the cache
		// and the hash, and nothing is parsed.
		if(mServiceListener != null) {
			DDGContentBuilder ddgContentBuilder = new DDGContentBuilder(pResponse);
			if(ddgContentBuilder.isValid()) {
				List<DDGSpace> ddgSpaceList = ddgContentBuilder.buildBoxSpaceList();
				// An empty space list is treated like a bad response and reported as -52, never
				// passed to onDataReady.
				if(ddgSpaceList.size() == 0) {
					mServiceListener.onDataError(-52);
				} else {
					mServiceListener.onDataReady(ddgSpaceList, section);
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
	private void handleError(final VolleyError pException, final String section) {
		boolean isTimeout = false;
		boolean isNoConnection = false;
		// This check is not chained to the ones below, so a timeout is logged here and then also
		// reaches the final else branch as an unknown error.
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
			Log.e(TAG, "GETStringRequest() " + pException.getMessage() + " " + mCurrentHomeSectionURL);
		} else {
			Log.e(TAG, "GETStringRequest() unknown error");
		}
		// Check if there is the backup response
		if (mBackupResponseValue != null) {
			Log.e(TAG, "GETStringRequest() handleError() return backup");
			handleResponse(mBackupResponseValue, section);
		} else {

			if(mServiceListener != null) {
				// Error codes: -50 for server, network or parse errors, -51 for timeout, no
				// connection or auth failure, -404 for the exact 404 body, 0 otherwise.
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
