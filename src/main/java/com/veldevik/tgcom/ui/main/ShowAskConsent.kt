/*
 * Runs the preflight permission check named "consent" on the given activity, passing false as its
 * flag.
 */
package com.veldevik.tgcom.ui.main

import androidx.fragment.app.FragmentActivity
import com.veldevik.tgcom.ui.common.preflightview.NoPrePopupPreflightView

internal suspend fun showAskConsent(activity: FragmentActivity) {
    NoPrePopupPreflightView.checkPreflightPermission(activity, "consent", false)
}
