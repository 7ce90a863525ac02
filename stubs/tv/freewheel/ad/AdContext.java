// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an ad request context. A
// request is answered on the main thread, without any server: each temporal slot asked for gets one
// placeholder ad (a preroll is made when none is asked for), then "request complete" is sent with
// success "true", so the player's ad path runs (see Slot).
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.AdRequest;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.TemporalSlotConfiguration;
import tv.freewheel.ad.slot.Slot;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

public class AdContext implements IAdContext {
    private static final IConstants CONSTANTS = new IConstants() {
    };
    private static int nextAdId = 1;

    public AdRequest adRequest;
    private final AdManager adManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private final ArrayList<ISlot> slots = new ArrayList<>();
    private final List<FWOMSDKFriendlyObstructionConfiguration> obstructions = new ArrayList<>();
    private Activity activity;
    private ViewGroup videoDisplayBase;
    private float adVolume = 1f;
    private IConstants.VideoState videoState;
    private IConstants.ActivityState activityState;

    AdContext(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public IConstants getConstants() {
        return CONSTANTS;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void registerVideoDisplayBase(ViewGroup base) {
        videoDisplayBase = base;
        dispatch(CONSTANTS.EVENT_VIDEO_DISPLAY_BASE_CHANGED(), new HashMap<>());
    }

    public ViewGroup getTemporalSlotBase() {
        return videoDisplayBase;
    }

    public String getServerUrl() {
        return adRequest == null ? null : adRequest.getConfiguration().serverUrl;
    }

    @Override
    public void setParameter(String name, Object value, IConstants.ParameterLevel level) {
        parameters.put(name, value);
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    @Override
    public synchronized void addEventListener(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(eventType, list);
        }
        list.add(listener);
    }

    @Override
    public synchronized void removeEventListener(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Sends an event to the listeners of its type. */
    public void dispatch(String eventType, HashMap<String, Object> data) {
        List<IEventListener> list;
        synchronized (this) {
            list = listeners.get(eventType);
        }
        if (list == null) {
            return;
        }
        Event event = new Event(eventType, data);
        for (IEventListener listener : list) {
            listener.run(event);
        }
    }

    /**
     * The timeout argument is ignored in this stub and the answer is always a success with
     * placeholder slots, unlike the FreeWheel SDK, which sends the request to the ad server and
     * waits for its response within that time.
     */
    @Override
    public void submitRequestWithConfiguration(final AdRequestConfiguration configuration, double timeoutSeconds) {
        adRequest = new AdRequest(configuration);
        handler.post(() -> {
            slots.clear();
            for (TemporalSlotConfiguration slotConfiguration : configuration.slotConfigurations) {
                addSlot(slotConfiguration.customId, positionClass(slotConfiguration.adUnit), slotConfiguration.timePosition);
            }
            if (slots.isEmpty()) {
                addSlot("preroll-1", IConstants.TimePositionClass.PREROLL, 0);
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put(CONSTANTS.INFO_KEY_SUCCESS(), "true");
            dispatch(CONSTANTS.EVENT_REQUEST_COMPLETE(), data);
        });
    }

    private void addSlot(String customId, IConstants.TimePositionClass positionClass, double position) {
        Slot slot = new Slot(this, customId, positionClass, position);
        synchronized (AdContext.class) {
            slot.addAdInstance(new AdInstance(slot, nextAdId++));
        }
        slots.add(slot);
    }

    private static IConstants.TimePositionClass positionClass(String adUnit) {
        if (CONSTANTS.ADUNIT_MIDROLL().equalsIgnoreCase(adUnit)) {
            return IConstants.TimePositionClass.MIDROLL;
        }
        if (CONSTANTS.ADUNIT_POSTROLL().equalsIgnoreCase(adUnit)) {
            return IConstants.TimePositionClass.POSTROLL;
        }
        if (CONSTANTS.ADUNIT_OVERLAY().equalsIgnoreCase(adUnit)) {
            return IConstants.TimePositionClass.OVERLAY;
        }
        return IConstants.TimePositionClass.PREROLL;
    }

    @Override
    public ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        ArrayList<ISlot> result = new ArrayList<>();
        for (ISlot slot : slots) {
            if (slot.getSlotTimePositionClass() == timePositionClass) {
                result.add(slot);
            }
        }
        return result;
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        for (ISlot slot : slots) {
            if (slot.getCustomId().equals(customId)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public ArrayList<ISlot> getTemporalSlots() {
        ArrayList<ISlot> result = new ArrayList<>();
        for (ISlot slot : slots) {
            if (slot.getSlotTimePositionClass() != IConstants.TimePositionClass.DISPLAY) {
                result.add(slot);
            }
        }
        return result;
    }

    @Override
    public void setVideoState(IConstants.VideoState state) {
        videoState = state;
    }

    @Override
    public void setActivityState(IConstants.ActivityState state) {
        activityState = state;
    }

    @Override
    public void setAdVolume(float volume) {
        if (volume != adVolume) {
            float old = adVolume;
            adVolume = volume;
            HashMap<String, Object> data = new HashMap<>();
            dispatch(CONSTANTS.EVENT_AD_VOLUME_CHANGED(), data);
            if (volume == 0f) {
                dispatch(CONSTANTS.EVENT_AD_MUTE(), new HashMap<>());
            } else if (old == 0f) {
                dispatch(CONSTANTS.EVENT_AD_UNMUTE(), new HashMap<>());
            }
        }
    }

    @Override
    public float getAdVolume() {
        return adVolume;
    }

    @Override
    public void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction) {
        obstructions.add(obstruction);
    }

    @Override
    public void removeFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration obstruction) {
        obstructions.remove(obstruction);
    }

    @Override
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        for (ISlot slot : slots) {
            ((Slot) slot).stop();
        }
        slots.clear();
        synchronized (this) {
            listeners.clear();
        }
    }
}
