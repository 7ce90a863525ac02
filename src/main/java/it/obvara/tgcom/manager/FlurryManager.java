/*
 * Maps page tags to ad space descriptors, and starts the Flurry analytics agent only when the
 * configuration allows it. getInstance lazily creates one shared FlurryManager. init must be
 * called on it before isFlurryEnable can report true, because the flag is set only there.
 * getFlurryBox sorts section tags into five groups (homepage, sport, news, entertainment, other),
 * pairs each group with a card or pencil variant picked by the type argument, and returns a new
 * FlurrySpaceBox on each call.
 */
package it.obvara.tgcom.manager;

import android.util.Log;

import com.flurry.android.FlurryAgent;

import it.obvara.tgcom.application.App;
import it.obvara.tgcom.ui.model.FlurrySpaceBox;

/**
 * Flurry Agent
 */
public class FlurryManager {

    private static final String TAG = "FlurryManager";

    /**
     * These are the only type values getFlurryBox recognises; any other number still sets the box
     * type but leaves its ad space name null.
     */
    public static final int CARD = 0;
    public static final int PENCIL = 1;

    /**
     * The switch in getFlurryBox matches page tags against these strings exactly; a tag that
     * matches none of them falls through to the default branch.
     */
    public static final String HOME = "id.home";
    public static final String SPORT = "id.sport";
    public static final String CRONACA = "id.cronaca";
    public static final String MONDO = "id.mondo";
    public static final String POLITICA = "id.politica";
    public static final String ECONOMIA = "id.economia";
    public static final String SPETTACOLO = "id.spettacolo";
    public static final String TELEVISIONE = "id.televisione";
    public static final String GREEN = "id.green";
    public static final String DONNE = "id.donne";
    public static final String MOTORI = "id.motori";
    public static final String SALUTE = "id.salute";
    public static final String VIAGGI = "id.viaggi";
    public static final String TGTECH = "id.tgtech";
    /**
     * Private, yet a caller passing the same literal reaches the other group, which gives the same
     * names as the default branch.
     */
    private static final String ALTRO = "id.altro";
    public static final String CULTURA = "id.cultura";
    public static final String DIGEST = "id.digest";
    public static final String PEOPLE = "id.people";
    public static final String MAGAZINE = "id.magazine";
    public static final String ANIMALI = "id.animali";

    private static FlurryManager sInstance;           // Singleton Instance
    /**
     * Set to true only in init and never cleared by the code here.
     */
    private boolean flurryEnable = false;

    private FlurryManager() {
    }

    /**
     * Returns the Singleton instance
     *
     * @return FlurryManager Singleton instance
     */
    public static FlurryManager getInstance() {

        if (sInstance == null) {
            sInstance = new FlurryManager();
        }
        return sInstance;
    }


    /**
     * Must run before isFlurryEnable() can return true. Calling it again builds FlurryAgent
     * again.
     */
    public void init() {

        // When the configuration flag is off, the agent is not built and flurryEnable keeps its
        // previous value.
        if (ConfigurationManager.getRTIFlurryEnabled() ) {

            Log.d(TAG, "Configuration enabled... start Flurry");
            this.flurryEnable = true;
            // The application context and the configured API key are handed to the agent, with
            // 5000 ms as the session continuation setting.
            new FlurryAgent.Builder()
                    .withContinueSessionMillis(5000)
                    .build(App.getContext(), ConfigurationManager.flurryApiKey());

        } else {
            Log.i(TAG, "Flurry isnt enable");
        }
    }

    public boolean isFlurryEnable() {
        return this.flurryEnable;
    }

    /**
     * pageTag must not be null, because a switch on a String throws NullPointerException for null.
     * For example, getFlurryBox(MONDO, PENCIL) lands in the news group and returns a box of type 1
     * with the news pencil space name.
     */
    public FlurrySpaceBox getFlurryBox(String pageTag, int type) {

        FlurrySpaceBox box = new FlurrySpaceBox();
        String space = null;

        switch( pageTag ) {

            case HOME:
                if (type == CARD) space = "TGcom24 Android - homepage - card";
                else if (type == PENCIL) space = "TGcom24 Android - hompage - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;


            case SPORT:
                if (type == CARD) space = "TGcom24 Android - sport - card";
                else if (type == PENCIL) space = "TGcom24 Android - sport - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;

            case CRONACA:
            case MONDO:
            case POLITICA:
            case ECONOMIA:
            case SPETTACOLO:
            case TELEVISIONE:
                if (type == CARD) space = "TGcom24 Android - news - card";
                else if (type == PENCIL) space = "TGcom24 Android - news - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;

            case GREEN:
            case DONNE:
            case MOTORI:
            case SALUTE:
            case VIAGGI:
            case TGTECH:
            case CULTURA:
                if (type == CARD) space = "TGcom24 Android - entertainment - card";
                else if (type == PENCIL) space = "TGcom24 Android - entertainment - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;

            case MAGAZINE:
            case DIGEST:
            case ALTRO:
            case ANIMALI:
                if (type == CARD) space = "TGcom24 Android - other - card";
                else if (type == PENCIL) space = "TGcom24 Android - other - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;

            // Any tag not listed above, including an empty string, gets the same other-group names
            // after logging.
            default:
                Log.i(TAG, "No category tag for FlurrySpaceBox...");

                if (type == CARD) space = "TGcom24 Android - other - card";
                else if (type == PENCIL) space = "TGcom24 Android - other - pencil";
                box.setType(type);
                box.setAd_space_name(space);
                return box;
        }
    }

}
