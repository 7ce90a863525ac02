/*
 * Starts a local proxy and wraps it so that analytics sessions can be created from it. create
 * binds a ServerSocket to port 0, so the system chooses a free port, runs the ProxyServer on a new
 * thread, and then registers SessionFactory$1 so that a transfer event stops the proxy and starts
 * a live session. If opening the socket or building the proxy throws, create logs the call site,
 * starts no thread and returns null.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.impl.ProxyResponseHandler;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.ProxyServer;

import java.net.ServerSocket;

/**
 * Sets up a local proxy server from which analytics sessions are created
 *
 */
public class SessionFactory
{
	public final ProxyServer proxyServer;
	public final String analyticsUrl;

	public SessionFactory(ProxyServer proxyServer, Session.SessionProperties sessionProperties)
	{
		this.proxyServer = proxyServer;
        // Only the analytics URL is kept, not the properties object; a null sessionProperties
        // throws NullPointerException here.
        this.analyticsUrl = sessionProperties.analyticsUrl;
        Constant.logCaller();
	}
	
	/**
	 * Starts the proxy server
	 *
	 * @return SessionFactory, or null if the proxy server could not be created
     */
	public static SessionFactory create(final EventListener failureListener, final Session.SessionProperties sessionProperties)
	{
		final ProxyResponseHandler proxyResponseHandler = new ProxyResponseHandler();

		ProxyServer proxyServer;
		{
			ServerSocket serverSocket;
			try
			{
				serverSocket = new ServerSocket(0);
				serverSocket.setReuseAddress(true);
				proxyServer = new ProxyServer(serverSocket, proxyResponseHandler);
			}
			catch (Exception ex)
			{
				com.velnodex.util.Constant.logCaller();
				proxyServer = null;
			}
		}

		if (proxyServer != null)
		{
			new Thread(proxyServer).start();
		}

		if (proxyServer != null)
		{
			proxyServer.addListener(new SessionFactory$1(sessionProperties, proxyServer, failureListener, proxyResponseHandler));
            return new SessionFactory(proxyServer, sessionProperties);
		}
		return null;
	}
}
