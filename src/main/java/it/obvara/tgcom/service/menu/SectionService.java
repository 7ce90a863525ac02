/*
 * Downloads a section document and hands its section items, or a numeric error code, to the
 * listener given at construction. execute() queues a GET with its own retry policy. Volley answers
 * through handleResponse or handleError, and each ends in one listener call. Error codes match the
 * menu service, except that an invalid or empty result is -12.
 */
package it.obvara.tgcom.service.menu;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.AppSectionItem;
import it.obvara.tgcom.ui.model.AppSectionMenuBuilder;

import java.util.List;

/**
 * this service loads a section from JSON
 * and builds it into a list of section menu items
 */
public class SectionService{

    private final static String TAG = "SectionService";

    /** receives the loaded section or an error code */
    private SectionServiceListener mServiceListener;
    private String sectionURL;

    public SectionService(final String sectionURL, final SectionServiceListener listener) {
        this.sectionURL = sectionURL;
        this.mServiceListener = listener;
    }

    /**
     * Each call queues a fresh request; earlier ones are not cancelled, so repeated calls can
     * produce repeated callbacks.
     */
    public void execute(){
        Log.d(TAG, "SectionService() loading " + sectionURL );
        final GETStringRequest request = new GETStringRequest( sectionURL,new Response.Listener<String>() {
            @Override
            public void onResponse( String response) {
                handleResponse(response);
            }
        },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse( VolleyError error) {
                    handleError(error);
                }
            });
        request.setPriority(Request.Priority.HIGH);
        // The arguments are an initial timeout of 9000 ms, at most one retry and a backoff
        // multiplier of 1. Volley grows the timeout by that multiplier before retrying, and only
        // when the retry also fails does handleError see the error.
        request.setRetryPolicy(new DefaultRetryPolicy(9000, 1, 1));
        VolleyManager.addToRequestQueue(request, TAG);
    }

    private void handleResponse(final String response){
        final AppSectionMenuBuilder builder = new AppSectionMenuBuilder(response);
        final List<AppSectionItem> list = builder.build();
        // An invalid builder or an empty list is reported as -12, so the listener never receives
        // an empty section list.
        if(builder.isValid() && list.size() != 0){
            mServiceListener.onDataReady(list);
        } else {
            Log.e(TAG, "handleResponse() menu is not valid ");
            mServiceListener.onDataError(-12);
        }
    }

    /**
     * Maps the failure type to a code: -2 timeout, -3 no connection, -4 authentication, -5 server,
     * -1 other network, -6 parse, 0 otherwise. NoConnectionError extends NetworkError in Volley,
     * so the branch order matters: swapping those two tests would report every missing connection
     * as -1.
     */
    private void handleError(final VolleyError error){
        if ( error instanceof TimeoutError) {
            Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
            mServiceListener.onDataError(-2);
        } else if ( error instanceof NoConnectionError) {
            Log.e(TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
            mServiceListener.onDataError(-3);
        } else if ( error instanceof AuthFailureError) {
            Log.e(TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
            mServiceListener.onDataError(-4);
        } else if ( error instanceof ServerError) {
            Log.e(TAG, "GETStringRequest() ServerError - " + error.getMessage());
            mServiceListener.onDataError(-5);
        } else if ( error instanceof NetworkError) {
            Log.e(TAG, "GETStringRequest() NetworkError - " + error.getMessage());
            mServiceListener.onDataError(-1);
        } else if ( error instanceof ParseError) {
            Log.e(TAG, "GETStringRequest() ParseError - " + error.getMessage());
            mServiceListener.onDataError(-6);
        }else{
            Log.e(TAG, "GETStringRequest() unknown error");
            mServiceListener.onDataError(0);
        }
    }

}
