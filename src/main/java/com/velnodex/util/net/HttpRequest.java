/*
 * Describes an outgoing request's URL, headers and timeouts, and parses an incoming request's path
 * and headers from a reader.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class HttpRequest {
	public String url;
	public HashMap headers = new HashMap();
	public int connectTimeout;
	public int readTimeout;
	public int overallTimeout;

	/**
	 * Defaults are 5000 ms to connect, 5000 ms to read and 15000 ms overall.
	 */
	public HttpRequest(String url) {
		super();
		this.connectTimeout = 5000;
		this.readTimeout = 5000;
		this.overallTimeout = 15000;
		this.url = url;
	}

	public HttpRequest(String url, String userAgent, int connTimeout, int readTimeoutMs, int overallTimeoutMs) {
		this(url, userAgent);
		this.connectTimeout = connTimeout;
		this.readTimeout = readTimeoutMs;
		this.overallTimeout = overallTimeoutMs;
	}

	/**
	 * An empty or null agent adds no User-Agent header.
	 */
	public HttpRequest(String url, String userAgent) {
		this(url);
		if (!TextUtils.isEmpty(userAgent)) {
			headers.put("User-Agent", userAgent);
		}
	}

	/**
	 * Reads lines until end of input or a line with no tokens, which is a blank line ending the
	 * header block.
	 */
	public static String parseRequest(BufferedReader in, HashMap headers) {
		String url = "";
		try {
			String pageRequest = in.readLine();
			int headerLineCount = 0;
			while (pageRequest != null && new StringTokenizer(pageRequest).hasMoreTokens()) {
				if (headerLineCount == 0) {
					// The request line's second space-separated token is the path, so "GET
					// /live/index.m3u8 HTTP/1.1" yields "live/index.m3u8" once the leading slash
					// is removed.
					url = pageRequest.split(" ")[1];
				} else {
					// Only lines splitting into exactly two parts are kept, so a value containing
					// a colon is skipped, and the value keeps its leading space.
					String[] pairs = pageRequest.split(":");
					if (pairs.length == 2 && headers != null) {
						headers.put(pairs[0], pairs[1]);
					}
				}
				headerLineCount++;
				pageRequest = in.readLine();
			}
			if (url.startsWith("/")) {
				return url.substring(1);
			} else {
				return url;
			}
		} catch (Exception e) {
		}
		// Reached after an exception, returning whatever path was read so far, slash included.
		return url;
	}

	public final int getConnectTimeout() {
		return this.connectTimeout;
	}

	public final Map getHeaders() {
		return this.headers;
	}

	public final int getReadTimeout() {
		return this.readTimeout;
	}

	public final int getOverallTimeout() {
		return this.overallTimeout;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return this.url;
	}
}
