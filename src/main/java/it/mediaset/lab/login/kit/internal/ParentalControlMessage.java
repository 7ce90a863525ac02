/*
 * Maps a parental-control rating code to the Italian PIN-prompt text for that rating. It returns
 * null for empty input or for any code that does not name a constant.
 */
package it.mediaset.lab.login.kit.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.stream.Collectors;

public enum ParentalControlMessage {
    VM18("PIN richiesto per i contenuti vietati ai minori di 18 anni"),
    VM14("PIN richiesto per i contenuti sconsigliati o vietati ai minori di 14 anni"),
    GIALLO("PIN richiesto per i contenuti la cui visione è consigliata in presenza di un adulto");

    ParentalControlMessage(String parentalControlMessage) {
        this.parentalControlMessage = parentalControlMessage;
    }

    private final String parentalControlMessage;

    @Nullable
    public static String parentalControlMessage(String value) {
        if (TextUtils.isEmpty(value)) return null;
        String parentalControl = Arrays.stream(value.split("_"))
                .map(s -> Character.toUpperCase(s.charAt(0)) + s.substring(1))
                .collect(Collectors.joining());
        try {
            return ParentalControlMessage.valueOf(parentalControl).parentalControlMessage;
        } catch (Exception e) {
            return null;
        }
    }
}
