/*
 * All entry points go through connect, which does not throw on network failures. A bad URL, an
 * unknown host, a timeout or any other I/O error comes back as a response carrying a
 * ResponseErrorCode. The listener, when one is given, runs on the same thread before the response
 * is returned; with execute, that thread comes from the shared cached pool.
 */
package com.velnodex.util.net;

import com.velnodex.util.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client of the SDK: requests run on HttpURLConnection with the request's headers and timeouts
 * and a shared cookie store; the answer goes to the listener as an {@link HttpResponse} event.
 * open() leaves the body unread in the response's stream; send() and execute() read it into body.
 */
public final class HttpConnection {

	/**
	 * One store serves the whole process. ACCEPT_ALL keeps every cookie, and the null store
	 * argument selects CookieManager's in-memory default, so cookies last only as long as the
	 * process.
	 */
	public static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private HttpConnection() {
	}

	/** Opens the request and returns the response with its body still in the stream. */
	public static HttpResponse open(HttpRequest request, EventListener<HttpResponse> listener) {
		// The listener sees the response while its body stream is still open; the caller owns that
		// stream and must close it.
		HttpResponse response = connect(request);
		notify(listener, response);
		return response;
	}

	/** Runs the request on the calling thread, reading the whole body. */
	public static HttpResponse send(HttpRequest request, EventListener<HttpResponse> listener) {
		HttpResponse response = connect(request);
		// The stream is null, for example, when an error status comes without a body; the response
		// then goes to the listener without reading.
		if (response.stream != null) {
			response.readBody();
			response.closeStream();
		}
		notify(listener, response);
		return response;
	}

	/** Runs the request on a background thread, reading the whole body. */
	public static void execute(final HttpRequest request, final EventListener<HttpResponse> listener) {
		// send's return value is dropped here, so with a null listener the response is lost.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				send(request, listener);
			}
		});
	}

	public static void executeAsync(HttpRequest request, EventListener<HttpResponse> listener) {
		execute(request, listener);
	}

	public static void sendAsync(HttpRequest request, EventListener<HttpResponse> listener) {
		execute(request, listener);
	}

	/** The URL url stands for when read relative to base (url itself when it is absolute or base is bad). */
	public static String resolveUrl(String url, String base) {
		try {
			return new URL(new URL(base), url).toString();
		} catch (MalformedURLException e) {
			return url;
		}
	}

	private static void notify(EventListener<HttpResponse> listener, HttpResponse response) {
		if (listener != null) {
			listener.handle(new Event<HttpResponse>(response));
		}
	}

	private static HttpResponse connect(HttpRequest request) {
		HttpURLConnection connection;
		URI uri;
		try {
			// Any exception from parsing, URI conversion or opening ends as ERR_MALFORMED_URL.
			// This includes the ClassCastException when a non-HTTP scheme yields another
			// connection type.
			URL url = new URL(request.url);
			uri = url.toURI();
			connection = (HttpURLConnection) url.openConnection();
		} catch (Exception e) {
			return failed(request, Constant.ResponseErrorCode.ERR_MALFORMED_URL, e);
		}
		try {
			// Timeouts are in milliseconds. A value of 0 waits without limit, and a negative value
			// throws IllegalArgumentException out of connect.
			connection.setConnectTimeout(request.connectTimeout);
			connection.setReadTimeout(request.readTimeout);
			connection.setInstanceFollowRedirects(true);
			for (Iterator it = request.headers.entrySet().iterator(); it.hasNext();) {
				Map.Entry header = (Map.Entry) it.next();
				// String.valueOf sends a null header value as the text null.
				connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
			}
			Map<String, List<String>> cookies = cookieManager.get(uri, Collections.<String, List<String>>emptyMap());
			for (Map.Entry<String, List<String>> cookie : cookies.entrySet()) {
				if (!cookie.getValue().isEmpty()) {
					// Cookies are set after the request's own headers, so stored cookies replace a
					// Cookie header given in request.headers; empty cookie lists are skipped.
					connection.setRequestProperty(cookie.getKey(), String.join("; ", cookie.getValue()));
				}
			}
			int status = connection.getResponseCode();
			// Set-Cookie headers are stored under the original request URI, not the redirected
			// one.
			cookieManager.put(uri, connection.getHeaderFields());
			// HttpURLConnection throws from getInputStream for status 400 and up, so the error
			// stream is read instead.
			InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			HttpResponse response = new HttpResponse(connection.getHeaderFields(), stream, status,
					connection.getResponseMessage());
			response.setUrl(connection.getURL().toString());
			return response;
		} catch (UnknownHostException e) {
			return failed(request, Constant.ResponseErrorCode.ERR_UNRESOLVABLE_HOST, e);
		} catch (SocketTimeoutException e) {
			return failed(request, Constant.ResponseErrorCode.ERR_READ_TIMEOUT, e);
		} catch (IOException e) {
			return failed(request, Constant.ResponseErrorCode.ERR_CONNECTION_FAILED, e);
		}
	}

	private static HttpResponse failed(HttpRequest request, Constant.ResponseErrorCode code, Exception e) {
		// A null exception message becomes the text null; the request url is recorded because no
		// connection gave a final address.
		HttpResponse response = new HttpResponse(code, code.toNativeCode(), String.valueOf(e.getMessage()));
		response.setUrl(request.url);
		return response;
	}
}
