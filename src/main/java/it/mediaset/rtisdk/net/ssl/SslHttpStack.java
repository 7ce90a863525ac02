/*
 * Adapts Volley's HttpStack to an Apache DefaultHttpClient that runs on a
 * ThreadSafeClientConnManager. That manager takes its scheme registry and params from the client
 * passed to the constructor, so the socket factories registered there serve every request.
 * performRequest builds a GET or POST from the Volley request, copies both header maps onto it and
 * executes it synchronously, returning the raw HttpResponse.
 */
package it.mediaset.rtisdk.net.ssl;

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

@SuppressWarnings("deprecation")
public class SslHttpStack implements HttpStack {
    private HttpClient httpClient;

    /**
     * Only the given client's scheme registry and params are reused; the connection manager and
     * client are new objects built from them.
     */
    public SslHttpStack(HttpClient httpClient) {
        final ClientConnectionManager clientManager = httpClient.getConnectionManager();
        final HttpParams httpParams = httpClient.getParams();

        // thread-safe connection manager reusing the given client's scheme registry
        final ThreadSafeClientConnManager customizedTsscm = new ThreadSafeClientConnManager(httpParams, clientManager.getSchemeRegistry());
        this.httpClient = new DefaultHttpClient(customizedTsscm, httpParams);
    }

    @Override
    public HttpResponse performRequest(final Request<?> request, final Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        final HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
        // Additional headers are applied first and the request's own headers second; because
        // setHeader replaces a value, the request's header wins when both maps have the same key.
        addHeaders(httpRequest, additionalHeaders);
        addHeaders(httpRequest, request.getHeaders());
        return httpClient.execute(httpRequest);
    }

    private HttpUriRequest createHttpRequest(final Request<?> request, final Map<String, String> additionalHeaders)
            throws AuthFailureError, UnsupportedEncodingException {
        // Only GET and POST are supported; any other Volley method, such as PUT or DELETE, ends in
        // IllegalStateException.
        switch (request.getMethod()) {
            case Request.Method.GET:
                return new HttpGet(request.getUrl());
            case Request.Method.POST:
                final HttpPost httpPost = new HttpPost(request.getUrl());
                // The body is the request's own encoded body, with its declared content type.
                final byte[] body = request.getBody();
                // A POST with a null body is sent without any entity.
                if (body != null) {
                    final ByteArrayEntity entity = new ByteArrayEntity(body);
                    entity.setContentType(request.getBodyContentType());
                    httpPost.setEntity(entity);
                }
                return httpPost;
            default:
                throw new IllegalStateException("Unknown request method.");
        }
    }

    private void addHeaders(final HttpUriRequest httpRequest, final Map<String, String> headers) {
        for (final String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }
}
