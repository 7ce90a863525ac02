/*
 * Turns a player failure into a PlayerException whose analyticsCode is a short reporting string
 * derived from its category and the type of its cause chain. Both constructors store the fields
 * and then call computeAnalyticsCode, so the code is ready as soon as the object exists. The
 * category picks a branch, and that branch inspects the cause, and for ExoPlayer errors the
 * cause's own cause, to build the code. Some branches leave the code unset when no cause type
 * matches.
 */
package it.mediaset.lab.player.kit;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.internal.IOBackendException;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.smil.SmilException;

import java.io.IOException;
import java.util.zip.ZipException;

/**
 * Typed player error carrying an {@link #analyticsCode} for reporting.
 */
@SuppressWarnings("WeakerAccess")
public class PlayerException extends Exception {
    /**
     * Playback action that originated the error (when applicable).
     */
    public Action action;
    /**
     * Error category used to derive the analytics code.
     */
    public final Category category;
    /**
     * Analytics code associated to this error.
     */
    public String analyticsCode;
    /**
     * Whether playback was stopped as a result of this error.
     */
    public boolean isPlaybackStopped;
    /**
     * Last known playback position when the error occurred.
     */
    public Long lastKnownPosition;

    /**
     * Creates a new exception with a category and its root cause; computes the analytics code.
     */
    public PlayerException(Category category,
                    Throwable cause,
                    boolean isPlaybackStopped,
                    Long lastKnownPosition) {
        super(cause);
        this.category = category;
        this.isPlaybackStopped = isPlaybackStopped;
        this.lastKnownPosition = lastKnownPosition;
        // Must run after category is assigned, because the switch reads it. A null category makes
        // the switch throw a NullPointerException from the constructor.
        this.computeAnalyticsCode();
    }

    /**
     * Creates a new exception scoped to a specific user action; computes the analytics code.
     */
    public PlayerException(Action action,
                    Category category,
                    Throwable cause,
                    boolean isPlaybackStopped,
                    Long lastKnownPosition) {
        super(cause);
        this.action = action;
        this.category = category;
        this.isPlaybackStopped = isPlaybackStopped;
        this.lastKnownPosition = lastKnownPosition;
        // Same order as the other constructor: the fields are set first, then the code is derived
        // from category and cause.
        this.computeAnalyticsCode();
    }

    /**
     * Can be called again later; in branches where no condition matches, the earlier value of
     * analyticsCode is kept rather than cleared.
     */
    public final void computeAnalyticsCode() {
        switch (category) {
            case NOW_NEXT:
                // A null cause fails every instanceof check, so here it falls to the AG-NN-IO
                // code.
                if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else if (getCause() instanceof GeoRestrictionException) {
                    analyticsCode = "AG-NN-GEORESTRICTION";
                } else {
                    analyticsCode = "AG-NN-IO";
                }
                break;
            case SMIL:
                if (getCause() instanceof IOException) {
                    analyticsCode = "CTS-SMIL-IO";
                } else if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else if (getCause() instanceof BaseInternalException) {
                    analyticsCode = ((BaseInternalException) getCause()).getErrorCode();
                } else if ((getCause() instanceof SmilException) && ((SmilException) getCause()).isAuthError()) {
                    analyticsCode = "CTS-SMIL-NOAUTH";
                }
                // A cause matching none of these types leaves analyticsCode null on first
                // computation.
                break;
            case FEED:
                if (getCause() instanceof IOException) {
                    analyticsCode = "CTS-FEED-IO";
                } else if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else if (getCause() instanceof BaseInternalException) {
                    analyticsCode = ((BaseInternalException) getCause()).getErrorCode();
                }
                break;
            case ASSET:
                // PLAYBACK is the base value; it is extended only when the cause is a
                // PlaybackException.
                analyticsCode = "PLAYBACK";
                if (getCause() instanceof PlaybackException) {
                    // The suffix is chosen from the PlaybackException's inner cause, not from the
                    // PlaybackException itself.
                    Throwable c = getCause().getCause();
                    String suffix;
                    if (c instanceof BehindLiveWindowException) {
                        suffix = "-BLW";
                    } else if (c instanceof HttpDataSource.InvalidResponseCodeException) {
                        // InvalidResponseCodeException is a subclass of HttpDataSourceException in
                        // Media3, so it must be tested first. For example, an inner 404 response
                        // yields PLAYBACK-EXO-HTTP404.
                        suffix = "-HTTP" + ((HttpDataSource.InvalidResponseCodeException) c).responseCode;
                    } else if (c instanceof HttpDataSource.HttpDataSourceException) {
                        // A data-source error caused by a ZipException gives PLAYBACK-EXO-IO-ZIP;
                        // any other data-source error gives PLAYBACK-EXO-IO.
                        suffix = c.getCause() instanceof ZipException ? "-IO-ZIP" : "-IO";
                    } else {
                        // Any other inner cause contributes its name as given by Util.nameOf after
                        // a dash.
                        suffix = "-" + Util.nameOf(c);
                    }
                    analyticsCode = analyticsCode + "-EXO" + suffix;
                }
                break;
            case WATCHLIST:
                if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else {
                    analyticsCode = "AG-WL-IO";
                }
                break;
            case DRM:
                // Only a PlaybackException that has an inner cause is inspected here; one without
                // an inner cause goes on to the checks below.
                if (getCause() instanceof PlaybackException && getCause().getCause() != null) {
                    Throwable c = getCause().getCause();
                    // For a DRM session failure, the code comes from the session error's own
                    // cause. If that cause is missing or of another type, analyticsCode stays
                    // unset.
                    if (c instanceof DrmSession.DrmSessionException) {
                        Throwable d = c.getCause();
                        if (d != null) {
                            if (d instanceof BackendException) {
                                // Uses the backend exception's category field, not its built
                                // message, so the code always starts with CTS-DRM-.
                                analyticsCode = "CTS-DRM-" + ((BackendException) d).category;
                            } else if (d instanceof HttpDataSource.InvalidResponseCodeException) {
                                analyticsCode = "CTS-DRM-HTTP" + ((HttpDataSource.InvalidResponseCodeException) d).responseCode;
                            } else if (d instanceof HttpDataSource.HttpDataSourceException) {
                                analyticsCode = "PLAYBACK-DRM-IO";
                            }
                        }
                    } else {
                        // A PlaybackException whose inner cause is not a DRM session error gets
                        // the generic DRM playback code.
                        analyticsCode = "PLAYBACK-DRM";
                    }
                } else if (getCause() instanceof IOBackendException) {
                    analyticsCode = "CTS-DRM-IO";
                } else if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else {
                    analyticsCode = "PLAYBACK-DRM";
                }
                break;
            case ADCALL:
                analyticsCode = "FW-ADCALL";
                break;
            case FW:
                if (getCause() instanceof AdManagerEvent.AdManagerErrorException) {
                    // The ad manager error code is appended as is; for example, code 7 gives FW-7.
                    analyticsCode = "FW-" + ((AdManagerEvent.AdManagerErrorException) getCause()).code;
                } else {
                    analyticsCode = "FW-UNKNOWN";
                }
                break;
            case CAST:
                if (getCause() instanceof CastException) {
                    // For cast failures, the CastException's prefix is used directly as the whole
                    // code.
                    analyticsCode = ((CastException) getCause()).prefix;
                } else {
                    analyticsCode = "CAST-UNKNOWN";
                }
                break;
            case PREFETCH:
                if (getCause() instanceof RatingCheckException) {
                    analyticsCode = "PR-RATING-" + ((RatingCheckException) getCause()).errorCode;
                } else if (getCause() instanceof NotAuthenticatedException) {
                    analyticsCode = "PR-NOAUTH";
                }
                // Causes other than a rating check or an authentication failure leave the code
                // unset.
                break;
            case PLAYBACK_CHECK:
                if (getCause() instanceof IOException) {
                    analyticsCode = "AG-PC-IO";
                }
                if (getCause() instanceof BackendException) {
                    analyticsCode = ((BackendException) getCause()).buildMessage();
                } else {
                    analyticsCode = "AG-PC-IO";
                }
                break;
            default:
                // Reached by UNKNOWN, the only category without its own case.
                analyticsCode = "PLAYBACK";
                break;
        }
    }

    @Override
    public final String toString() {
        // Lists only this class's fields; the message and the cause are not included.
        return "PlayerException{" +
                "action=" + action +
                ", category=" + category +
                ", analyticsCode='" + analyticsCode + '\'' +
                ", isPlaybackStopped=" + isPlaybackStopped +
                ", lastKnowPosition=" + lastKnownPosition +
                '}';
    }

    /**
     * User action that may generate an exception.
     */
    public enum Action {
        // Watchlist
        ADD_WATCHLIST, REMOVE_WATCHLIST,

        // Binge
        PLAY_PREVIOUS, PLAY_NEXT, PLAY_RESTART, PLAY_BACK_TO_LIVE, PLAY_BINGE, PLAY_CURRENT,

        // Replay
        REPLAY
    }

    /**
     * Exception category.
     */
    public enum Category {
        /**
         * Each constant except UNKNOWN has its own branch in computeAnalyticsCode.
         */
        NOW_NEXT, DRM, ASSET, SMIL, FEED, WATCHLIST, ADCALL, FW, UNKNOWN, PREFETCH, PLAYBACK_CHECK, CAST
    }
}
