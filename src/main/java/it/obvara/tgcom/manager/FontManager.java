/*
 * Loads custom typefaces from the app's assets and writes them into the platform Typeface class
 * through reflection, so text drawn with the default faces uses them; extra faces are kept in a
 * static map looked up by tag. setup must run before any getter, because the getters read
 * extraTypeFaceMap, which stays null until setup assigns it. loadFonts and overrideFonts form a
 * second route that rewrites the system family-name map instead of the default fields. Reflection
 * failures are only logged, so the app keeps the stock faces when a field cannot be written.
 */
package it.obvara.tgcom.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static final String TAG = "FontManager";

    /**
     * Each public _FONT tag is a key in extraTypeFaceMap, and its partner constant is the asset
     * path that setup loads for it.
     */
    public static final String RUBIK_MEDIUM_FONT = "rubikmediumfont";
    public static final String RUBIK_MEDIUM = "fonts/Rubik-Medium.ttf";
    public static final String RUBIK_REGULAR_FONT = "rubikregularfont";
    public static final String RUBIK_REGULAR = "fonts/Rubik-Regular.ttf";
    public static final String RUBIK_LIGHT_FONT = "rubiklightfont";
    public static final String RUBIK_LIGHT = "fonts/Rubik-Light.ttf";
    public static final String RUBIK_BOLD_FONT = "rubikboldfont";
    public static final String RUBIK_BOLD = "fonts/Rubik-Bold.ttf";
    public static final String ROBOTO_MEDIUM_FONT = "robotomediumfont";
    private static final String ROBOTO_MEDIUM = "fonts/Roboto-Medium.ttf";
    public static final String LATO_LIGHT_FONT = "latolightfont";
    public static final String LATO_LIGHT = "fonts/lato-light.ttf";

    private static final String LATO_REGULAR_FONT = "latoregular";

    private static final String LORA_ITALIC_FONT = "loraitalic";
    private static final String LORA_ITALIC_FONT_FILENAME  = "fonts/lora-italic.ttf";

    private static final String PLAYFAIR_REGULAR_FONT = "playfair";
    private static final String PLAYFAIR_REGULAR_FONT_FILENAME = "fonts/playfairdisplay-regular.ttf";

    /**
     * The first four match the Typeface style constants 0 to 3; loadFonts passes the values from
     * LIGHT upward to Typeface.create unchanged.
     */
    private static final int NORMAL = 0;
    private static final int BOLD = Typeface.BOLD;
    private static final int ITALIC = Typeface.ITALIC;
    private static final int BOLD_ITALIC = Typeface.BOLD_ITALIC;
    private static final int LIGHT = 4;
    private static final int CONDENSED = 5;
    private static final int THIN = 6;
    private static final int MEDIUM = 7;
    private static final int REGULAR = 8;

    /**
     * Asset paths for the four default slots written in setup and for the family entries built in
     * loadFonts.
     */
    private static final String DEFAULT_NORMAL_BOLD_FONT_FILENAME   = "fonts/lato-bold.ttf";
    private static final String DEFAULT_NORMAL_BOLD_ITALIC_FONT_FILENAME   = "fonts/lato-bold_italic.ttf";
    private static final String DEFAULT_NORMAL_ITALIC_FONT_FILENAME = "fonts/lato-black_italic.ttf";
    private static final String DEFAULT_NORMAL_NORMAL_FONT_FILENAME = "fonts/lato-black.ttf";
    private static final String DEFAULT_REGULAR_FONT_FILENAME = "fonts/lato-regular.ttf";

    /**
     * setup puts no entry for these tags, so getCustomFont returns null for any of them.
     */
    public static final String YANONEKAFFEESATZ_EXTRA_FONT = "yanonekaffeesatzExtralight";
    private static final String YANONEKAFFEESATZ_EXTRA = "fonts/YanoneKaffeesatz-ExtraLight.ttf";
    public static final String YANONEKAFFEESATZ_LIGHT_FONT = "yanonekaffeesatzLight";
    private static final String YANONEKAFFEESATZ_LIGHT = "fonts/YanoneKaffeesatz-Light.ttf";
    public static final String YANONEKAFFEESATZ_REGULAR_FONT = "yanonekaffeesatzRegular";
    private static final String YANONEKAFFEESATZ_REGULAR = "fonts/YanoneKaffeesatz-Regular.ttf";
    public static final String YANONEKAFFEESATZ_BOLD_FONT = "yanoneBold";
    private static final String YANONEKAFFEESATZ_BOLD = "fonts/YanoneKaffeesatz-Bold.ttf";

    /**
     * Null until setup reaches its assignment; every getter below dereferences it directly.
     */
    private static Map<String, Typeface> extraTypeFaceMap;

    /**
     * Replaces the default typefaces via reflection and loads the extra typefaces
     */
    public static void setup(Context context){

        int currentSDKVersion = android.os.Build.VERSION.SDK_INT;

        try {
            // All four assets load before any field is touched, so a missing file throws into the
            // outer catch and leaves both the default fields and the extra map untouched.
            Typeface customFontBold = Typeface.createFromAsset(context.getAssets(), DEFAULT_NORMAL_BOLD_FONT_FILENAME);
            Typeface customFontItalic = Typeface.createFromAsset(context.getAssets(), DEFAULT_NORMAL_ITALIC_FONT_FILENAME);
            Typeface customFontBoldItalic = Typeface.createFromAsset(context.getAssets(), DEFAULT_NORMAL_BOLD_ITALIC_FONT_FILENAME);
            Typeface customFontDEFAULT = Typeface.createFromAsset(context.getAssets(), DEFAULT_NORMAL_NORMAL_FONT_FILENAME);

            try {
                // setAccessible lets reflection write the static field; an exception anywhere in
                // this block is caught by the inner handler, so the extra map below is still
                // built.
                Field defaultField = Typeface.class.getDeclaredField("DEFAULT");
                defaultField.setAccessible(true);
                defaultField.set(null, customFontDEFAULT);

                Field defaultBoldField = Typeface.class.getDeclaredField("DEFAULT_BOLD");
                defaultBoldField.setAccessible(true);
                defaultBoldField.set(null, customFontBold);

                // Array order follows the style constants: normal at 0, bold at 1, italic at 2,
                // bold italic at 3.
                Field defaultsField = Typeface.class.getDeclaredField("sDefaults");
                defaultsField.setAccessible(true);
                defaultsField.set(null, new Typeface[] { customFontDEFAULT, customFontBold,
                        customFontItalic, customFontBoldItalic });
            } catch (Exception e) {
                Log.e(TAG, "setupDefaultFont() failed - "+e.getMessage() );
            }

            //Extra typefaces looked up by tag
            extraTypeFaceMap = new HashMap<>();
            // Each entry loads its own asset, so if one throws part way the map keeps only the
            // earlier entries and the later getters return null.
            extraTypeFaceMap.put(LORA_ITALIC_FONT, Typeface.createFromAsset(context.getAssets(), LORA_ITALIC_FONT_FILENAME));
            extraTypeFaceMap.put(PLAYFAIR_REGULAR_FONT, Typeface.createFromAsset(context.getAssets(), PLAYFAIR_REGULAR_FONT_FILENAME));
            extraTypeFaceMap.put(RUBIK_LIGHT_FONT, Typeface.createFromAsset(context.getAssets(), RUBIK_LIGHT));
            extraTypeFaceMap.put(RUBIK_MEDIUM_FONT, Typeface.createFromAsset(context.getAssets(), RUBIK_MEDIUM));
            extraTypeFaceMap.put(RUBIK_BOLD_FONT, Typeface.createFromAsset(context.getAssets(), RUBIK_BOLD));
            extraTypeFaceMap.put(RUBIK_REGULAR_FONT, Typeface.createFromAsset(context.getAssets(), RUBIK_REGULAR));
            extraTypeFaceMap.put(ROBOTO_MEDIUM_FONT, Typeface.createFromAsset(context.getAssets(), ROBOTO_MEDIUM));

        } catch (Exception e) {
            Log.e(TAG, "setupDefaultFont() failed - "+e.getMessage() );
        }
    }


    private static void loadFonts(Context context){

        Map<String, Typeface> newMap = new HashMap<String, Typeface>();
        // Each family name gets a styled copy of an asset; for example, sans-serif-light takes the
        // normal asset with style 4.
        newMap.put("sans-serif", getTypeface(DEFAULT_NORMAL_NORMAL_FONT_FILENAME, NORMAL, context));
        newMap.put("sans-serif-bold", getTypeface(DEFAULT_NORMAL_BOLD_FONT_FILENAME, BOLD, context));
        newMap.put("sans-serif-italic", getTypeface(DEFAULT_NORMAL_ITALIC_FONT_FILENAME, ITALIC, context));
        newMap.put("sans-serif-light", getTypeface(DEFAULT_NORMAL_NORMAL_FONT_FILENAME, LIGHT, context));
        newMap.put("sans-serif-condensed", getTypeface(DEFAULT_NORMAL_NORMAL_FONT_FILENAME, CONDENSED, context));
        newMap.put("sans-serif-thin", getTypeface(DEFAULT_NORMAL_NORMAL_FONT_FILENAME, THIN, context));
        newMap.put("sans-serif-medium", getTypeface(DEFAULT_NORMAL_NORMAL_FONT_FILENAME, MEDIUM, context));
        overrideFonts(newMap);
    }


    private static void overrideFonts(final Map<String, Typeface> newFontMap) {

        try {
            // sSystemFontMap holds the platform's family-name lookup; the cast assumes it is a Map
            // keyed by family name.
            final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
            staticField.setAccessible(true);
            Map<String, Typeface> systemDefaultFontMap = (Map) staticField.get(null);
            if (systemDefaultFontMap != null) {
                for (Map.Entry<String, Typeface> entry : newFontMap.entrySet()) {
                    // Matching keys are removed and then re-added by putAll, so every entry of
                    // newFontMap replaces the system one, while other families keep their system
                    // faces.
                    if (systemDefaultFontMap.containsKey(entry.getKey())) {
                        systemDefaultFontMap.remove(entry.getKey());
                        Log.d(TAG, "remove default font");
                    }

                }
                systemDefaultFontMap.putAll(newFontMap);
                Log.d(TAG, "add custom font");
            } else {
                systemDefaultFontMap = newFontMap;
            }
            // Writing the reference back matters only in the null case, where a different map was
            // chosen.
            staticField.set(null, systemDefaultFontMap);
            staticField.setAccessible(false);
        } catch (Exception e) {
            // Any reflection failure is only logged, under a tag different from TAG.
            Log.e("TypefaceUtil", "Cannot set custom fonts");
        }
    }

    private static Typeface getTypeface(String pathStyle, int style, Context context) {
        // Typeface.create derives a variant of the loaded asset with the requested style.
        return Typeface.create(Typeface.createFromAsset(context.getAssets(), pathStyle), style);
    }

    /**
     * Returns null if setup stopped before adding this entry, and throws NullPointerException if
     * setup never assigned the map.
     */
    public static Typeface getRobotoMediumFontFace() {
        return extraTypeFaceMap.get(ROBOTO_MEDIUM_FONT);
    }

    public static Typeface getRubikMediumFontFace() {
        return extraTypeFaceMap.get(RUBIK_MEDIUM_FONT);
    }

    public static Typeface getRubikLightFontFace() {
        return extraTypeFaceMap.get(RUBIK_LIGHT_FONT);
    }

    public static Typeface getRubikRegularFontFace() { return extraTypeFaceMap.get(RUBIK_REGULAR_FONT); }

    public static Typeface getRubikBoldFontFace() {
        return extraTypeFaceMap.get(RUBIK_BOLD_FONT);
    }

    public static Typeface getLoraItalicFontFace() {
        return extraTypeFaceMap.get(LORA_ITALIC_FONT);
    }

    public static Typeface getPlayFairRegular() { return extraTypeFaceMap.get(PLAYFAIR_REGULAR_FONT); }

    /**
     * Only the seven tags put in setup return a face; any other tag, or null, gives null.
     */
    public static Typeface getCustomFont(String tag) { return extraTypeFaceMap.get(tag); }

}//end class
