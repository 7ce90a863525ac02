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
	 * Maps a Volley error to a negative code, or 0 when it matches none of them.
	 */
	public static int getErrorType(Object error)
	{
		if (error instanceof TimeoutError)
		{
			return -2;
		}
		else if (error instanceof ServerError)
		{
			return -5;
		}
		else if (error instanceof AuthFailureError)
		{
			return -4;
		}
		else if (error instanceof NetworkError)
		{
			return -1;
		}
		else if (error instanceof NoConnectionError)
		{
			return -3;
		}
		else if (error instanceof ParseError)
		{
			return -6;
		}

		return 0;
	}

	/**
	 * Returns the HTTP status as text, or null when there was no response; any argument that is
	 * not a VolleyError throws ClassCastException.
	 */
	public static String handleServerError(Object err)
	{
		VolleyError error = (VolleyError) err;
		NetworkResponse response = error.networkResponse;
		if (response != null)
		{
			return String.valueOf(response.statusCode);
		}
		return null;
	}
}
