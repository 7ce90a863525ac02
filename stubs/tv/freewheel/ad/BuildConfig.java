// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the SDK's build flags.
package tv.freewheel.ad;

public final class BuildConfig {
    public static final boolean ENABLE_OMID_LOGS = false;

    private BuildConfig() {
    }
}
