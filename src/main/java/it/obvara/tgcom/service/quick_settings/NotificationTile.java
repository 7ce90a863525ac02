/*
 * A Quick Settings tile shows and toggles the boolean notification preference stored under KEY.
 * Its state is redrawn from App.getNotificationStatus when the tile is added and each time it
 * starts listening. A tap writes the flipped value to the default SharedPreferences and redraws
 * the tile from that new value.
 */
package it.obvara.tgcom.service.quick_settings;

import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.annotation.RequiresApi;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;

/**
 * TileService exists only from API 24.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class NotificationTile extends TileService {

    private static final String TAG = "NotificationTile";
    private static final String KEY = "notifiche";

    @Override
    public void onTileAdded() {
        super.onTileAdded();

        boolean currentSetting = App.getNotificationStatus(KEY);
        updateTile(currentSetting);
    }

    @Override
    public void onStartListening() {
        super.onStartListening();

        boolean currentSetting = App.getNotificationStatus(KEY);
        updateTile(currentSetting);
    }

    @Override
    public void onClick() {
        super.onClick();

        // commit saves synchronously, so the value is stored before the tile is redrawn with it.
        boolean currentSetting = App.getNotificationStatus(KEY);
        boolean newSetting = !currentSetting;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        editor.putBoolean(KEY, newSetting);
        editor.commit();
        updateTile(newSetting);
    }

    private void updateTile(boolean active) {
        // When no tile object is available, nothing is changed.
        Tile tile = this.getQsTile();
        if (tile == null) {
            return;
        }
        if (active) {
            tile.setState(Tile.STATE_ACTIVE);
            tile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_bell_white_48dp));
            tile.setLabel(getApplicationContext().getResources().getString(R.string.notification_label_enabled));
        } else {
            tile.setState(Tile.STATE_INACTIVE);
            tile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_bell_off_white_48dp));
            tile.setLabel(getApplicationContext().getResources().getString(R.string.notification_label_disabled));
        }
        // State, icon and label changes reach the system only through this call.
        tile.updateTile();
    }

}
