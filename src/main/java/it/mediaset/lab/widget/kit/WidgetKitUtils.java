/*
 * Static helpers that keep no state; the class cannot be instantiated.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import io.reactivex.SingleEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Helpers shared by the widget views: dp conversion, colour strings from the widget style, and the
 * OkHttp callback that feeds a Single.
 */
public final class WidgetKitUtils {

    private WidgetKitUtils() {
    }

    /**
     * Converts dp to whole pixels with the display metrics of the context.
     */
    public static int dpToPx(@NonNull Context context, float dp) {
        // Example: 16 dp at density 2.0 gives 32 px; fractions round to the nearest whole pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Turns a colour from the widget style into a form Color.parseColor accepts: the leading "#" is
     * added when missing, "#RGB" is expanded to "#RRGGBB", and the web order "#RRGGBBAA" becomes
     * Android's "#AARRGGBB". Other values are returned trimmed.
     */
    public static String normalizeColor(String color) {
        // Null passes through unchanged.
        if (color == null) {
            return null;
        }
        String value = color.trim();
        String hex = value.startsWith("#") ? value.substring(1) : value;
        // Non-hex input, such as "red" or an empty string, is returned trimmed and keeps any "#"
        // it had.
        if (!hex.matches("[0-9a-fA-F]+")) {
            return value;
        }
        // Example: "abc" or "#abc" becomes "#aabbcc".
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        } else if (hex.length() == 8) {
            // Moves the last two digits to the front, so "11223344" becomes "44112233"; other
            // lengths, such as six digits, only gain the "#".
            hex = hex.substring(6) + hex.substring(0, 6);
        }
        return "#" + hex;
    }

    /**
     * OkHttp callback that hands the response, or the failure, to a Single. The response is closed
     * by whoever reads it.
     */
    public static final class Callback implements okhttp3.Callback {

        private final SingleEmitter<Response> emitter;

        public Callback(SingleEmitter<Response> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // tryOnError does not send the error to the global Rx error handler when the Single is
            // already disposed.
            emitter.tryOnError(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            emitter.onSuccess(response);
        }
    }
}
