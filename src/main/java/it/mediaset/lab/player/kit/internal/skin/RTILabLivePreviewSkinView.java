/*
 * Live preview skin whose layout and ability to float both depend on skinTag being "news".
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.content.Context;

import it.obvara.tgcom.R;

import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabLivePreviewSkinView extends RTILabPlayerSkinView {
    public RTILabLivePreviewSkinView(final int mode, final Context context, final String skinName, final List<String> disabledFeatureTags) {
        super(mode, context, skinName, disabledFeatureTags);
    }

    @Override
    public int getLayoutId() {
        if ("news".equals(skinTag)) {
            return R.layout.news_live_preview_skin;
        }
        return R.layout.live_preview_skin;
    }

    @Override
    public final void bindViews() {}

    /**
     * Final, so subclasses cannot change it: only the "news" skin may float, and a null skinTag
     * gives false.
     */
    @Override
    public final boolean canFloat() {
        return "news".equals(skinTag);
    }
}
