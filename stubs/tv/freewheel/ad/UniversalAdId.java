// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an ad's universal ad id.
package tv.freewheel.ad;

public class UniversalAdId {
    private final String idRegistry;
    private final String idValue;

    public UniversalAdId(String idRegistry, String idValue) {
        this.idRegistry = idRegistry;
        this.idValue = idValue;
    }

    public String getIdRegistry() {
        return idRegistry;
    }

    public String getIdValue() {
        return idValue;
    }
}
