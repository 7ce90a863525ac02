package it.mediaset.rtisdk.modules.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.N_MR1)
public class RTIShortcutManager {

    private static final String TAG = "RTIShortcutManager";

    private static RTIShortcutManager mInstance;

    /**
     * Base rank for the deprecated overload; each new shortcut is ranked after the ones that
     * already exist.
     */
    private static int mRankDynamicShortcuts = 100;

    /**
     * Manager responsible for apps' dynamic shortcuts.
     **/
    private static ShortcutManager mShortcutManager;
    private static Context mContext;

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static RTIShortcutManager with(@NonNull Context context) {
        if (context == null)
            throw new ExceptionInInitializerError();

        // Only the first context creates the ShortcutManager; later calls just replace the stored
        // context used for ids and builders.
        if (mInstance == null) {
            mInstance = new RTIShortcutManager(context);
        }
        // The context is kept statically, so an Activity context passed here stays referenced
        // until the next call.
        mContext = context;
        return mInstance;
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private RTIShortcutManager(Context context) {
        mShortcutManager = context.getSystemService(ShortcutManager.class);
    }

    /**
     * Adds a new dynamic shortcut icon for app.
     **/
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void addShortcut(String shortLabel, String longLabel, Icon icon, String url,
                            Set<String> categories, String disabledMessage, int rank) {

        // The id is derived from the short label, so two labels that differ only by spaces versus
        // underscores map to the same shortcut.
        String shortcutId = getShortcutIdFromLabel(shortLabel);

        /**
         * Need to be sure this will not duplicate any shotcut. If exist any shortcut will be removed and create again.
         * */
        for (ShortcutInfo info : getShortcuts()) {
            if (shortcutId.equals(info.getId()))
                mShortcutManager.removeDynamicShortcuts(Arrays.asList(info.getId())); // remove the shortcut who has the same id.
        }

        // Instantiating the shortcut.
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(mContext, shortcutId)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setCategories(categories)
                .setDisabledMessage(disabledMessage)
                .setIcon(icon)
                .setRank(rank) // rank position
                .setIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url))) // open the url.
                .build();

        // The platform throws IllegalArgumentException when the dynamic-shortcut limit would be
        // exceeded; the shortcut is then skipped and only logged.
        try {
            mShortcutManager.addDynamicShortcuts(Arrays.asList(shortcutInfo));
            Log.i(TAG, String.format("Added shortcut: %s", shortcutId));
        } catch (IllegalArgumentException exception) {
            Log.e(TAG, String.format("Shortcut ignored. Too much shortcuts!"));
        }
    }

    /**
     * Adds a new dynamic shortcut icon for app.
     **/
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void addShortcut(String shortLabel, String longLabel, Icon icon, String url, Set<String> categories, int rank) {
        // Falls back to the literal "disabled" as the disabled message.
        addShortcut(shortLabel, longLabel, icon, url, categories, "disabled", rank);
    }

    /**
     * Adds a new dynamic shortcut icon for app.
     **/
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void addShortcut(String shortLabel, String longLabel, Icon icon, String url, int rank) {
        addShortcut(shortLabel, longLabel, icon, url, null, rank);
    }

    /**
     * Adds a new dynamic shortcut icon for app.
     **/
    @Deprecated
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void addShortcut(String shortLabel, String longLabel, Icon icon, String url) {
        // Example: with 2 existing dynamic shortcuts, the new one gets rank 100 + 2 = 102.
        addShortcut(shortLabel, longLabel, icon, url, null, mRankDynamicShortcuts + getShortcuts().size());
    }

    /**
     * Adds a list of dynamic shortcuts for app.
     **/
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void addShortcuts(List<ShortcutInfo> listInfo) {
        // Checking if there is a list and if it has at least one item.
        if (listInfo != null && listInfo.size() > 0) {
            // Creating the list of dynamic shortcuts.
            mShortcutManager.setDynamicShortcuts(listInfo);
        }
    }

    /**
     * Remove the specified dynamic shortcut by id.
     **/
    public void removeShortcut(String... shortcutId) {

        if (shortcutId != null && shortcutId.length > 0) {
            for (String id : shortcutId) {
                // Ids are removed one call at a time; null or empty arguments do nothing.
                mShortcutManager.removeDynamicShortcuts(Arrays.asList(id));
            }
        }
    }

    /**
     * Remove all the shortcuts of the app.
     **/
    public void removeAllShortcuts() {
        mShortcutManager.removeAllDynamicShortcuts();
    }

    /**
     * Get the id of a shortcut from his label.
     **/
    @Nullable
    public String getShortcutIdFromLabel(@NonNull String shortLabel) {
        // Example: for package "com.app" and label "Live TV", the id is "com.app#Live_TV". Returns
        // null when no context has been set.
        return mContext != null ? String.format("%s#%s", mContext.getPackageName(), shortLabel.replace(" ", "_")) : null;
    }

    /**
     * Get a Shortcut from her label name.
     **/
    @Nullable
    public ShortcutInfo getShortcutFromLabel(String label) {
        if (mShortcutManager == null)
            return null;

        String shortcutId = getShortcutIdFromLabel(label);

        ShortcutInfo sInfo = null;
        // If several entries match, the last one wins.
        for (ShortcutInfo info : mShortcutManager.getDynamicShortcuts()) {
            if (shortcutId.equals(info.getId()))
                sInfo = info;
        }
        return sInfo;
    }

    /**
     * Return all shortcuts of the manager.
     **/
    @Nullable
    public List<ShortcutInfo> getShortcuts() {
        if (mShortcutManager == null)
            return null;

        return mShortcutManager.getDynamicShortcuts();
    }


}
