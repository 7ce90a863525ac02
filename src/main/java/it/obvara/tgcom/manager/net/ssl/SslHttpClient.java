/*
 * DefaultHttpClient builds its connection manager on first use through
 * createClientConnectionManager, which this subclass overrides to supply its own scheme registry.
 */
package it.obvara.tgcom.manager.net.ssl;

import android.content.Context;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

/**
 * HTTP client for Volley's SSL queue: plain HTTP on port 80 and HTTPS on the given port, with a
 * thread-safe connection manager because the queue's dispatchers share it.
 */
public class SslHttpClient extends DefaultHttpClient {

    /**
     * Read only when the connection manager is created, which happens after this constructor has
     * assigned it.
     */
    private final int mHttpsPort;

    public SslHttpClient(Context context, int httpsPort) {
        mHttpsPort = httpsPort;
    }

    @Override
    protected ClientConnectionManager createClientConnectionManager() {
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // This port is the default for https URLs: with httpsPort 8443, an https URL that names no
        // port connects to 8443 instead of 443.
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), mHttpsPort));
        // Built from getParams(), so the client's HTTP parameters also apply to the pooled
        // connections.
        return new ThreadSafeClientConnManager(getParams(), registry);
    }
}
