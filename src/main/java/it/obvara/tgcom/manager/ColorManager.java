/*
 * Resolves the ARGB color int to show for a content section name. The method first looks in the
 * remote RTIConfig configuration for a color string under "section.color.<section>". If that entry
 * is missing or cannot be parsed, it falls back to a switch that maps the section constants below
 * to bundled color resources.
 */
package it.obvara.tgcom.manager;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;

import it.obvara.tgcom.R;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

public class ColorManager {

    private static final String TAG = "ColorManager";

    /**
     * The full lookup key is this prefix, a dot and the section name, for example
     * "section.color.sport".
     */
    public static final String RTI_COLOR_PREFIX = "section.color";

    /**
     * These values are the suffix of the config key and also the switch labels. COL_GENERICO and
     * COL_HIGHLIGHTED have no case of their own, so they resolve to the generic resource.
     */
    public static final String COL_GENERICO = "generico";
    public static final String COL_HOME = "home";
    public static final String COL_MEDIA = "media";
    public static final String COL_PRIMO_PIANO = "primo_piano";
    public static final String COL_CRONACA = "cronaca";
    public static final String COL_POLITICA = "politica";
    public static final String COL_MONDO = "mondo";
    public static final String COL_ECONOMIA = "economia";
    public static final String COL_SPORT = "sport";
    public static final String COL_SPETTACOLO = "spettacolo";
    public static final String COL_PEOPLE = "people";
    public static final String COL_DONNE = "donne";
    public static final String COL_LIFESTYLE = "lifestyle";
    public static final String COL_MOTORI = "motori";
    public static final String COL_VIAGGI = "viaggi";
    public static final String COL_CUCINA = "cucina";
    public static final String COL_TGTECH = "tgtech";
    public static final String COL_STUDIOLIFE = "studiolife";
    public static final String COL_SALUTE = "salute";
    public static final String COL_MAGAZINE = "magazine";
    public static final String COL_ANIMALI = "animali";
    public static final String COL_CULTURA = "cultura";
    public static final String COL_TELEVISIONE = "televisione";
    public static final String COL_GREEN = "green";
    public static final String COL_PUBBLIREDAZIONALE = "pubbliredazionale";
    public static final String COL_HIGHLIGHTED = "highlighted";

    /**
     * Returns a resolved color int, not a resource id. The section must not be null: concatenation
     * would build "section.color.null", but the string switch then throws NullPointerException.
     */
    public static int getSectionColor(Context context, String section)
    {
        // The lookup key is built from the section argument.
        Object temp = RTIConfig.configuration.get(RTI_COLOR_PREFIX + "." + section);

        // A null entry means no remote override, so control goes straight to the resource
        // fallback.
        if (temp != null) {
            try {
                // Parses strings such as "#FF0000" into 0xFFFF0000. A non-String value throws
                // ClassCastException and a malformed string throws IllegalArgumentException; both
                // are caught below.
                return Color.parseColor((String) temp);
            } catch(Exception ex) {
                // The failure is only logged, and execution continues to the resource mapping, so
                // a bad remote value never surfaces to callers.
                Log.w(TAG, "getSectionColor() failed - " + ex.getMessage());
            }
        }

        // This default covers every section without a case, including "generico", "highlighted"
        // and unknown names.
        int colori = R.color.section_generico;

        // A string switch compares with equals, so matching is case-sensitive: "Sport" falls
        // through to the generic color.
        switch (section) {
            case COL_HOME:
                colori = R.color.section_home;
                break;
            case COL_MEDIA:
                colori = R.color.section_media;
                break;
            case COL_PRIMO_PIANO:
                colori = R.color.section_primo_piano;
                break;
            case COL_CRONACA:
                colori = R.color.section_cronaca;
                break;
            case COL_POLITICA:
                colori = R.color.section_politica;
                break;
            case COL_MONDO:
                colori = R.color.section_mondo;
                break;
            case COL_ECONOMIA:
                colori = R.color.section_economia;
                break;
            case COL_SPORT:
                colori = R.color.section_sport;
                break;
            case COL_SPETTACOLO:
                colori = R.color.section_spettacolo;
                break;
            case COL_PEOPLE:
                colori = R.color.section_people;
                break;
            case COL_DONNE:
                colori = R.color.section_donne;
                break;
            case COL_LIFESTYLE:
                colori = R.color.section_lifestyle;
                break;
            case COL_VIAGGI:
                colori = R.color.section_viaggi;
                break;
            case COL_MOTORI:
                colori = R.color.section_motori;
                break;
            case COL_CUCINA:
                colori = R.color.section_cucina;
                break;
            case COL_TGTECH:
                colori = R.color.section_tgtech;
                break;
            case COL_STUDIOLIFE:
                colori = R.color.section_studiolife;
                break;
            case COL_SALUTE:
                colori = R.color.section_salute;
                break;
            case COL_MAGAZINE:
                colori = R.color.section_magazine;
                break;
            case COL_ANIMALI:
                colori = R.color.section_animali;
                break;
            case COL_CULTURA:
                colori = R.color.section_cultura;
                break;
            case COL_TELEVISIONE:
                colori = R.color.section_televisione;
                break;
            case COL_GREEN:
                colori = R.color.section_green;
                break;
            case COL_PUBBLIREDAZIONALE:
                colori = R.color.pubbliredazionale;
                break;
        }

        // Turns the chosen resource id into a color int, so both paths return the same kind of
        // value.
        return ContextCompat.getColor(context, colori);
    }

}
