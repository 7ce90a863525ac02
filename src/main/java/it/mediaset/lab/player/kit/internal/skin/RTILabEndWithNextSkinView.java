/*
 * End-with-next prompt view, mirroring the binge prompt with its own tag, content key, container
 * id, accessibility label and skin-dependent layout.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;

import it.obvara.tgcom.R;

public class RTILabEndWithNextSkinView extends RTILabNextContentSkin {

    public RTILabEndWithNextSkinView(Context context, String skinName) {
        super(context, skinName);
    }

    @Override
    public final String getTagName() {
        return "tagEndWithNextView";
    }

    @Override
    public final String getContentKey() {
        return "endClose";
    }

    @Override
    public final int getContainerId() {
        return R.id.end_with_next_view;
    }

    @Override
    public final String getAccessibilityLabel() {
        return "endPlay";
    }

    /**
     * Only the key "news" selects the news layout; every other value, including null, uses the
     * default layout.
     */
    @Override
    public final int getLayoutId() {
        if( "news".equals(key )){
            return R.layout.news_end_with_next_skin;
        }
        return R.layout.end_with_next_skin;
    }
}
