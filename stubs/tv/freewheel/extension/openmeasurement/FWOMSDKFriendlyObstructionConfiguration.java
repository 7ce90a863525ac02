// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a view that Open Measurement
// should not count as covering the ad.
package tv.freewheel.extension.openmeasurement;

import android.view.View;

import java.util.Objects;

import tv.freewheel.ad.interfaces.IConstants;

public class FWOMSDKFriendlyObstructionConfiguration {
    public final View view;
    public final IConstants.FWFriendlyObstructionPurpose purpose;
    public final String reason;

    public FWOMSDKFriendlyObstructionConfiguration(View view, IConstants.FWFriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FWOMSDKFriendlyObstructionConfiguration
                && ((FWOMSDKFriendlyObstructionConfiguration) o).view == view;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(view);
    }
}
