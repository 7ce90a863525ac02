/*
 * The activate button handler saves the trimmed code under one key and closes the screen.
 */
package com.solraren.android.analytics.internal.features.clientmode.ui.developer

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.solraren.android.internal.features.initialize.SolrarenModule

/**
 * The screen where a developer enters the activation code of the SDK's client mode; the code is
 * kept in the SDK's preferences.
 */
class DeveloperActivationActivity : Activity() {
    companion object {
        private const val KEY_ACTIVATION_CODE = "developer_activation_code"

        /** The activate button: keeps the typed code and closes the screen; an empty code is ignored. */
        @JvmStatic
        fun a(activity: DeveloperActivationActivity, codeField: EditText, view: View) {
            // A null text becomes "", and trimming makes a blank entry such as "  " count as
            // empty.
            val code = codeField.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) return
            SolrarenModule.getInstance(activity).preferencesStore.preferences.edit()
                .putString(KEY_ACTIVATION_CODE, code).apply()
            // Reached only after the save, so an empty code leaves the screen open.
            activity.finish()
        }
    }
}
