/*
 * Apache HttpClient socket factory that opens TLS sockets from its own SSLContext, whose trust
 * managers come from the key store passed to the constructor. Sockets layered over an existing
 * connection are checked right away with the inherited hostname verifier before being returned.
 */
package it.obvara.tgcom.manager.net.ssl;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CustomSSLSocketFactory extends SSLSocketFactory
{
	/**
	 * The field initializer runs before the constructor body. The context exists from the start
	 * but is unusable until the init call below, and getInstance failure surfaces as the
	 * constructor's NoSuchAlgorithmException.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	private static final String[] TLS_V12_ONLY = {"TLSv1.2"};

	public CustomSSLSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
	{
		super(keyStore);

		// Server certificates are checked against the given key store, or the system default one when it is null
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keyStore);

		// With no key managers, no client certificate is offered; a null SecureRandom uses the
		// default source.
		sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException
	{
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// Verification can start the handshake and throws an IOException when the host does not
		// match the certificate, so a mismatched socket is never returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException
	{
		return sslContext.getSocketFactory().createSocket();
	}
}
