// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the visitor of a request.
package tv.freewheel.ad.request.config;

public class VisitorConfiguration {
    private String customId;

    public VisitorConfiguration() {
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomId() {
        return customId;
    }
}
