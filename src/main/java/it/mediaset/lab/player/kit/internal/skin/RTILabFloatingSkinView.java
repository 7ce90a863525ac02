/*
 * Skin for the floating player, always built with mode 0 and the skin name "ott". It binds no view
 * lists and ignores touches, and it shows a cast icon while casting. Each fullscreen change
 * rebuilds its content before the base skin handles it.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import it.obvara.tgcom.R;

import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabFloatingSkinView extends RTILabPlayerSkinView {

    public RTILabFloatingSkinView(final Activity activity, final List<String> disabledFeatureTag) {
        super(0, activity, "ott", disabledFeatureTag);
    }

    @Override
    public final void bindViews() {
        // intentionally blank
    }

    @Override
    public final void handleTouch(MotionEvent ev) {
        //We do not handle touch here
    }

    /**
     * Does nothing when the layout has no floating_cast view.
     */
    @Override
    public void setCastActive(boolean active) {
        final View view = findViewById(R.id.floating_cast);
        if (view != null)
            view.setVisibility(active ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_skin;
    }

    /**
     * The root view is removed and added back at full size, then the controls are shown. Auto-hide
     * is scheduled only while playing and not loading, and the base setFullscreen runs last, after
     * the content is rebuilt.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        removeAllViews();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        addView(rootView, params);
        showControls();
        if (playing && !loading) {
            scheduleAutoHide();
        }
        super.setFullscreen(fullscreen);
    }
}
