/*
 * Player skin with a fixed download layout. It binds only the slider-dragging and loading view ids
 * and switches its close, collapse and fullscreen views by tag according to connection state.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.content.Context;

import it.obvara.tgcom.R;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabDownloadSkinView extends RTILabPlayerSkinView {

    public RTILabDownloadSkinView(final int mode, final Context context, final String skinName, final List<String> disableFeatureTags) {
        super(mode, context, skinName, disableFeatureTags);
    }

    /**
     * Unlike the VOD skin, no title, toolbar, skip or seek-bar id lists are set here.
     */
    @Override
    public final void bindViews() {
        sliderDraggingViewIds = Collections.singletonList(R.id.controls);
        loadingViewIds = Collections.singletonList(R.id.big_play);
    }

    /**
     * Exactly one side shows: connected shows collapse and fullscreen and hides close, while
     * disconnected does the reverse.
     */
    public void setConnected(boolean connected) {
        setViewVisibleByTag("close", !connected);
        setViewVisibleByTag("collapse", connected);
        setViewVisibleByTag("fullscreen", connected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.download_skin;
    }
}
