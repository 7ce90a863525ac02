/*
 * Adapts an Apache HttpClient to Volley's HttpStack interface, so a Volley request queue can run
 * its requests through that client. The constructor keeps the given client's parameters and scheme
 * registry, but builds a new client on a ThreadSafeClientConnManager. For each request,
 * performRequest builds a GET or POST, copies the headers onto it and executes it on that client.
 */
package it.obvara.tgcom.manager.net.ssl;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

/**
 * 
 * SSL Certificate configuration
 * 
 */
public class SslHttpStack implements HttpStack {
	
	private HttpClient httpClient;

	/**
     * Create an instance passing an already configured HttpClient
     * @param httpClient Configured HttpClient.
     */
    public SslHttpStack(HttpClient httpClient) {
    	
    	// Reuse the HttpClient parameters
    	final HttpParams originalParams = httpClient.getParams();
    	
    	// Thread safe connection manager with the configured scheme registry
    	ClientConnectionManager manager = httpClient.getConnectionManager();
    	// Reusing the scheme registry keeps any socket factories registered on the supplied
    	// client, while the pooled manager lets several Volley network threads share one client.
    	manager = new ThreadSafeClientConnManager(originalParams, manager.getSchemeRegistry());

    	HttpClient client = new DefaultHttpClient(manager, originalParams);
		this.httpClient = client;
    }
    
	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException,
			AuthFailureError {
		
		HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        addHeaders(httpRequest, additionalHeaders);
        // The request's own headers go on after the additional ones, and setHeader replaces an
        // existing value, so on a duplicate name the request's header wins.
        addHeaders(httpRequest, request.getHeaders());
		
		return httpClient.execute(httpRequest);
	}
	
	@SuppressWarnings("deprecation")
	private HttpUriRequest createHttpRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError, UnsupportedEncodingException {
		
		HttpUriRequest result;
		
		// Only GET and POST are mapped; any other method, such as PUT or DELETE, fails with
		// IllegalStateException before anything is sent.
		switch (request.getMethod()) {
	        case Request.Method.GET:
	            result = new HttpGet(request.getUrl());
	            break;
	            
	        case Request.Method.POST:
	            result = new HttpPost(request.getUrl());
	            byte[] body = request.getBody();
	            // A null body still sends the POST, just with no entity.
	            if (body != null) {
	                ByteArrayEntity entity = new ByteArrayEntity(body);
	                entity.setContentType(request.getBodyContentType());
	                ((HttpPost)result).setEntity(entity);
	            }
	            break;

	        default:
	            throw new IllegalStateException("Unknown request method.");
		}
		
		return result;
	}
	
	private void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
	     
		// The map must be non-null; an empty map leaves the request unchanged.
		for (String key : headers.keySet()) {
			httpRequest.setHeader(key, headers.get(key));
	     }
	 }

}
