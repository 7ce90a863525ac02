package it.obvara.tgcom.service.login;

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

import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.ErrorManager;
import it.obvara.tgcom.manager.net.GETStringRequestCoockie;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.UserInfo;

/**
 * A Volley service layer that manages an HTTP request to the login server
 * in order to get Permanent Token Code in case of Custom Application Code.
 */
public class GetUserDataLightService {

	// Log tag
	private static final String TAG = "GetUserDataLightService";

	// HTTP parameter
	private static final String GET_TOKEN_MODE = "custom";

	// The GetUserDataLightService request
	private GETStringRequestCoockie mStrReq;
	// A service callback interface
	private GetUserDataLightServiceListener mServiceListener;

	/**
	 * Constructor of GetUserDataLightService.
	 *
	 * @param pServiceListener
	 *            a service callback interface.
	 */
	public GetUserDataLightService(GetUserDataLightServiceListener pServiceListener) {
		// The listener must be non-null; every callback is made without a check.
		mServiceListener = pServiceListener;
	}

	/**
	 * An GetUserDataLightService has to be executed in order to run the Volley service.
	 *
	 * @param pPermanentToken
	 *              the Permanent Token Code
	 */
	public void execute(String pPermanentToken) {
		// Generate the service URL
		String url = ConfigurationManager.getRTIAppAuthBaseURL() + "getUserDataLight.jsp?";
		url += "mode=" + GET_TOKEN_MODE;
		url += "&srvc=" + ConfigurationManager.getRTIAppAuthServiceID();
		// The permanent token is appended unencoded, so it must contain only characters valid in a
		// query value.
		url += "&permanentToken=" + pPermanentToken;

		// A GETStringRequestCoockie is used.
		mStrReq = new GETStringRequestCoockie(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The request is passed in so its JSESSION cookie, captured from this
						// response, can be handed to the listener.
						handleResponse(response, mStrReq);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				handleError(error);
			}
		}
		);

		// Setup the request
		mStrReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
		mStrReq.setPriority(Request.Priority.IMMEDIATE);
		mStrReq.setShouldCache(false);

		// Finally the request is added to the request queue.
		VolleyManager.addToRequestQueue(mStrReq, "LoginService");
	}

	/**
	 * Handles the HTTP response. If model is valid, datasource response is passed
	 * to GetUserDataLightService listener.
	 *
	 * @param pResponse
	 *            the HTTP response as string
	 */
	private void handleResponse(final String pResponse, GETStringRequestCoockie pRequest) {
		try {
			String tokenResp = pResponse;
			TokenResponse tokenData = TokenResponse.parse(tokenResp);
			String error = tokenData.getError();
			// Success only when no error is present; the cookie is read from the request, so it
			// reflects this reply.
			if(error == null) {
				UserInfo userInfo = new UserInfo(tokenData.getUserName());
				userInfo.setPkId(tokenData.getPkID());
				userInfo.setProvince(tokenData.getProvincia());
				userInfo.setBirthday(tokenData.getYearOfBirth());
				userInfo.setSex(tokenData.getSex());
				userInfo.setMail(tokenData.getMail());
				userInfo.setFbId(tokenData.getFbID());
				userInfo.setTwId(tokenData.getTwitterID());
				mServiceListener.onGetUserDataLightResponse(userInfo, tokenData.getPermanentToken(), pRequest.getJSessionCookie());
			} else {
				Log.e(TAG, "handleResponse()  error code " + error);
				mServiceListener.onGetUserDataLightError(ErrorManager.getErrorNumber(error));
			}
		} catch(Exception e) {
			// The response may carry tokens and user data, so only its length is logged
			Log.e(TAG, "handleResponse(1)  response length " + (pResponse == null ? 0 : pResponse.length()));
			Log.e(TAG, "handleResponse(2)  exception " + e.getMessage());
			// Parsing failures, a null response or a failure reading the cookie all become -100.
			mServiceListener.onGetUserDataLightError(-100);
		}
	}

	/**
	 * Handles the HTTP response when an error occurs.
	 *
	 * @param pException
	 *            the exception occured.
	 */
	private void handleError(final VolleyError pException) {
		// Chained with the checks below, so each error yields a single callback.
		if (pException instanceof TimeoutError) {
			Log.e(TAG, "GETStringRequest() TimeoutError - " + pException.getMessage());
			// Codes: -2 timeout, -3 no connection, -4 auth failure, -5 server, -1 network, -6
			// parse, 0 unknown.
			mServiceListener.onGetUserDataLightError(-2);
		} else if (pException instanceof NoConnectionError) {
			Log.e(TAG, "GETStringRequest() NoConnectionError - " + pException.getMessage());
			mServiceListener.onGetUserDataLightError(-3);
		} else if (pException instanceof AuthFailureError) {
			Log.e(TAG, "GETStringRequest() AuthFailureError - " + pException.getMessage());
			mServiceListener.onGetUserDataLightError(-4);
		} else if (pException instanceof ServerError) {
			Log.e(TAG, "GETStringRequest() ServerError - " + pException.getMessage());
			mServiceListener.onGetUserDataLightError(-5);
		} else if (pException instanceof NetworkError) {
			Log.e(TAG, "GETStringRequest() NetworkError - " + pException.getMessage());
			mServiceListener.onGetUserDataLightError(-1);
		} else if (pException instanceof ParseError) {
			Log.e(TAG, "GETStringRequest() ParseError - " + pException.getMessage());
			mServiceListener.onGetUserDataLightError(-6);
		} else {
			Log.e(TAG, "GETStringRequest() unknown error");
			mServiceListener.onGetUserDataLightError(0);
		}
	}
}
