// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): one placeholder ad of a slot.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.renderers.interfaces.IRendererController;

public class AdInstance implements IAdInstance {
    public final Slot slot;
    public final Creative creative;
    public final ArrayList<EventCallback> eventCallbacks = new ArrayList<>();
    private final int adId;
    private final CreativeRendition rendition;
    private final Map<String, Object> parameters = new HashMap<>();

    public AdInstance(Slot slot, int adId) {
        this.slot = slot;
        this.adId = adId;
        this.creative = new Creative(adId);
        this.rendition = new CreativeRendition("None", new CreativeRenditionAsset(null));
    }

    @Override
    public int getAdId() {
        return adId;
    }

    @Override
    public double getDuration() {
        // Every ad in this stub reports the same fixed placeholder length, whereas the SDK reports
        // the duration of the ad its server sent.
        return Slot.PLACEHOLDER_SECONDS;
    }

    @Override
    public double getPlayheadTime() {
        return slot.getCurrentAdInstance() == this ? slot.playhead() : 0;
    }

    public CreativeRendition getActiveCreativeRendition() {
        return rendition;
    }

    public UniversalAdId getUniversalAdId() {
        return null;
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    /** URLs of the callbacks of the given event name and type (the placeholder has none). */
    public ArrayList<String> getEventCallbackURLs(String eventName, String eventType) {
        ArrayList<String> urls = new ArrayList<>();
        for (EventCallback callback : eventCallbacks) {
            if (eventName.equals(callback.name) && eventType.equals(callback.type) && callback.url != null) {
                urls.add(callback.url);
            }
        }
        return urls;
    }

    public IRendererController getRendererController() {
        return eventName -> {
        };
    }

    public void pause() {
        if (slot.getCurrentAdInstance() == this) {
            slot.pause();
        }
    }

    public void resume() {
        if (slot.getCurrentAdInstance() == this) {
            slot.resume();
        }
    }
}
