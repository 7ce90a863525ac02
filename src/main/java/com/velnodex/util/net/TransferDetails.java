/*
 * Immutable record of one proxied transfer, built by the proxy for each request and delivered to
 * its listeners as the event payload; toString renders it with a derived bit rate and fixed values
 * for the playlist fields.
 */
package com.velnodex.util.net;

import com.velnodex.util.Constant;

public class TransferDetails {

    /**
     * Of these, toString only ever prints NO_ERROR.
     */
    public enum ContentValidation {
        NO_ERROR,
        NON_NUMERIC_MSN,
        NON_NUMERIC_DSN,
        EXT_INF_MISSING,
        KEY_REGEX,
        KEY_URL_REGEX,
        URL_REGEX
    }

    /**
     * The proxy labels a response MASTER_PLAYLIST whenever it has a response handler,
     * MEDIA_PLAYLIST or SEGMENT from Content-Type otherwise, and UNKNOWN for unparsable requests,
     * exceptions and handler-less failures.
     */
    public enum Type {
        MASTER_PLAYLIST, MEDIA_PLAYLIST, SEGMENT, UNKNOWN
    }

    /**
     * Milliseconds, measured by the proxy with System.currentTimeMillis.
     */
    public final long                 elapsedTime;
    /**
     * The proxy passes -1 for handed-off requests and 0 when no request was parsed or an exception
     * occurred.
     */
    public final int                  level;
    public final int                  size;
    /**
     * -1 when no upstream status exists.
     */
    public final int                  status;
    public final Type                 type;
    public final String               url;
    public final Constant.ResponseErrorCode errorCode;

    public TransferDetails(String url, Type type, int status, Constant.ResponseErrorCode errorCode, int size, long elapsedTime, int level)
    {
        this.elapsedTime    = elapsedTime;
        this.level          = level;
        this.size           = size;
        this.status         = status;
        this.errorCode      = errorCode;
        this.type           = type;
        this.url            = url;
    }

    @Override
    public final String toString()
    {
        // Bits per second is size times 8 (the shift by 3) times 1000, divided by elapsed
        // milliseconds in long arithmetic. For example, 125000 bytes in 500 ms gives 1000000 *
        // 1000 / 500 = 2000000, and zero elapsed prints 0 instead of dividing.
        // mediaSequenceNumber, segmentCount and targetDuration always print -1.
        long l = size;
        return (new StringBuilder("TransferDetails [url: ")).append(url)
                                                            .append(", type: ")
                                                            .append(type)
                                                            .append(", status: ")
                                                            .append(status)
                                                            .append(", size: ")
                                                            .append(size)
                                                            .append(", elapsed: ")
                                                            .append(elapsedTime)
                                                            .append(", bps: ")
                                                            .append(elapsedTime != 0L ? (l << 3) * 1000L / (long)elapsedTime : 0L)
                                                            .append(", level: ")
                                                            .append(level)
                                                            .append(", mediaSequenceNumber: ")
                                                            .append(-1)
                                                            .append(", segmentCount:")
                                                            .append(-1)
                                                            .append(", ErrorCode: ")
                                                            .append(errorCode)
                                                            .append(", targetDuration: ")
                                                            .append(-1)
                                                            .append(", contentValidation: ")
                                                            .append(ContentValidation.NO_ERROR)
                                                            .append("]")
                                                            .toString();
    }
}
