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
import it.obvara.tgcom.manager.net.GETStringRequest;
import it.obvara.tgcom.manager.net.VolleyManager;
import it.obvara.tgcom.ui.model.UserInfo;

/**
 * A Volley service layer that manages an HTTP request to the login server
 * in order to get Permanent Token Code in case of OTAC Token Code.
 */
public class GetTokenService {

	// Log tag
	private static final String TAG = "GetTokenService";

	// HTTP parameter
	private static final String GET_TOKEN_MODE = "mail";

	// The GetTokenService request
	private GETStringRequest strReq;
	// A service callback interface
	private GetTokenServiceListener mServiceListener;

	/**
	 * Constructor of GetTokenService.
	 *
	 * @param pServiceListener
	 *            a service callback interface.
	 */
	public GetTokenService(GetTokenServiceListener pServiceListener) {
		// The listener is used without a null check, so it must be non-null before any response
		// arrives.
		mServiceListener = pServiceListener;
	}

	/**
	 * An GetTokenService has to be executed in order to run the Volley service
	 * @param pOSToken
	 *            the OTAC Token Code
	 */
	public void execute(String pOSToken) {
		String url = ConfigurationManager.getRTIAppAuthBaseURL() + "getToken.jsp?";
		url += "srvc=" + ConfigurationManager.getRTIAppAuthServiceID();
		url += "&mode=" + GET_TOKEN_MODE;
		// The token is appended as is, without URL encoding, so characters such as & or = in it
		// would change the query.
		url += "&ostoken=" + pOSToken;

		// A GETStringRequest is used.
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
			}
		);

		// Setup the request
		strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
		strReq.setPriority(Request.Priority.IMMEDIATE);
		strReq.setShouldCache(false);

		// Finally the request is added to the request queue.
		VolleyManager.addToRequestQueue(strReq, "LoginService");
	}

	/**
	 * Handles the HTTP response. If model is valid, datasource response is passed
	 * to GetTokenService listener.
	 *
	 * @param pResponse
	 *            the HTTP response as string
	 */
	private void handleResponse(final String pResponse) {
		try {
			String tokenResp = pResponse;
			TokenResponse tokenData = TokenResponse.parse(tokenResp);
			String error = tokenData.getError();
			// A null error means success; any error string is turned into a numeric code by
			// ErrorManager.
			if(error == null) {
				UserInfo userInfo = new UserInfo(tokenData.getUserName());
				userInfo.setPkId(tokenData.getPkID());
				userInfo.setProvince(tokenData.getProvincia());
				userInfo.setBirthday(tokenData.getYearOfBirth());
				userInfo.setSex(tokenData.getSex());
				userInfo.setMail(tokenData.getMail());
				userInfo.setFbId(tokenData.getFbID());
				userInfo.setTwId(tokenData.getTwitterID());
				mServiceListener.onGetTokenResponse(userInfo, tokenData.getPermanentToken());
			} else {
				Log.e(TAG, "handleResponse()  error code " + error);
				mServiceListener.onGetTokenError(ErrorManager.getErrorNumber(error));
			}
		} catch(Exception e) {
			// The response may carry tokens and user data, so only its length is logged
			Log.e(TAG, "handleResponse(1)  response length " + (pResponse == null ? 0 : pResponse.length()));
			Log.e(TAG, "handleResponse(2)  exception " + e.getMessage());
			// Any failure while parsing or building the user, including a null response, is
			// reported as -100.
			mServiceListener.onGetTokenError(-100);
		}
	}

	/**
	 * Handles the HTTP response when an error occurs.
	 *
	 * @param pException
	 *            the exception occured.
	 */
	private void handleError(final VolleyError pException) {
		// The checks are chained, so each error calls onGetTokenError exactly once.
		if (pException instanceof TimeoutError) {
			Log.e(TAG, "GETStringRequest() TimeoutError - " + pException.getMessage());
			// Codes: -2 timeout, -3 no connection, -4 auth failure, -5 server, -1 network, -6
			// parse, 0 unknown.
			mServiceListener.onGetTokenError(-2);
		} else if (pException instanceof NoConnectionError) {
			Log.e(TAG, "GETStringRequest() NoConnectionError - " + pException.getMessage());
			mServiceListener.onGetTokenError(-3);
		} else if (pException instanceof AuthFailureError) {
			Log.e(TAG, "GETStringRequest() AuthFailureError - " + pException.getMessage());
			mServiceListener.onGetTokenError(-4);
		} else if (pException instanceof ServerError) {
			Log.e(TAG, "GETStringRequest() ServerError - " + pException.getMessage());
			mServiceListener.onGetTokenError(-5);
		} else if (pException instanceof NetworkError) {
			Log.e(TAG, "GETStringRequest() NetworkError - " + pException.getMessage());
			mServiceListener.onGetTokenError(-1);
		} else if (pException instanceof ParseError) {
			Log.e(TAG, "GETStringRequest() ParseError - " + pException.getMessage());
			mServiceListener.onGetTokenError(-6);
		} else {
			Log.e(TAG, "GETStringRequest() unknown error");
			mServiceListener.onGetTokenError(0);
		}
	}

}
