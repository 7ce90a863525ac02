/*
 * Bundles ad-targeting data in one of two shapes: Google IMA settings with targets in the
 * inherited fields, or a Freewheel value alone.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.List;
import java.util.Map;

public class AdTargeting extends AdTargetingBase {
    public Freewheel freewheel;

    public static AdTargeting create(GoogleIMA googleIma, List targets) {
        AdTargeting adTargeting = new AdTargeting();
        adTargeting.googleIma = googleIma;
        adTargeting.targets = targets;
        return adTargeting;
    }

    public static AdTargeting create(Freewheel freewheel) {
        return new AdTargeting(freewheel);
    }

    /**
     * Casts to AutoValue_Freewheel to read siteSectionId, so freewheel must be that class; returns
     * null when no Freewheel is set.
     */
    public final String getFreewheelId() {
        Freewheel current = this.freewheel;
        return current != null ? ((AutoValue_Freewheel) current).siteSectionId : null;
    }

    /**
     * Returns null when no Freewheel is set. Otherwise it keeps callSignSuffix and
     * additionalKeyValues, passes id as the first constructor argument and null as the third. The
     * googleIma and targets of this object are not carried over to the result.
     */
    public final AdTargeting withFreewheelId(String id) {
        Freewheel current = this.freewheel;
        if (current == null) {
            return null;
        } else {
            AutoValue_Freewheel currentFreewheel = (AutoValue_Freewheel) current;
            String callSignSuffix = currentFreewheel.callSignSuffix;
            Map additionalKeyValues = currentFreewheel.additionalKeyValues;
            AutoValue_Freewheel updatedFreewheel = new AutoValue_Freewheel(id, callSignSuffix, (Map) null, additionalKeyValues);
            return new AdTargeting(updatedFreewheel);
        }
    }

    public final GoogleIMA getGoogleIma() {
        return this.googleIma;
    }

    public final List getTargets() {
        return this.targets;
    }

    public AdTargeting(Freewheel freewheel) {
        this.freewheel = freewheel;
    }

    public AdTargeting() {
    }
}
