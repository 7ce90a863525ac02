package it.mediaset.lab.sdk;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Holds the shared instance and a cache of typefaces keyed by name.
 */
public class FontManager {

    public enum  RTILabFont {
        METROPOLIS_LIGHT,
        METROPOLIS_MEDIUM,
        METROPOLIS_REGULAR,
        METROPOLIS_SEMIBOLD
    }

    /**
     * We have only one instance of {@link FontManager} by default
     */
    public static FontManager instance;

    /**
     * This will allow us to get a cached version
     */
    public final HashMap<String, Typeface> fontCache;

    {
        fontCache = new HashMap<>();
    }
}
