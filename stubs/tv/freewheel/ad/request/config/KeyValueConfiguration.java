// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): a key-value of a request.
package tv.freewheel.ad.request.config;

public class KeyValueConfiguration {
    public final String key;
    public final String value;

    public KeyValueConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
