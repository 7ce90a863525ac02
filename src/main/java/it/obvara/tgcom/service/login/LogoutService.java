/*
 * Invalidates a permanent token on the auth service and tells the listener whether that worked.
 * execute sends the token as permanentToken in a GET. handleResponse parses the body with
 * parseLogoutResponse and reports success only on a result of exactly OK, while every transport
 * failure goes to handleError. Unlike the login services, the listener callbacks carry no code or
 * data.
 */
package it.obvara.tgcom.service.login;

import android.net.Uri;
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

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LogoutService {

  public static final String TAG = "LogoutService";

  private LogoutServiceListener mRequestListener;

  public LogoutService(LogoutServiceListener listener) {
    mRequestListener = listener;
  }

  public void execute(String ostoken) {

    String urlLogout = ConfigurationManager.getRTIAppAuthBaseURL() + "logout.jsp?";
    urlLogout += "srvc=" + ConfigurationManager.getRTIAppAuthServiceID();
    urlLogout += "&permanentToken=" + Uri.encode(ostoken);

    GETStringRequest strReq = new GETStringRequest(urlLogout,

        new Response.Listener<String>() {

          @Override
          public void onResponse(String response) {
            handleResponse(response);
          }
        },

        new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {
            handleError(error);
          }
        });

    // No retries and no cache; priority stays at the request default, unlike the login calls, and
    // the request is queued under the LoginService tag.
    strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
    strReq.setShouldCache(false);

    // Adding request to request queue
    VolleyManager.addToRequestQueue(strReq, "LoginService");
  }

  /**
   * Trimmed first, since whitespace ahead of an XML declaration makes the parser reject the
   * document. "OK".equals treats a missing result as failure, and text such as "ok" fails too. A
   * null body, or a document without customerResponse, throws and lands in onLogoutError.
   */
  private void handleResponse(String response) {
    try {

      LogoutResponse newResponse = parseLogoutResponse(response.trim());

      if ("OK".equals(newResponse.getResult())) {

        mRequestListener.onLogoutResponse();
        
      } else {
        Log.e(TAG, "handleResponse() logout failed");
        mRequestListener.onLogoutError();
      }

    } catch (Exception e) {
      mRequestListener.onLogoutError();
    }
  }

  /**
   * The type checks only pick the log message; every failure ends in the same onLogoutError call,
   * with no code.
   */
  private void handleError(VolleyError error) {

    if (error instanceof TimeoutError) {
      Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
    } else if (error instanceof NoConnectionError) {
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
      Log.e(TAG, "GETStringRequest() unknown error");
    }

    mRequestListener.onLogoutError();
  }

  /**
   * Same event loop as the login parsers, but the body is not passed through
   * CustomerResponse.cleanUp and text is not cleared at start tags. An element with no text of its
   * own therefore stores the last text seen, which may be the whitespace between tags. A null
   * getText result is stored as is.
   */
  public LogoutResponse parseLogoutResponse(String xml)
      throws XmlPullParserException, IOException {

    LogoutResponse response = null;

    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
    parserFactory.setNamespaceAware(true);
    XmlPullParser xpp = parserFactory.newPullParser();

    xpp.setInput(new StringReader(xml));

    int eventType = xpp.getEventType();

    String text = "";

    while (eventType != XmlPullParser.END_DOCUMENT) {
      String tagname = xpp.getName();

      switch (eventType) {

        case XmlPullParser.START_TAG:
          if (tagname.equalsIgnoreCase("customerResponse")) {
            response = new LogoutResponse();
          }
          break;

        case XmlPullParser.TEXT:
          text = xpp.getText();
          break;

        case XmlPullParser.END_TAG:

          if (tagname.equalsIgnoreCase("customerResponse")) {

          } else if (tagname.equalsIgnoreCase("error")) {
            response.setError(text);
          } else if (tagname.equalsIgnoreCase("result")) {
            response.setResult(text);
          }
          break;
        default:
          break;

      }

      eventType = xpp.next();
    }

    return response;
  }

  /**
   * Holder for the error and result element texts; either stays null when absent.
   */
  class LogoutResponse {

    private String error;
    private String result;

    public String getError() {
      return error;
    }

    public void setError(String error) {
      this.error = error;
    }

    public String getResult() {
      return result;
    }

    public void setResult(String result) {
      this.result = result;
    }

  }

}
