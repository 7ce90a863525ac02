// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): an ad slot. play() shows its
// placeholder ads (a solid view with the word "Ad", PLACEHOLDER_SECONDS each) in the context's video
// display base and sends the events the real SDK sends: slot started, impression, quartiles, ad end,
// slot ended.
package tv.freewheel.ad.slot;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;
import standin.PlaceholderAd;

public class Slot implements ISlot {
    public static final double PLACEHOLDER_SECONDS = 3.0;

    public final IConstants.TimePositionClass timePositionClass;
    private final AdContext context;
    private final String customId;
    private final double timePosition;
    private final ArrayList<IAdInstance> adInstances = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int current = -1;
    private View placeholder;
    private long startedAt;
    private double playedBefore;
    private boolean paused;
    private int quartilesSent;

    public Slot(AdContext context, String customId, IConstants.TimePositionClass timePositionClass, double timePosition) {
        this.context = context;
        this.customId = customId;
        this.timePositionClass = timePositionClass;
        this.timePosition = timePosition;
    }

    public void addAdInstance(AdInstance adInstance) {
        adInstances.add(adInstance);
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    @Override
    public IConstants.TimePositionClass getSlotTimePositionClass() {
        return timePositionClass;
    }

    @Override
    public double getTimePosition() {
        return timePosition;
    }

    /** Seconds played in this slot: the ads before the current one and the current one's playhead. */
    @Override
    public double getPlayheadTime() {
        if (current < 0) {
            return 0;
        }
        return current * PLACEHOLDER_SECONDS + playhead();
    }

    @Override
    public ArrayList<IAdInstance> getAdInstances() {
        return adInstances;
    }

    public AdInstance getCurrentAdInstance() {
        return current >= 0 && current < adInstances.size() ? (AdInstance) adInstances.get(current) : null;
    }

    /** Seconds the current ad has played. */
    public double playhead() {
        if (current < 0) {
            return 0;
        }
        return paused ? playedBefore : playedBefore + (SystemClock.elapsedRealtime() - startedAt) / 1000.0;
    }

    @Override
    public void play() {
        if (current >= 0) {
            return;
        }
        ViewGroup base = context.getTemporalSlotBase();
        if (base != null) {
            placeholder = PlaceholderAd.view(base.getContext());
            base.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        context.dispatch(context.getConstants().EVENT_SLOT_STARTED(), data(null));
        startAd(0);
    }

    private void startAd(int index) {
        current = index;
        if (index >= adInstances.size()) {
            endSlot();
            return;
        }
        playedBefore = 0;
        quartilesSent = 0;
        paused = false;
        startedAt = SystemClock.elapsedRealtime();
        context.dispatch(context.getConstants().EVENT_AD_IMPRESSION(), data(getCurrentAdInstance()));
        schedule();
    }

    private final Runnable tick = this::onTick;

    private void schedule() {
        handler.removeCallbacks(tick);
        if (!paused) {
            handler.postDelayed(tick, 250);
        }
    }

    private void onTick() {
        AdInstance ad = getCurrentAdInstance();
        if (ad == null) {
            return;
        }
        double fraction = playhead() / ad.getDuration();
        String[] quartiles = {
                context.getConstants().EVENT_AD_FIRST_QUARTILE(),
                context.getConstants().EVENT_AD_MIDPOINT(),
                context.getConstants().EVENT_AD_THIRD_QUARTILE()};
        while (quartilesSent < 3 && fraction >= (quartilesSent + 1) * 0.25) {
            context.dispatch(quartiles[quartilesSent], data(ad));
            quartilesSent++;
        }
        if (fraction >= 1.0) {
            endAd();
        } else {
            schedule();
        }
    }

    private void endAd() {
        handler.removeCallbacks(tick);
        AdInstance ad = getCurrentAdInstance();
        if (ad != null) {
            context.dispatch(context.getConstants().EVENT_AD_IMPRESSION_END(), data(ad));
        }
        startAd(current + 1);
    }

    private void endSlot() {
        handler.removeCallbacks(tick);
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
        current = -1;
        context.dispatch(context.getConstants().EVENT_SLOT_ENDED(), data(null));
    }

    @Override
    public void pause() {
        if (current >= 0 && !paused) {
            playedBefore = playhead();
            paused = true;
            handler.removeCallbacks(tick);
            context.dispatch(context.getConstants().EVENT_AD_PAUSE(), data(getCurrentAdInstance()));
        }
    }

    @Override
    public void resume() {
        if (current >= 0 && paused) {
            paused = false;
            startedAt = SystemClock.elapsedRealtime();
            context.dispatch(context.getConstants().EVENT_AD_RESUME(), data(getCurrentAdInstance()));
            schedule();
        }
    }

    @Override
    public void skipCurrentAd() {
        if (current >= 0) {
            endAd();
        }
    }

    /** Stops without events (the context is disposed). */
    public void stop() {
        handler.removeCallbacks(tick);
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
        placeholder = null;
        current = -1;
    }

    private HashMap<String, Object> data(AdInstance ad) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(context.getConstants().INFO_KEY_SLOT_CUSTOM_ID(), customId);
        if (ad != null) {
            data.put(context.getConstants().INFO_KEY_ADINSTANCE(), ad);
        }
        return data;
    }
}
