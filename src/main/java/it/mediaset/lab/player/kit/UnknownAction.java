/*
 * An immutable name-and-parameters value generated by AutoValue. createWithUrl is its only factory
 * here and stores the URL under Key.URL.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Objects;

@AutoValue
public abstract class UnknownAction {

    public enum Key {
        URL
    }

    public abstract String getName();

    public abstract Map<Key, String> getParameters();

    public static UnknownAction createWithUrl(final String name,
                                              final String url) {
        // requireNonNull makes a null url fail here. Map.of gives an unmodifiable single-entry
        // map.
        return new AutoValue_UnknownAction(name,
                Map.of(Key.URL, Objects.requireNonNull(url)));
    }
}
