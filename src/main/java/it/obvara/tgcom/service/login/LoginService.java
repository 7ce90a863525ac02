/*
 * Sends a user and password to the configured authentication service, reads the XML reply, and
 * reports either a token or a numeric error code to a listener. execute builds and queues a Volley
 * request whose success callback goes to handleResponse and whose failure callback goes to
 * handleError. handleResponse calls parseLoginResponse, then calls onLoginResponse with the token
 * and the request's session cookie, or onLoginError with a code. Every outcome goes to the
 * listener given to the constructor.
 */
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

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LoginService {

  public static final String TAG = "LoginService";

  private LoginServiceListener mServiceListener;

  public LoginService(LoginServiceListener listener) {
    mServiceListener = listener;
  }

  /**
   * Kept as a field so the anonymous success listener can hand the request to handleResponse,
   * which reads its session cookie.
   */
  private GETStringRequestCoockie mStrReq;

  public void execute(String user, String password) {

    // The URL becomes the base URL followed by login.jsp?srvc= and the service ID, with no
    // separator added, so the base URL must already end where login.jsp belongs.
    String urlLogin = ConfigurationManager.getRTIAppAuthBaseURL() + "login.jsp?";
    urlLogin += "srvc=" + ConfigurationManager.getRTIAppAuthServiceID();

    mStrReq = new GETStringRequestCoockie(urlLogin,

        new Response.Listener<String>() {

          @Override
          public void onResponse(String response) {

            handleResponse(response, mStrReq);

          }
        },

        new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {
            handleError(error);

          }
        }) {

      // The user and password go in a POST form body, kept out of the URL.
      @Override
      public int getMethod() {
        return Method.POST;
      }

      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user", user);
        params.put("pwd", password);
        return params;
      }
    };

    // With no retries, a timed-out login is not resent and reports -2 once. With caching off,
    // every call reaches the server.
    mStrReq.setRetryPolicy(VolleyManager.getNoRetryPolicy());
    mStrReq.setPriority(Request.Priority.IMMEDIATE);
    mStrReq.setShouldCache(false);

    // Adding request to request queue
    VolleyManager.addToRequestQueue(mStrReq, "LoginService");
  }

  private void handleResponse(String response, GETStringRequestCoockie requestCoockie) {

    try {
      LoginResponse newResponse = parseLoginResponse(response);

      // Success needs a non-empty token. An empty ostoken element sets the token to "", so it
      // falls to the error branch.
      if (newResponse.getOstoken() != null && newResponse.getOstoken().length() > 0) {

        mServiceListener.onLoginResponse(newResponse.getOstoken(),
            requestCoockie.getJSessionCookie());

      } else {// Ci potrebbe essere un errore sito.

        Log.e(TAG, "handleResponse() " + " error code " + newResponse.getError());

        // Turns the error text from the reply into the code passed to the listener.
        int errorCode = ErrorManager.getErrorNumber(newResponse.getError());

        mServiceListener.onLoginError(errorCode);
      }
    } catch (Exception e) {
      // Any failure lands here as -700. That includes XML parser exceptions and a null result from
      // parseLoginResponse. It also includes error or ostoken ending before any customerResponse
      // start tag, when the response object is still null.
      Log.e(TAG, "handleResponse(1) " + " response " + response);
      Log.e(TAG, "handleResponse(2) " + " exception " + e.getMessage());

      mServiceListener.onLoginError(-700);
    }
  }

  private void handleError(VolleyError error) {

    // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested before
    // NetworkError or it would report -1 instead of -3.
    if (error instanceof TimeoutError) {
      Log.e(TAG, "GETStringRequest() TimeoutError - " + error.getMessage());
      mServiceListener.onLoginError(-2);
    } else if (error instanceof NoConnectionError) {
      Log.e(TAG, "GETStringRequest() NoConnectionError - " + error.getMessage());
      mServiceListener.onLoginError(-3);
    } else if (error instanceof AuthFailureError) {
      Log.e(TAG, "GETStringRequest() AuthFailureError - " + error.getMessage());
      mServiceListener.onLoginError(-4);
    } else if (error instanceof ServerError) {
      Log.e(TAG, "GETStringRequest() ServerError - " + error.getMessage());
      mServiceListener.onLoginError(-5);
    } else if (error instanceof NetworkError) {
      Log.e(TAG, "GETStringRequest() NetworkError - " + error.getMessage());
      mServiceListener.onLoginError(-1);
    } else if (error instanceof ParseError) {
      Log.e(TAG, "GETStringRequest() ParseError - " + error.getMessage());
      mServiceListener.onLoginError(-6);
    } else {
      Log.e(TAG, "GETStringRequest() unknown error");
      // Any other VolleyError subtype is reported as 0.
      mServiceListener.onLoginError(0);
    }
  }

  public LoginResponse parseLoginResponse(String xml)
      throws XmlPullParserException, IOException {

    LoginResponse response = null;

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
          // Resetting at each start tag makes an element with no text node, such as an empty
          // ostoken element, end with "" instead of the previous element's text.
          text = "";
          if (tagname.equalsIgnoreCase("customerResponse")) {
            response = new LoginResponse();
          }
          break;

        case XmlPullParser.TEXT:
          text = xpp.getText();
          break;

        case XmlPullParser.END_TAG:
          if (text == null) {
            text = "";
          }

          // The closing customerResponse tag needs no action. Names are matched
          // case-insensitively, and elements with other names are ignored.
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

    // Null when the reply has no customerResponse element. If several appear, the last one's
    // object is returned.
    return response;
  }


  /**
   * Holds the two values read from the reply. Either stays null when its element is absent.
   */
  class LoginResponse {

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
