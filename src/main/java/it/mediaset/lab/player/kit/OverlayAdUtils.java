/*
 * Picks the fractional player margins an overlay ad reserves from its type, and defines
 * MarginRect, a plain holder of four integer margins.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;

class OverlayAdUtils {

    /**
     * Integer margins of a rectangle.
     */
    public static class MarginRect {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public MarginRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Arguments follow the left, top, right, bottom property order: L_SHAPE reserves a quarter at
     * the left and bottom, AD_IN_CONTENT reserves an eighth on every side, and a null state, a
     * null type or any other type gets all zeros, which isEmpty reports as empty.
     */
    public static AutoValue_OverlayAdPlayerPercentMarginRect marginRectFor(OverlayAdState adState) {
        OverlayAdType adType = null;
        if (adState != null) {
            adType = adState.getType();
        }

        if (adType == OverlayAdType.L_SHAPE) {
            return new AutoValue_OverlayAdPlayerPercentMarginRect( 0.25f, 0f, 0f, 0.25f);
        } else if (adType == OverlayAdType.AD_IN_CONTENT) {
            return new AutoValue_OverlayAdPlayerPercentMarginRect(0.125f, 0.125f, 0.125f, 0.125f);
        }
        return new AutoValue_OverlayAdPlayerPercentMarginRect(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
