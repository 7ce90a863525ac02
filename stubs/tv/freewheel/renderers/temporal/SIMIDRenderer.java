// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the SIMID creative renderer.
// e(renderer, volume) is the SDK's own (obfuscated) helper that hands the ad volume to the creative.
package tv.freewheel.renderers.temporal;

public class SIMIDRenderer {
    private float volume = 1f;

    public static void e(SIMIDRenderer renderer, float volume) {
        renderer.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
