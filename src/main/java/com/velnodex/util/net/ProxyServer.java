/*
 * Runs a local HTTP proxy: an accept loop hands each client socket to a pooled Task, which reads
 * the request, forwards it through HttpConnection and writes the upstream response back to the
 * client. When a ProxyResponseHandler is present, successful bodies are parsed as HLS or DASH
 * manifests, and the parsed playlist content is served in place of the original; without one, the
 * response is labelled by its Content-Type. Every request, including unparsable ones and failures,
 * ends in one TransferDetails event dispatched to this source's listeners, carrying type, status,
 * error code, bytes and elapsed milliseconds. run blocks in accept until its loop ends, so it
 * belongs on its own thread.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.impl.ProxyResponseHandler;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.Constant;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProxyServer extends EventSourceImpl<TransferDetails> implements Runnable
{
    private static final String CONTENT_ENCODING = "Content-Encoding";
    private static final String CONTENT_LENGTH   = "Content-Length";
    private static final String CONTENT_TYPE     = "Content-Type";
    private static final String USER_AGENT       = "User-Agent";

    private static final String APPLICATION_M3U            = "application/x-mpegurl";
    private static final String APPLICATION_M3U8           = "application/vnd.apple.mpegurl";
    private static final String VIDEO_MP2T                 = "video/mp2t";

    /**
     * Handles one accepted connection and owns its socket. The socket is closed either at the end
     * of run or, once the request is handed to HttpConnection, by the listener closing the
     * socket's input stream, which also closes the socket.
     */
    public class Task implements Runnable
    {
        public final Socket socket;

        public Task(Socket socket)
        {
            this.socket = socket;
        }

        @Override
        public final void run()
        {
            HttpRequest request = null;
            DataOutputStream out = null;
            BufferedReader in = null;
            TransferDetails.Type type = TransferDetails.Type.UNKNOWN;
            long timeStart = 0;

            try
            {
                final int connectTimeoutMs = connectTimeout;
                final int readTimeoutMs    = readTimeout;
                final int keepAliveMs      = idleTimeout;

                out = new DataOutputStream(socket.getOutputStream());
                in  = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                HashMap<String, String> userRequestHeaders = new HashMap<String, String>();
                // Returns the url to fetch and fills the header map; TextUtils.isEmpty below
                // treats both null and "" as no usable request.
                String userRequestUrl = HttpRequest.parseRequest(in, userRequestHeaders);

                // The request is only rebuilt when a request line could be parsed, otherwise it stays null
                if (!TextUtils.isEmpty(userRequestUrl))
                {
                    // Fall back to the default user agent when the client sent none
                    if (!userRequestHeaders.containsKey(USER_AGENT))
                    {
                        userRequestHeaders.put(USER_AGENT, Constant.userAgent);
                    }

                    request = new HttpRequest(userRequestUrl, "", connectTimeoutMs, readTimeoutMs, keepAliveMs);
                    // Replaces the header map wholesale, so the request carries exactly the
                    // client's headers plus the fallback user agent.
                    request.headers = userRequestHeaders;
                }

                // Taken after the client's request has been read, so reported times cover the
                // upstream exchange and the reply, not the wait for the client.
                timeStart = System.currentTimeMillis();

                if (request != null)
                {
                    Constant.logCaller();

                    // These are copies because the anonymous listener can only capture locals that
                    // are never reassigned, and request, out and in are reassigned above.
                    final HttpRequest proxiedRequest = request;
                    final DataOutputStream output = out;
                    final BufferedReader input = in;
                    final long startTime = timeStart;
                    // Receives the upstream response, decides what to write to the client, closes
                    // the client side and dispatches the single TransferDetails for this request.
                    EventListener<HttpResponse> eventlistener = new EventListener<HttpResponse>()
                    {
                        @Override
                        public final void handle(Event event)
                        {
                            HttpResponse response = (HttpResponse) event.payload;
                            ProxyServer.Result playlistResult = null;

                            // Fallback byte count: the body length if the body is buffered, else
                            // the first Content-Length header, else 0. For example, no body and
                            // Content-Length 2048 gives 2048, and no header or a null parse gives
                            // 0.
                            Integer contentLength;
                            if (response.body != null)
                            {
                                contentLength = response.body.length;
                            }
                            else
                            {
                                final List headers = response.getHeader(CONTENT_LENGTH);
                                contentLength = headers == null ? null : ConversionUtils.parseIntOrNull((String) headers.get(0));
                            }

                            int bytesRead = contentLength != null ? contentLength : 0;

                            final int statusCode = response.statusCode;

                            final ProxyResponseHandler handler = responseHandler;

                            final TransferDetails.Type masterPlaylist = TransferDetails.Type.MASTER_PLAYLIST;

                            // Any response handled while a ProxyResponseHandler is set is labelled
                            // MASTER_PLAYLIST, even when its body is not a manifest; without a
                            // handler the label starts as UNKNOWN.
                            final TransferDetails.Type transferType = handler != null ? masterPlaylist : TransferDetails.Type.UNKNOWN;

                            // Kept only when the response is not a success; its size is the
                            // Content-Length figure, not a count of bytes written.
                            ProxyServer.Result result = new ProxyServer.Result(transferType, bytesRead);

                            if (response.isSuccess())
                            {
                                Constant.logCaller();

                                if (handler != null)
                                {
                                    String url = proxiedRequest.url;
                                    String baseUrl = url.substring(0, url.lastIndexOf("/")) + "/";

                                    // With no body to parse, nothing is written to the client and
                                    // the transfer is reported as a master playlist of size 0.
                                    if (response.readBody() == null)
                                    {
                                        playlistResult = new ProxyServer.Result(masterPlaylist, 0);
                                    }
                                    else
                                    {
                                        String body = new String(response.readBody());

                                        // HLS manifests start with #EXTM3U, anything else is treated as DASH
                                        if (body.length() >= 7 && "#EXTM3U".equalsIgnoreCase(body.substring(0, 7)))
                                        {
                                            com.velnodex.android.hls.analytic.Constant.logCaller();
                                            // The result is stored on the one handler shared by
                                            // all tasks, so each successful response overwrites
                                            // the playlist left by the previous one.
                                            handler.playlist = HlsManifestParser.parse(proxiedRequest.url, body, baseUrl);
                                        }
                                        else
                                        {
                                            com.velnodex.android.hls.analytic.Constant.logCaller();
                                            handler.playlist = DashManifestParser.parse(body.getBytes());
                                        }

                                        PlaylistPayload payload = handler.playlist;
                                        if (payload != null)
                                        {
                                            // Serve the parsed playlist in place of the original body
                                            byte[] content = response.body = payload.content.getBytes();
                                            // Content-Length is reset to the new byte count and
                                            // Content-Encoding is dropped, because the body is now
                                            // the plain bytes of payload.content; a client
                                            // following the old headers would misread its length
                                            // or try to decode it.
                                            TreeMap responseHeaders = response.headers;
                                            responseHeaders.put(CONTENT_LENGTH, Collections.singletonList(Integer.toString(content.length)));
                                            responseHeaders.remove(CONTENT_ENCODING);
                                            bytesRead = response.writeTo(output);
                                            playlistResult = new ProxyServer.Result(masterPlaylist, bytesRead);
                                        }
                                        else
                                        {
                                            com.velnodex.android.hls.analytic.Constant.logCaller();
                                        }
                                    }

                                    // Reached when parsing gave no playlist: the original response
                                    // goes out unchanged, still labelled with transferType, which
                                    // is MASTER_PLAYLIST here.
                                    if (playlistResult == null)
                                    {
                                        bytesRead = response.writeTo(output);
                                        result = new ProxyServer.Result(transferType, bytesRead);
                                    }
                                    else
                                    {
                                        result = playlistResult;
                                    }
                                }
                                else
                                {
                                    // Without a handler, Content-Type sets the label: a lowercased
                                    // value containing either m3u media type means MEDIA_PLAYLIST,
                                    // and anything else, including a missing header read as "",
                                    // means SEGMENT. For example, "Application/VND.Apple.MPEGURL;
                                    // charset=UTF-8" is a media playlist.
                                    final List headers1 = response.getHeader(CONTENT_TYPE);
                                    String contentType = headers1 == null ? "" : (String) headers1.get(0);
                                    String lowerContentType = contentType.toLowerCase();

                                    TransferDetails.Type mediaType = TransferDetails.Type.MEDIA_PLAYLIST;
                                    if (!lowerContentType.contains(APPLICATION_M3U) && !lowerContentType.contains(APPLICATION_M3U8))
                                    {
                                        lowerContentType.contains(VIDEO_MP2T);
                                        mediaType = TransferDetails.Type.SEGMENT;
                                    }

                                    bytesRead = response.writeTo(output);
                                    result = new ProxyServer.Result(mediaType, bytesRead);
                                }
                            }
                            else
                            {
                                // On failure the upstream reply is forwarded only when there is no
                                // error code; otherwise the client gets nothing before its stream
                                // is closed.
                                if (response.errorCode == Constant.ResponseErrorCode.NONE)
                                {
                                    response.writeTo(output);
                                }
                                Constant.logCaller();
                                Objects.toString(response.errorCode);
                            }

                            response.closeStream();

                            try
                            {
                                // Closing the socket's input stream also closes the socket, which
                                // is how a handed-off request releases its connection, since
                                // Task.run has already returned without closing it.
                                input.close();
                            }
                            catch (IOException ignored)
                            {
                            }

                            // Elapsed time runs from startTime to now, and level is always -1 on
                            // this path.
                            dispatch(new TransferDetails(proxiedRequest.url, result.type, statusCode, response.errorCode, result.size, System.currentTimeMillis() - startTime, -1));
                        }
                    };
                    // From here the listener owns the client streams; returning skips the socket
                    // close below, so the socket is not closed under the listener.
                    HttpConnection.execute(request, eventlistener);
                    return;
                }

                // Reached when no request line was parsed: the attempt is reported as
                // ERR_MALFORMED_URL with status -1, size 0 and type UNKNOWN.
                Constant.logCaller();
                final Constant.ResponseErrorCode errorCode  = Constant.ResponseErrorCode.ERR_MALFORMED_URL;
                                                 errorCode.toString();
                // The reported url is whatever a second parseRequest call, made with no header
                // map, returns from the remaining input.
                final String requestUrl = HttpRequest.parseRequest(in, null);
                final long   timeElapsed = System.currentTimeMillis() - timeStart;

                dispatch(new TransferDetails(requestUrl, type, -1, errorCode, 0, timeElapsed, 0));
            }
            catch (Exception exception)
            {
                if (exception.getMessage() != null)
                {
                    exception.getMessage();
                }
                else
                {
                    exception.toString();
                }
                Constant.logCaller();
                for (StackTraceElement element : exception.getStackTrace())
                {
                    Constant.logCaller();
                    element.toString();
                }
                // Any exception before the hand-off is reported with an empty url, status -1, size
                // 0, zero elapsed time and error code NONE, and the socket is then closed below.
                Constant.ResponseErrorCode noErrorCode = Constant.ResponseErrorCode.NONE;
                dispatch(new TransferDetails("", type, -1, noErrorCode, 0, 0L, 0));
            }

            // A request that is not handed on to the connection is answered by closing its socket.
            try
            {
                socket.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    /**
     * Pairs the transfer label with the byte count that ends up in the dispatched TransferDetails.
     */
    public static class Result
    {
        public final int size;
        public final TransferDetails.Type type;

        public Result(TransferDetails.Type type, int size)
        {
            this.size = size;
            this.type = type;
        }
    }

    public ProxyServer(ServerSocket serverSocket, ProxyResponseHandler responseHandler)
    {
        this.serverSocket = serverSocket;
        connectTimeout = 5000;
        readTimeout = 5000;
        idleTimeout = 15000;
        // getLocalPort gives -1 if the server socket is not yet bound.
        port = serverSocket.getLocalPort();
        this.responseHandler = responseHandler;
        // A cached pool starts a thread for each concurrent client and reuses idle ones.
        executor = Executors.newCachedThreadPool();
        // Clears every cookie in the HttpConnection cookie store shared across its users, so
        // creating a proxy drops cookies kept from earlier requests.
        HttpConnection.cookieManager.getCookieStore().removeAll();
        Constant.logCaller();
    }

    /**
     * Accepts connections and hands each socket to the executor as a Task. running is checked only
     * between accepts, so clearing it takes effect after the next connection arrives.
     */
    @Override
    public final void run()
    {
        try
        {
            running = true;
            do
            {
                if(!running)
                    break;

                Socket sock            = serverSocket.accept();
                Task   clientSocket    = new Task(sock);
                Constant.logCaller();
                executor.execute(clientSocket);
            } while(true);

            // Reached only when the loop sees running false; a throw from accept, such as after
            // the server socket is closed, goes to the catch instead.
            executor.shutdown();
        }
        catch(Throwable throwable)
        {
            if(!quiet)
            {
                Constant.logCaller();
                throwable.getMessage();
                for (StackTraceElement element : throwable.getStackTrace())
                {
                    Constant.logCaller();
                    element.toString();
                }
            }
        }
    }

    /**
     * When set, a failure that ends the accept loop is not logged.
     */
    public static boolean quiet;
    public static boolean shutdown;

    /**
     * Set true when run starts; clearing it stops the loop once the next accepted connection has
     * been handed off.
     */
    public boolean                     running;
    public final  int                  port;
    public final  int                  connectTimeout;
    public final  int                  readTimeout;
    public final  int                  idleTimeout;
    public final  ExecutorService      executor;
    /**
     * When non-null, it switches every successful response to manifest parsing and the
     * MASTER_PLAYLIST label.
     */
    public final  ProxyResponseHandler responseHandler;
    public final  ServerSocket         serverSocket;
}
