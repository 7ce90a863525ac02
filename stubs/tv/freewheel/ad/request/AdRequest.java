// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the request a context sent, as XML.
package tv.freewheel.ad.request;

import java.io.IOException;

import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.KeyValueConfiguration;
import tv.freewheel.ad.request.config.TemporalSlotConfiguration;

public class AdRequest {
    private final AdRequestConfiguration configuration;

    public AdRequest(AdRequestConfiguration configuration) {
        this.configuration = configuration;
    }

    public AdRequestConfiguration getConfiguration() {
        return configuration;
    }

    /** Both callers catch the IOException that writing the XML may throw. */
    public String toXML() throws IOException {
        // This XML holds only the profile, mode, site section, video asset, temporal slots and
        // key-values; the visitor, player size and capability settings are left out, although the
        // SDK's request carries them to the ad server.
        StringBuilder xml = new StringBuilder("<adRequest profile=\"")
                .append(escape(configuration.playerProfile)).append("\" mode=\"")
                .append(configuration.requestMode).append("\">");
        if (configuration.siteSectionConfiguration != null) {
            xml.append("<siteSection customId=\"").append(escape(configuration.siteSectionConfiguration.id)).append("\"/>");
        }
        if (configuration.videoAssetConfiguration != null) {
            xml.append("<videoAsset customId=\"").append(escape(configuration.videoAssetConfiguration.id))
                    .append("\" duration=\"").append(configuration.videoAssetConfiguration.duration).append("\"/>");
        }
        for (TemporalSlotConfiguration slot : configuration.slotConfigurations) {
            xml.append("<temporalAdSlot customId=\"").append(escape(slot.customId)).append("\" adUnit=\"")
                    .append(escape(slot.adUnit)).append("\" timePosition=\"").append(slot.timePosition).append("\"/>");
        }
        for (KeyValueConfiguration keyValue : configuration.keyValueConfigurations) {
            xml.append("<keyValue key=\"").append(escape(keyValue.key)).append("\" value=\"")
                    .append(escape(keyValue.value)).append("\"/>");
        }
        return xml.append("</adRequest>").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
