/*
 * Translates Volley errors into ErrorManager's numeric codes and pulls the HTTP status code out of
 * an error's response.
 */
package it.mediaset.rtisdk.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorHelper {

	/**
	 * Order matters. In Volley, NoConnectionError extends NetworkError, so the NetworkError branch
	 * leaves it out for its own ERR_NOCONNECTION_AVAILABLE. TimeoutError and ServerError must
	 * precede any superclass checks.
	 */
	public static int getErrorType(Object error) {
		if (error instanceof TimeoutError) {
			return ErrorManager.ERR_NETWORK_TIMEOUT;
		} else if (error instanceof ServerError) {
			return ErrorManager.ERR_NETWORK_SERVER_ERROR;
		}  else if (error instanceof AuthFailureError) {
			return ErrorManager.ERR_NETWORK_AUTH_FAILURE;
		} else if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
			return ErrorManager.ERR_NETWORK_ERROR;
		} else if (error instanceof NoConnectionError) {
			return ErrorManager.ERR_NOCONNECTION_AVAILABLE;
		} else if (error instanceof ParseError) {
			return ErrorManager.ERR_NETWORK_SERVER_PARSE_ERROR;
		} else {
			// Anything else, including a plain VolleyError or a non-Volley object, maps to
			// ERR_GENERIC (0).
			return ErrorManager.ERR_GENERIC;
		}
	}

	public static String handleServerError(Object error) {
		// The argument must be a VolleyError or this cast throws ClassCastException. The method
		// returns the status code as text, so 503 gives "503", or null when the error carries no
		// response.
		VolleyError volleyError = (VolleyError) error;
		String errString = null;
		NetworkResponse response = volleyError.networkResponse;
		if (response!=null) {
			errString = String.valueOf(response.statusCode);
		}
		return errString;
	}
}
