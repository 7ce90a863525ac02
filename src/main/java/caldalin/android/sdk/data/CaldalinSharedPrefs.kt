/*
 * Opens two app-private SharedPreferences files, caldalin_sharedPref and caldalin-preferences,
 * once per instance; callers pick the file through the matching property.
 */
package caldalin.android.sdk.data

import android.content.Context
import android.content.SharedPreferences

internal class CaldalinSharedPrefs(context: Context) {

    internal val sharedPref: SharedPreferences =
        context.getSharedPreferences("caldalin_sharedPref", Context.MODE_PRIVATE)

    internal val preferences: SharedPreferences =
        context.getSharedPreferences("caldalin-preferences", Context.MODE_PRIVATE)

    internal companion object {
    }
}
