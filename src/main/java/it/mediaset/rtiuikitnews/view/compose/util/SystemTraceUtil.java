/*
 * Static wrappers over two platform calls: setting a named system trace counter, and enabling TLS
 * session tickets on a socket.
 */
package it.mediaset.rtiuikitnews.view.compose.util;

import android.net.ssl.SSLSockets;
import android.os.Trace;

import javax.net.ssl.SSLSocket;

public abstract class SystemTraceUtil {
    public static void traceCounter(long counterValue, String name) {
        // Takes the value before the name, the reverse of Trace.setCounter.
        Trace.setCounter(name, counterValue);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
