package it.mediaset.lab.player.kit;

/**
 * FreeWheel specific constants
 */

public interface ConstantsFreeWheel {
    /**
     * This key is taken out of the ad key-values and sent as the visitor custom id.
     */
    String KEY_VISITOR_ID2 = "_fw_vcid2";
}
