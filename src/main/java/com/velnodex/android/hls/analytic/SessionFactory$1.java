/*
 * Listener that SessionFactory.create registers on the proxy server to react to a transfer event.
 * It clears the proxy's running flag, sets the static shutdown flag, which every ProxyServer
 * shares, and closes the server socket, ignoring any close error. It then takes the playlist held
 * by the response handler and the TransferDetails payload, and submits SessionLive$2 to Session's
 * shared executor together with the failure listener. Live-session creation therefore runs on that
 * executor thread, queued behind any earlier submissions.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.impl.ProxyResponseHandler;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.ProxyServer;
import com.velnodex.util.net.TransferDetails;

import java.io.IOException;

/**
 * Stops the proxy server and submits the creation of a live session
 */
final class SessionFactory$1 implements EventListener<TransferDetails>
{
    public final Session.SessionProperties properties;
    public final ProxyServer proxyServer;
    public final EventListener listener;
    public final ProxyResponseHandler handler;

    public SessionFactory$1(Session.SessionProperties properties, ProxyServer proxyServer, EventListener listener, ProxyResponseHandler handler)
    {
        this.properties = properties;
        this.proxyServer = proxyServer;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void handle(Event event)
    {
        ProxyServer proxyServer = this.proxyServer;
        proxyServer.running = false;
        ProxyServer.shutdown = true;
        try
        {
            proxyServer.serverSocket.close();
        }
        catch (IOException e)
        {
            // ignored
        }
        com.velnodex.util.Constant.logCaller();
        PlaylistPayload playlistPayload = handler.playlist;
        TransferDetails transferDetails = (TransferDetails) event.payload;

        int sessionNumber = SessionLive.sessionCount;

        Session.executor.submit(new SessionLive$2(properties, transferDetails, playlistPayload, listener));
    }
}
