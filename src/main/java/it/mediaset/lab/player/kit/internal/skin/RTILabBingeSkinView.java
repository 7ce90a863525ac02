/*
 * Binge prompt view: it gives RTILabNextContentSkin its tag name, content key, container id and
 * accessibility label, and picks a layout from the skin name.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;

import it.obvara.tgcom.R;

public class RTILabBingeSkinView extends RTILabNextContentSkin {


    public RTILabBingeSkinView(Context context, String skinName) {
        super(context, skinName);
    }

    @Override
    public final String getTagName() {
        return "tagBingeView";
    }

    @Override
    public final String getContentKey() {
        return "bingeClose";
    }

    @Override
    public final int getContainerId() {
        return R.id.binge_view;
    }

    @Override
    public final String getAccessibilityLabel() {
        return "bingePlay";
    }

    /**
     * key holds the skin name given to the constructor. Only "news" gets the news layout; any
     * other value, null included, falls back to the default one.
     */
    @Override
    public final int getLayoutId() {
        if( "news".equals(key)){
            return R.layout.news_binge_skin;
        }
        return R.layout.binge_skin;
    }
}
