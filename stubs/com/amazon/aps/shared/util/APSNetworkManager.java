// Stand-in for the Amazon APS shared network helper (com.amazon.aps.shared.util, not served by any
// registry), with the SDK's short names the tree calls: c(connection, config) prepares a JSON POST,
// a(in, out, connection) closes what is open.
package com.amazon.aps.shared.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public final class APSNetworkManager {
    private APSNetworkManager() {
    }

    /** Prepares connection for a JSON POST (the request config, if any, is sent as a header); false if it cannot. */
    public static boolean c(HttpURLConnection connection, String requestConfig) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            return false;
        }
        connection.setDoOutput(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        if (requestConfig != null && !requestConfig.isEmpty()) {
            connection.setRequestProperty("X-Api-Config", requestConfig);
        }
        return true;
    }

    /** Closes the streams and the connection; any of them may be null. */
    public static void a(Closeable in, Closeable out, HttpURLConnection connection) {
        for (Closeable c : new Closeable[]{in, out}) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }
}
