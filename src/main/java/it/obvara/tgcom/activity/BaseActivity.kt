/*
 * Holds state that every subclass shares. A static current activity is set on create and again on
 * resume, so it follows whichever screen was brought forward last. An optional menuManager is
 * assigned by subclasses; without one, the menu calls do nothing.
 */
package it.obvara.tgcom.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaPluginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import it.mediaset.rtisdk.view.menu.MenuManager
import it.obvara.tgcom.module.login.RTIGigyaConstant

// Base of the older version's screens: keeps the screen in front, opens the login screen-set,
// and hands the user-area toggle to the side menu.
open class BaseActivity : AppCompatActivity() {

    protected var menuManager: MenuManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
    }

    override fun onResume() {
        super.onResume()
        // Set again here because returning to an earlier screen does not run its onCreate.
        instance = this
    }

    // Redraws the side menu after the read-later or login state changed.
    open fun updateMenu() {
        menuManager?.invalidate()
    }

    fun onUserToggleMenu(openMenuUser: Boolean) {
        menuManager?.onUserToggleMenu(openMenuUser)
    }

    companion object {
        private var instance: Activity? = null

        @JvmStatic
        fun getInstance(): Activity? = instance

        @JvmStatic
        fun login() {
            // The screen-set opens on its login start screen; the callback overrides nothing, so
            // every result is ignored.
            val params = HashMap<String, Any>()
            params[RTIGigyaConstant.GIGYA_KEY_STARTSCREEN] = RTIGigyaConstant.GIGYA_SCREEN_LOGIN
            Gigya.getInstance().showScreenSet(RTIGigyaConstant.GIGYA_SOURCECONTAINERID, true, params,
                object : GigyaPluginCallback<GigyaAccount>() {})
        }
    }
}
