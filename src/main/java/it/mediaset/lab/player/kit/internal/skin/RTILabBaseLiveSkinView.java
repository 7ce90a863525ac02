/*
 * Implements a live-stream skin with a fixed layout, a "news" tag when built from an Activity, and
 * an "ott" tag plus a layout resource when built from a Context. Subjects for channel click,
 * fullscreen, volume and retry are exposed for callers to subscribe to. The volume and fullscreen
 * margins are halved while the skin shows. A size check compares the fullscreen button's height
 * with the player height. Showing replay also asks for playback when nothing is playing.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.ChannelInfo;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabBaseLiveSkinView extends RTILabPlayerSkinView {

    public final PublishSubject<ChannelInfo> channelClickSubject = PublishSubject.create();
    public final PublishSubject<Object> fullscreenSubject = PublishSubject.create();
    public final PublishSubject<Object> volumeSubject = PublishSubject.create();
    public final PublishSubject<Object> retrySubject = PublishSubject.create();

    public RTILabBaseLiveSkinView(Context context, List skinElements, int resource) {
        super(resource, context, "ott", skinElements);
    }

    public RTILabBaseLiveSkinView(Activity activity, List skinElements) {
        super(0, activity, "news", skinElements);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_live_skin;
    }

    @Override
    public void onVisibilityChanged(boolean showsSkin) {
        // With xlarge at 32 px and normal at 16 px, the values become 16 and 8 while the skin is
        // shown.
        int bottom = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
        int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
        int divisor = showsSkin ? 2 : 1;
        setMargins(findViewById(R.id.volume), bottom / divisor, null, bottomMargin / divisor);
        setMargins(findViewById(R.id.fullscreen), null, bottom / divisor, bottomMargin / divisor);
    }

    @Override
    public void bindViews() {
        // The title is the only view listed as reduced.
        reducedViewIds = Collections.singletonList(R.id.title);
    }

    @Override
    public boolean canFloat() {
        // Returns false for RTILabLiveSkinView and its subclasses, and true for every other
        // instance.
        return !(this instanceof RTILabLiveSkinView);
    }

    /**
     * This hook and setRestartEnabled do nothing here and can be overridden by subclasses.
     */
    public void setDefaultLiveContentItem(List<ChannelInfo> item) {

    }

    public void setRestartEnabled(boolean enabled) {
        // do nothing
    }

    @Override
    public boolean onDimensionRequested(int width, int height) {
        // A zero height, or a layout without a fullscreen view, returns false before measuring.
        if (height == 0) return false;
        View fullscreen = findViewById(R.id.fullscreen);
        if (fullscreen == null) return false;
        fullscreen.measure(0, 0); // a 0 measure spec means UNSPECIFIED
        int minHeight = fullscreen.getMeasuredHeight();
        int bottomMargin = 0;
        if (fullscreen.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) fullscreen.getLayoutParams())
                    .bottomMargin;
        }
        minHeight += bottomMargin;
        // For example, a 48 px button plus a 16 px bottom margin makes 64, which exceeds 30% of
        // 200 px (60), so the result is true.
        return minHeight > height * 0.3;
    }

    @Override
    public final void showReplay() {
        super.showReplay();
        // The play event is sent only when the inherited playing flag is false.
        if (!playing) playSubject.onNext(EMPTY_EVENT);
    }

    @Override
    public final void restartTicker() {
        startProgressTicker();
        // Loading-state observation is attached after the progress ticker restarts.
        observeLoadingState();
    }

}
