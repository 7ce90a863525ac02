// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): everything one ad request asks for.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.request.config.utils.Size;

public class AdRequestConfiguration {
    public final String serverUrl;
    public final String playerProfile;
    public final Size playerSize;
    public SiteSectionConfiguration siteSectionConfiguration;
    public VideoAssetConfiguration videoAssetConfiguration;
    public VisitorConfiguration visitorConfiguration;
    public IConstants.RequestMode requestMode = IConstants.RequestMode.ON_DEMAND;
    public final List<TemporalSlotConfiguration> slotConfigurations = new ArrayList<>();
    public final List<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();
    public final List<CapabilityConfiguration> capabilityConfigurations = new ArrayList<>();

    public AdRequestConfiguration(String serverUrl, String playerProfile, Size playerSize) {
        this.serverUrl = serverUrl;
        this.playerProfile = playerProfile;
        this.playerSize = playerSize;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration configuration) {
        siteSectionConfiguration = configuration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration configuration) {
        videoAssetConfiguration = configuration;
    }

    public void setVisitorConfiguration(VisitorConfiguration configuration) {
        visitorConfiguration = configuration;
    }

    public void setAdRequestMode(IConstants.RequestMode mode) {
        requestMode = mode;
    }

    public void addSlotConfiguration(TemporalSlotConfiguration configuration) {
        slotConfigurations.add(configuration);
    }

    public void addKeyValueConfiguration(KeyValueConfiguration configuration) {
        keyValueConfigurations.add(configuration);
    }

    public void addCapabilityConfiguration(CapabilityConfiguration configuration) {
        capabilityConfigurations.add(configuration);
    }
}
