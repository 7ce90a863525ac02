/*
 * Packs several single-method implementations into one class, with a choosing the behaviour for
 * easing (c), colour transfer (e) and listener events (invoke). The remaining methods ignore a:
 * the text transformation returns the same text, Label formatting joins two fields, release and d
 * do nothing, and b returns false.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.common.base.Function;

public final class c_2 implements
Easing, DoubleFunction, ShouldPauseCallback, VisualTransformation, Function,
ListenerSet.Event, ListenerSet.IterationFinishedEvent, DrmSessionManager.DrmSessionReference

{

    /**
     * Branch selector for c, e and invoke. Some constructors hard-code it instead of taking it.
     */
    public final int a;

    public c_2(int flag) {
        a = flag;
    }

    /**
     * Ignores all three arguments and always selects 13.
     */
    public c_2(int kind, long value, AnalyticsListener.EventTime eventTime) {
        a = 13;
    }

    public c_2(int flag, AnalyticsListener.EventTime eventTime) {
        a = flag;
    }

    /**
     * Ignores both arguments and always selects 12.
     */
    public c_2(AnalyticsListener.EventTime eventTime, long value) {
        a = 12;
    }

    /**
     * Ignores every argument, including kind, and always selects 27.
     */
    public c_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        a = 27;
    }

    /**
     * Only flag is kept. The load details and marker are not stored.
     */
    public c_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int flag, byte marker) {
        a = flag;
    }

    public c_2(AnalyticsListener.EventTime eventTime, Object value, int flag) {
        a = flag;
    }

    /**
     * Ignores its arguments and always selects 24.
     */
    public c_2(AnalyticsListener.EventTime eventTime, boolean value, int kind) {
        a = 24;
    }

    @Override
    public TransformedText a(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    /**
     * Only casts the listener, so a non-AnalyticsListener argument throws ClassCastException.
     * Nothing is dispatched.
     */
    @Override
    public void d(Object obj, FlagSet conditions) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    @Override
    public void release() {
    }

    @Override
    public Object apply(Object arg) {

        Label label = (Label) arg;
        int formatField = Format.O;
        return label.a + ": " + label.b;
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Case 0 is a four-piece curve built from quadratics with the same 7.5625 factor. It gives 0
     * at 0 and 1 at 1, reaches 1 at the first breakpoint (0.36363637 gives 7.5625·0.13223 = 1.0),
     * and at 0.5 the second piece gives 7.5625·0.04545² + 0.75 = 0.765625.
     */
    @Override
    public float c(float fraction) {
        switch (a) {
            case 0:
                int easingField = EasingFunctionsKt.a;
                float x = fraction;
                if (x < 0.36363637f) {
                    return 7.5625f * x * x;
                } else if (x < 0.72727275f) {
                    float x2 = x - 0.54545456f;
                    return (7.5625f * x2 * x2) + 0.75f;
                } else if (x < 0.90909094f) {
                    float x3 = x - 0.8181818f;
                    return (7.5625f * x3 * x3) + 0.9375f;
                } else {
                    float x4 = x - 0.95454544f;
                    return (7.5625f * x4 * x4) + 0.984375f;
                }
            default:
                // Any a other than 0 returns the fraction unchanged, so 0.3 maps to 0.3.
                CubicBezierEasing cubicBezierEasing = EasingKt.a;
                return fraction;
        }
    }

    @Override
    public double e(double d) {
        // Cases 2 and 3 work on |d| and restore the sign with copySign, so e(-x) = -e(x). Case 2
        // uses exponent 0.41667 (1/2.4) and divides by the factors case 3 multiplies by, so each
        // undoes the other up to rounding.
        switch (a) {
            case 2: {
                float[] spaces = ColorSpaces.a;
                double abs;
                if (d < 0.0) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // Below the threshold the result is linear: 0.001 gives 0.001 / 0.0773994 ≈
                // 0.01292.
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, d);
            }
            case 3: {
                float[] spaces = ColorSpaces.a;
                double abs;
                if (d < 0.0) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // Below 0.04045 the result is linear: 0.02 gives 0.02 · 0.0773994 ≈ 0.001548.
                // 0.04045 equals the case 2 threshold times 12.92, keeping the two cases matched.
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : abs * 0.07739938080495357, d);
            }
            // Cases 4 and 5 pass ColorSpaces.c, and cases 6 and 7 pass ColorSpaces.d, each to a
            // different helper.
            case 4: {
                float[] spaces = ColorSpaces.a;
                return ColorSpaces.b(ColorSpaces.c, d);
            }
            case 5: {
                float[] spaces = ColorSpaces.a;
                return ColorSpaces.a(ColorSpaces.c, d);
            }
            case 6: {
                float[] spaces = ColorSpaces.a;
                return ColorSpaces.d(ColorSpaces.d, d);
            }
            case 7: {
                float[] spaces = ColorSpaces.a;
                return ColorSpaces.c(ColorSpaces.d, d);
            }
            // Any other a leaves the value unchanged.
            default:
                return d;
        }
    }

    @Override
    public void invoke(Object obj) {

        int kind = this.a;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (kind) {
            case 12:
                analyticsListener.getClass();
                break;
            case 13:
                analyticsListener.getClass();
                break;
            case 14:
                analyticsListener.getClass();
                break;
            case 15:
                analyticsListener.getClass();
                break;
            case 16:
                analyticsListener.getClass();
                break;
            case 17:
                analyticsListener.getClass();
                break;
            case 18:
                analyticsListener.getClass();
                break;
            case 19:
                analyticsListener.getClass();
                break;
            case 20:
                analyticsListener.getClass();
                break;
            case 21:
                analyticsListener.getClass();
                break;
            case 22:
                analyticsListener.getClass();
                break;
            case 23:
                analyticsListener.getClass();
                break;
            case 24:
                analyticsListener.getClass();
                break;
            case 25:
                analyticsListener.getClass();
                break;
            case 26:
            // 26 and any unlisted value share the default branch.
            default:
                analyticsListener.getClass();
                break;
            case 27:
                analyticsListener.getClass();
                break;
        }
    }
}
