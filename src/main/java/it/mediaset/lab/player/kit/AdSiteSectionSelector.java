/*
 * Picks the ad site section for a request: a non-empty site section id from the targeting's
 * freewheel data wins, and otherwise the section given at construction is used.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import it.mediaset.lab.player.kit.internal.AdTargeting;
import it.mediaset.lab.player.kit.internal.Freewheel;

public class AdSiteSectionSelector {
    private final String siteSection;

    AdSiteSectionSelector(String siteSection) {
        this.siteSection = siteSection;
    }

    String getSiteSection(@Nullable AdTargeting adTargeting) {
        String siteSection = null;
        if (adTargeting != null) {
            Freewheel freewheel = adTargeting.freewheel;
            if (freewheel != null) {
                siteSection = freewheel.siteSectionId();
            }
        }
        // TextUtils.isEmpty is true for both null and zero length, so a blank targeting id also
        // falls back, and the result is null only when the fallback is null too.
        if (TextUtils.isEmpty(siteSection)) {
            siteSection = this.siteSection;
        }

        return siteSection;
    }
}
