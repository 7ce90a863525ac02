// Stand-in for the FreeWheel ad SDK (tv.freewheel.*, not served by any registry): the ad manager; each new
// context answers its requests itself with placeholder ads (see AdContext).
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {
    private static AdManager instance;

    private final Context context;
    private int networkId;

    private AdManager(Context context) {
        this.context = context;
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    public int getNetwork() {
        return networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext(this);
    }
}
