/*
 * Holds an HTTP response received as a header map and a stream, and can re-emit it as raw HTTP/1.1
 * bytes. The map-and-stream constructor copies headers into a case-insensitive map and wraps gzip
 * bodies in a decompressing stream. readBody then buffers the decoded body and rewrites the length
 * headers, and writeTo sends the status line, headers and body to an output stream. Read and write
 * failures are recorded in errorCode rather than thrown.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class HttpResponse {

	/**
	 * Headers never written back by buildHeaderBytes; the match is by exact key.
	 */
	public static final List ignoredHeaders = Collections.singletonList("Transfer-Encoding");
	
	public final int statusCode;
	public final String statusMessage;
	public byte[] body;
	public String url;

	public TreeMap headers;
	/**
	 * Stays NONE unless a constructor or a failed read or write sets it.
	 */
	public Constant.ResponseErrorCode errorCode = Constant.ResponseErrorCode.NONE;

	public InputStream stream;

	public HttpResponse(int statusCode, String statusMessage) {
		super();
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	/**
	 * Overridden constructor to allow passing of an error code.
	 */
	public HttpResponse(Constant.ResponseErrorCode errorCode, int code, String message) {
		this(code, message);
		this.errorCode = errorCode;
	}

	public HttpResponse(Map headers, InputStream stream, int statusCode, String message) {
		this(statusCode, message);
		// The case-insensitive order lets lookups such as "set-cookie" match any casing; null keys
		// are skipped because this comparator cannot compare them.
		this.headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
		Iterator iter = headers.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry aHeader = (Map.Entry) iter.next();
			if (aHeader.getKey() != null) {
				this.headers.put(aHeader.getKey(), aHeader.getValue());
			}
		}
		
		List encodingList = this.getHeader("Content-Encoding");
		// Only the first Content-Encoding value is checked; GZIPInputStream reads the gzip header
		// at construction, so a stream that is not gzip falls back to the raw bytes.
		if (encodingList != null && ((String) encodingList.get(0)).toLowerCase().contains("gzip")) {
			try {
				this.stream = new GZIPInputStream(stream);
			} catch (IOException e) {
				// Not readable as gzip, fall back to the raw stream
				this.stream = stream;
			}
		} else {
			this.stream = stream;
		}
		
	}

	/**
	 * The stream is set to null only if closing succeeds; clearing the headers makes later
	 * getHeader calls return null.
	 */
	public final void closeStream() {
		if (this.stream != null) {
			try {
				this.stream.close();
				this.stream = null;
			} catch (Exception e) {
			}
		}
		
		if (this.headers != null) {
			this.headers.clear();
		}
		
	}

	/**
	 * The first call drains the whole stream into memory and caches it, so later calls return the
	 * same array without reading again.
	 */
	public final byte[] readBody() {
		TreeMap bodyHeaders = this.headers;
		if (this.body != null) return this.body;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] chunk = new byte[65536];
			int read;

			while ((read = this.stream.read(chunk)) != -1) {
				baos.write(chunk, 0, read);
			}
			baos.flush();
			this.body = baos.toByteArray();
			baos.close();
			
			// The stored body is already decoded, so the length is rewritten and Content-Encoding
			// dropped to keep the headers matching these bytes.
			bodyHeaders.put("Content-Length", Collections.singletonList(Integer.toString(this.body.length)));
			bodyHeaders.remove("Content-Encoding");
			
		} catch (Exception e) {
			Constant.logCaller();
			e.getMessage();
			this.errorCode = Constant.ResponseErrorCode.ERR_READ_STREAM;
			// On failure the body becomes an empty array, so callers get zero bytes rather than
			// null.
			this.body = new byte[0];
		}

		return this.body;
	}

	public final List getHeader(String headerName) {
		if (this.headers == null) {
			return null;
		}
		return (List) this.headers.get(headerName);
	}

	/**
	 * Each value list prints without its brackets, so ["a", "b"] becomes "a, b"; a blank line ends
	 * the block, and the bytes use the platform default charset.
	 */
	public final byte[] buildHeaderBytes() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("HTTP/1.1 ").append(this.statusCode).append(" ").append(this.statusMessage).append("\r\n");
		Set entrySet = this.headers.entrySet();
		Iterator bodyHeaders = entrySet.iterator();
		while (bodyHeaders.hasNext()) {
			Map.Entry entry = (Map.Entry) bodyHeaders.next();
			if (ignoredHeaders.contains(entry.getKey())) {
				continue;
			}
			stringBuilder.append((String) entry.getKey()).append(": ").append(((List) entry.getValue()).toString().substring(1, ((List) entry.getValue()).toString().length() - 1))
					.append("\r\n");
		}
		return stringBuilder.append("\r\n").toString().getBytes();
	}

	/**
	 * True only for 2xx status codes.
	 */
	public final boolean isSuccess() {
		return this.statusCode >= 200 && this.statusCode < 300;
	}

	/**
	 * Sets the url of this response.
	 */
	public final void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Stores cookies from this response. Cookies without a domain get the
	 * given domain.
	 */
	public final void storeCookies(CookieStore cm, String domain) {
		if (this.headers == null) {
			return;
		}
		// Only the first cookie parsed from each Set-Cookie value is stored, keyed by a URI built
		// from its domain.
		List cookieHeaders = (List) this.headers.get("set-cookie");
		if (cookieHeaders != null) {
			Iterator iter = cookieHeaders.iterator();
			while (iter.hasNext()) {
				String cookieHeader = (String) iter.next();
				try {
					List<HttpCookie> cookies = HttpCookie.parse(cookieHeader);
					if (cookies != null && cookies.size() > 0) {
						HttpCookie cookie = cookies.get(0);
						if (TextUtils.isEmpty(cookie.getDomain())) {
							cookie.setDomain(domain);
						}
						cm.add(new URI(cookie.getDomain()), cookie);
					}
				} catch (NullPointerException e) {
					// cookie skipped
				} catch (IllegalArgumentException e) {
					// malformed cookie header, cookie skipped
				} catch (URISyntaxException e) {
					// cookie domain is not a valid URI, cookie skipped
				}
			}
		}
	}

	/**
	 * Returns the number of body bytes written, excluding the header block, or the count reached
	 * before an exception.
	 */
	public final int writeTo(DataOutputStream outStream) {
		int written = 0;
		try {

			List encodingList = this.getHeader("Content-Encoding");
			// Reading the body first must come before building the headers, so the written
			// Content-Length matches the decoded body.
			if (encodingList != null && ((String) encodingList.get(0)).contains("gzip")) {
				// Trigger body read to remove Content-Encoding and get the right
				// content length
				this.readBody();
			}

			byte[] headerBytes = this.buildHeaderBytes();
			outStream.write(headerBytes);

			// A buffered body takes precedence; otherwise the stream is copied through in 64 KB
			// chunks without buffering.
			if (this.body != null) {
				outStream.write(this.body);
				written = this.body.length;
			} else if (this.stream != null) {
				byte[] chunk = new byte[65536];
				int read;
				while ((read = this.stream.read(chunk)) != -1) {
					written += read;
					outStream.write(chunk, 0, read);
				}
			}
			outStream.flush();
		} catch (Exception e) {
			Constant.logCaller();
			e.getMessage();
			this.errorCode = Constant.ResponseErrorCode.ERR_READ_STREAM;
		}
		return written;
	}

}
