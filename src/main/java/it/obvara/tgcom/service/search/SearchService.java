package it.obvara.tgcom.service.search;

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
import it.obvara.tgcom.ui.model.SearchResultBuilder;
import it.obvara.tgcom.ui.model.SearchResultRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * SearchService provides search feature for requested page.
 *
 * SearchService uses GETStringRequest to get rawdata content
 * and then parses String response to build a list of search results.
 *
 * This service permits getting search results in an asyncronous way.
 *
 */
public class SearchService {

    private static final String TAG = "SearchService";

    /**
     * Listener for Volley requests as required by {@link GETStringRequest}.
     */
    private Response.Listener<String> responseMessage = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            handleResponse(response);
        }
    };

    /**
     * Error Listener for Volley requests as required by {@link GETStringRequest}.
     */
    private Response.ErrorListener errorMessage = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            handleError(error);
        }
    };

    private GETStringRequest strReq;
    private SearchServiceListener mServiceListener;

    /**
     *
     * Constructor allows to process data when it's ready or if any error occurs.
     *
     * @param serviceListener the listener to pass callbacks
     */
    public SearchService(SearchServiceListener serviceListener) {
        this.mServiceListener = serviceListener;
    }

    /**
     * Load data from URL defined in ConfigurationManager.
     *
     */
    public void execute(String query, int page) {

        // Keeps the raw query if UTF-8 encoding is unavailable, so a URL is still built; the query
        // is then sent unencoded.
        String encodeQuery;

        try {
            encodeQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodeQuery = query;
        }

        String url = ConfigurationManager.getRTISearchURL(encodeQuery, page);

        Log.d(TAG, "execute() " + url);

        // Each call replaces strReq, so only the latest request is referenced here; earlier
        // requests still deliver to the same listeners.
        strReq = new GETStringRequest(url, responseMessage, errorMessage);

        // Caching is off so each search goes to the server rather than reusing an earlier
        // response.
        strReq.setShouldCache(false);
        // The tag is shared by every request from this class, so cancelling by tag affects all of
        // them.
        VolleyManager.addToRequestQueue(strReq, TAG);
    }

    /**
     * Handle response when Volley retrieve valid server response.
     *
     * @param response The server response if available
     */
    private void handleResponse(String response) {
        // Stays null when no listener is set, in which case the response is neither parsed nor
        // reported.
        List<SearchResultRecord> searchContent = null;

        if (mServiceListener != null) {
            SearchResultBuilder resultBuilder = new SearchResultBuilder(response);
            searchContent = resultBuilder.buildSearchResultList();

            if (resultBuilder.isValid()) {
                // A valid but empty result list is reported as error -52, the same code as a
                // malformed response.
                if (searchContent != null && searchContent.size() != 0) {
                    if (mServiceListener != null) {
                        mServiceListener.onDataReady(searchContent);
                    }
                } else {
                    mServiceListener.onDataError(-52);
                }
            } else {
                Log.e(TAG, "handleResponse() response is malformed");
                if (mServiceListener != null) {
                    mServiceListener.onDataError(-52);
                }
            }
        }
    }

    /**
     * Handle error if no response is available.
     *
     * This method is required by Volley and it's called when Volley has
     * some error response.
     *
     * @param error VolleyError
     */
    private void handleError(VolleyError error) {

        // These two flags are reused below to pick the error code reported to the listener.
        boolean isTimeout = error instanceof TimeoutError;
        boolean isNoConnection = error instanceof NoConnectionError;

        if (isTimeout) {
            Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
        } else if (isNoConnection) {
            Log.e(TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
        } else if (error instanceof AuthFailureError) {
            Log.e(TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
        } else if (error instanceof ServerError) {
            Log.e(TAG, "GETStringRequest() ServerError - " + error.getMessage());
        } else if (error instanceof NetworkError) {
            Log.e(TAG, "GETStringRequest() NetworkError - " + error.getMessage());
        } else if (error instanceof ParseError) {
            Log.e(TAG, "GETStringRequest() ParseError - " + error.getMessage());
        } else {
            // An unmatched error gets code 0 here and no second code below, since it is none of
            // the types tested there.
            Log.e(TAG, "GETStringRequest() unknown error");
            mServiceListener.onDataError(0);
        }

        // NoConnectionError is a NetworkError, so it is reported as -50 too
        if (error instanceof ServerError || error instanceof NetworkError || error instanceof ParseError) {
            mServiceListener.onDataError(-50);
        } else if (isTimeout || isNoConnection || error instanceof AuthFailureError) {
            mServiceListener.onDataError(-51);
        }

    }

}
