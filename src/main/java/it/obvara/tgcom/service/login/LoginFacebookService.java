/*
 * Exchanges a Facebook token for an ostoken from the auth service at ConfigurationManager's base
 * URL, and reports the outcome to the listener given to the constructor. execute builds the GET
 * URL and queues it on VolleyManager. Volley later calls handleResponse with the body or
 * handleError with the failure. handleResponse parses the XML through parseLoginResponse into the
 * inner LoginFacebookResponse, then calls onAuthFacebookResponse or onAuthFacebookError with a
 * numeric code.
 */
package it.obvara.tgcom.service.login;

import android.net.Uri;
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

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LoginFacebookService {

  public static final String TAG = "LoginFacebookService";

  private LoginFacebookServiceListener mServiceListener;

  public LoginFacebookService(LoginFacebookServiceListener listener) {
    mServiceListener = listener;
  }

  /**
   * Both tokens are URI-encoded into the query string. The call returns at once, and the outcome
   * reaches mServiceListener only through the callbacks below.
   */
  public void execute(String fbToken, String ostoken) {

    String urlLogin = ConfigurationManager.getRTIAppAuthBaseURL() + "authFacebook2.jsp?";
    urlLogin += "srvc=" + ConfigurationManager.getRTIAppAuthServiceID();
    urlLogin += "&fbToken=" + Uri.encode(fbToken);
    urlLogin += "&api_key=" + Uri.encode(ostoken);

    GETStringRequest strReq = new GETStringRequest(urlLogin,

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

    // One attempt, top queue priority and no response cache, so every call gets a fresh answer
    // from the server.
    strReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
    strReq.setPriority(Request.Priority.IMMEDIATE);
    strReq.setShouldCache(false);

    // Adding request to request queue
    VolleyManager.addToRequestQueue(strReq, "LoginService");
  }

  /**
   * Success needs a non-null, non-empty ostoken; otherwise ErrorManager turns the error element's
   * text into the code. Any exception is logged with the raw body and reported as -700. That
   * covers malformed XML and a body without customerResponse, where the parser returns null and
   * getOstoken throws.
   */
  private void handleResponse(String response) {
    try {
      LoginFacebookResponse newResponse = parseLoginResponse(response);
      if (newResponse.getOstoken() != null && newResponse.getOstoken().length() > 0) {
        mServiceListener.onAuthFacebookResponse(newResponse.getOstoken());
      } else {// Ci potrebbe essere un errore sito.
        Log.e(TAG, "handleResponse() error code " + newResponse.getError());
        int errorCode = ErrorManager.getErrorNumber(newResponse.getError());
        mServiceListener.onAuthFacebookError(errorCode);
      }
    } catch (Exception e) {
      Log.e(TAG, "handleResponse(1) response " + response);
      Log.e(TAG, "handleResponse(2) exception " + e.getMessage());
      mServiceListener.onAuthFacebookError(-700);
    }
  }

  /**
   * Codes: timeout -2, no connection -3, auth failure -4, server error -5, other network error -1,
   * parse error -6, anything else 0. In Volley NoConnectionError extends NetworkError, so it must
   * be tested first; otherwise offline failures would report -1.
   */
  private void handleError(VolleyError error) {

    if (error instanceof TimeoutError) {
      Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-2);
    } else if (error instanceof NoConnectionError) {
      Log.e(TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-3);
    } else if (error instanceof AuthFailureError) {
      Log.e(TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-4);
    } else if (error instanceof ServerError) {
      Log.e(TAG, "GETStringRequest() ServerError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-5);
    } else if (error instanceof NetworkError) {
      Log.e(TAG, "GETStringRequest() NetworkError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-1);
    } else if (error instanceof ParseError) {
      Log.e(TAG, "GETStringRequest() ParseError - " + error.getMessage());
      mServiceListener.onAuthFacebookError(-6);
    } else {
      Log.e(TAG, "GETStringRequest() unknown error");
      mServiceListener.onAuthFacebookError(0);
    }
  }

  /**
   * Keeps the latest text node and stores it when an error or ostoken element closes. For
   * <customerResponse><ostoken>abc</ostoken></customerResponse> the result has ostoken "abc" and
   * error null. With no customerResponse start tag the result is null.
   */
  public LoginFacebookResponse parseLoginResponse(String xml)
      throws XmlPullParserException, IOException {

    LoginFacebookResponse response = null;

    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
    parserFactory.setNamespaceAware(true);
    XmlPullParser xpp = parserFactory.newPullParser();

    String newxml = CustomerResponse.cleanUp(xml);

    xpp.setInput(new StringReader(newxml));

    int eventType = xpp.getEventType();

    String text = "";

    while (eventType != XmlPullParser.END_DOCUMENT) {
      String tagname = xpp.getName();

      switch (eventType) {

        case XmlPullParser.START_TAG:
          // Cleared at each start tag so an empty element such as <error/> stores "" rather than
          // an earlier element's text.
          text = "";
          if (tagname.equalsIgnoreCase("customerResponse")) {
            response = new LoginFacebookResponse();
          }
          break;

        case XmlPullParser.TEXT:
          text = xpp.getText();
          break;

        case XmlPullParser.END_TAG:
          if (text == null) {
            text = "";
          }
          if (tagname.equalsIgnoreCase("customerResponse")) {

          } else if (tagname.equalsIgnoreCase("error")) {
            response.setError(text);
          } else if (tagname.equalsIgnoreCase("ostoken")) {
            response.setOstoken(text);
          }
          break;
        default:
          break;

      }

      eventType = xpp.next();
    }

    return response;
  }

  class LoginFacebookResponse {

    private String error;
    private String ostoken;

    public String getError() {
      return error;
    }

    public void setError(String error) {
      this.error = error;
    }

    public String getOstoken() {
      return ostoken;
    }

    public void setOstoken(String ostoken) {
      this.ostoken = ostoken;
    }
  }
}
