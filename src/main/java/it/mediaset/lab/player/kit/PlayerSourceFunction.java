/*
 * A mapping function with two modes, set by whichever constructor is used. It either fetches extra
 * ad information for a media item, or sets up the player view from a data source factory. The
 * fields hold the arguments of both modes, and apply picks the call by the selector the
 * constructor stored.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.content.Context;

import androidx.media3.datasource.DataSource;

import io.reactivex.functions.Function;

public final class PlayerSourceFunction
    implements Function {

    public final int selector;
    public final Object owner;
    public final Context context;
    public final String string;
    /**
     * Holds a String in mode 0 and a VideoType in mode 1; apply casts it to match the selector.
     */
    public final Object object;
    public final boolean flag1;

    public PlayerSourceFunction(AdvAdditionalInfoProviderBase param1, Context param2, String param3,
                                String param4, boolean param5) {
        selector = 0;
        owner = param1;
        context = param2;
        string = param3;
        object = param4;
        flag1 = param5;
    }

    public PlayerSourceFunction(RTILabPlayerKit param1, Activity param2, boolean param3,
                                String param4, VideoType param5) {
        selector = 1;
        owner = param1;
        context = param2;
        flag1 = param3;
        string = param4;
        object = param5;
    }

    @Override
    public final Object apply(Object param1) {
        Object result;
        switch (selector) {
            case 0: {
                AdvAdditionalInfoProviderBase base = (AdvAdditionalInfoProviderBase) owner;
                String string2 = (String) object;
                result = base.fetchAdditionalInfo(context, string, string2, flag1, (MediaInfo) param1);
                break;
            }
            // Selector 1 reaches this branch; the stored context must be an Activity and the input
            // must be a data source factory.
            default: {
                RTILabPlayerKit kit = (RTILabPlayerKit) owner;
                Activity activity = (Activity) context;
                VideoType type = (VideoType) object;
                result = kit.initializePlayerView(activity, flag1, string, (DataSource.Factory) param1, type);
            }
        }
        return result;
    }
}
