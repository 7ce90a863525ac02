package it.mediaset.rtisdk.view.webview.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton caching typefaces by asset file name; getInstance is unsynchronized, so
 * concurrent first calls may create separate instances.
 */
public class FontUtils {
    
    private static FontUtils _instance = null;
    private Map<String, Typeface> mTypefaces = new HashMap<>();
    
    private FontUtils() {
        
    }

    public static FontUtils getInstance() {
        if (_instance == null) {
            _instance = new FontUtils();
        }
        return _instance;
    }
    
    /**
     * Load a typeface from the assets, caching it by file name
     * @param context context used to access the assets
     * @param filename asset path of the font
     * @return the typeface, or null if it cannot be loaded
     */
    public Typeface loadTypeFace(Context context, String filename) {

        Typeface tp = null;
        try {
            // Cached typefaces are returned without touching the context or assets again.
            if (mTypefaces.containsKey(filename)) {
                return mTypefaces.get(filename);
            }

            AssetManager mgr = context.getAssets();
            if (mgr == null) {
                return null;
            }
            // Only typefaces that load successfully are cached, so a failed name is retried on the
            // next call.
            tp = Typeface.createFromAsset(mgr, filename);
            if (tp == null) {
                return tp;
            }

            try {
                mTypefaces.put(filename, tp);
            } catch (Exception e) {
                // caching failed, the loaded typeface is still returned
            }
        } catch (Exception e) {
            return null;
        }

        return tp;
    }    
}
