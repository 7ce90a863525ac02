/*
 * Downloads a menu document and turns it into menu items for the listener given at construction.
 * execute() queues a GET through Volley. Volley later calls handleResponse or handleError, and
 * each of these ends in one listener call: onDataReady with the built items, or onDataError with a
 * code.
 */
package it.obvara.tgcom.service.menu;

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

import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.AppMenuBuilder;
import it.mediaset.rtisdk.view.menu.model.AppMenuItem;

import java.util.List;

public class MenuService{

    private final static String TAG = "MenuService";

    /** receives the loaded menu or an error code */
    private MenuServiceListener mServiceListener;
    private String menuURL;

    public MenuService(final String menuURL, final MenuServiceListener listener) {
        this.menuURL = menuURL;
        this.mServiceListener = listener;
    }

    /**
     * Each call queues a new request, and nothing here cancels an earlier one, so calling it twice
     * can produce two listener callbacks.
     */
    public void execute(){
        Log.d(TAG, "MenuService() loading " + menuURL );
        final GETStringRequest request = new GETStringRequest( menuURL,new Response.Listener<String>() {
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
        // HIGH priority lets Volley dispatch this request ahead of normal-priority requests
        // waiting in the same queue.
        request.setPriority(Request.Priority.HIGH);
        VolleyManager.addToRequestQueue(request, TAG);
    }

    private void handleResponse(final String response){
        final AppMenuBuilder builder = new AppMenuBuilder(response);
        final List<AppMenuItem> list = builder.build();
        // Both conditions must hold, so a builder that reports itself invalid, or one that yields
        // zero items, is reported as error -10 rather than as an empty menu.
        if(builder.isValid() && list.size() != 0){
            mServiceListener.onDataReady(list);
        } else {
            Log.d(TAG, "handleResponse() menu is valid " + builder.isValid() + " size is " + list.size() );
            mServiceListener.onDataError(-10);
        }
    }

    /**
     * Maps the Volley failure type to a code: -2 timeout, -3 no connection, -4 authentication, -5
     * server, -1 other network, -6 parse, and 0 for anything else. In Volley, NoConnectionError
     * extends NetworkError, so it has to be tested first; tested after the NetworkError branch it
     * would come out as -1 instead of -3.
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
