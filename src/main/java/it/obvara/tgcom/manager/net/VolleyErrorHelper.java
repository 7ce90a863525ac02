/*
 * Turns Volley errors into ErrorManager codes and reads HTTP status text. Both methods take Object
 * and cast or test it as a VolleyError.
 */
package it.obvara.tgcom.manager.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Utility class for Volley errors
 */
public class VolleyErrorHelper
{

	/**
	 * The checks run in order and the first match wins; anything unmatched, null included, yields
	 * ERR_GENERIC.
	 */
	public static int getErrorType(Object error)
	{
		if (error instanceof TimeoutError)
		{
			return ErrorManager.ERR_NETWORK_TIMEOUT;
		}
		else if (error instanceof ServerError)
		{
			return ErrorManager.ERR_NETWORK_SERVER_ERROR;
		}
		else if (error instanceof AuthFailureError)
		{
			return ErrorManager.ERR_NETWORK_AUTH_FAILURE;
		}
		else if (error instanceof NetworkError && !(error instanceof NoConnectionError))
		{
			// Volley's NoConnectionError extends NetworkError, so it is excluded here to reach its
			// own branch below.
			return ErrorManager.ERR_NETWORK_ERROR;
		}
		else if (error instanceof NoConnectionError)
		{
			return ErrorManager.ERR_NOCONNECTION_AVAILABLE;
		}
		else if (error instanceof ParseError)
		{
			return ErrorManager.ERR_NETWORK_SERVER_PARSE_ERROR;
		}

		return ErrorManager.ERR_GENERIC;
	}

	public static String handleServerError(Object err)
	{
		VolleyError error = (VolleyError) err;
		NetworkResponse response = error.networkResponse;
		if (response != null)
		{
			// Returns the status as text, for example "404"; it returns null when the error holds
			// no network response.
			return String.valueOf(response.statusCode);
		}
		return null;
	}
}
