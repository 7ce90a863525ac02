// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the renderer registry (kept,
// not used: the stand-in shows placeholder ads itself).
package tv.freewheel.ad;

import java.util.HashMap;
import java.util.Map;

public class AdRenderer {
    private static final Map<String, Class<?>> RENDERERS = new HashMap<>();

    public static synchronized void registerRenderer(String name, Class<?> rendererClass) {
        RENDERERS.put(name, rendererClass);
    }

    public static synchronized Class<?> getRenderer(String name) {
        return RENDERERS.get(name);
    }
}
