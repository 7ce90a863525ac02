/*
 * Finds installed web browsers and opens URLs in the best one available, or shows a system dialog
 * when there is none. The availability check and the URL opener use the same https VIEW query.
 * When opening a URL, the order is: a Trusted Web Activity if asked for and a provider exists;
 * then a Custom Tab in the first resolved browser, if that package has a Custom Tabs service; then
 * a plain VIEW intent; and last the no-browser dialog.
 */
package com.veldevik.tgcom.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.text.util.a_2
import com.google.androidbrowserhelper.trusted.SharedPreferencesTokenStore
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.TwaProviderPicker
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.dialogs.NoBrowserSystemDialog
import it.obvara.tgcom.R

class ExternalBrowseHelper(private val context: Context, private val dialogManager: DialogManager) {
    /**
     * Returns true when at least one activity handles browsable https links. When none do and
     * showDialog is true, it also asks for the no-browser dialog.
     */
    fun isBrowserAvailable(showDialog: Boolean): Boolean {
        return queryBrowserActivities(context).isNotEmpty().also { hasBrowser ->
            if (!hasBrowser && showDialog) {
                showNoBrowserDialog()
            }
        }
    }

    /**
     * The result shows which path ran: the launcher paired with true after a TWA launch, null
     * paired with true for a Custom Tab, plain null for a plain VIEW intent or a failed TWA
     * attempt, and null paired with false when no browser was found.
     */
    fun openUrl(activity: Activity, preferTrustedWeb: Boolean, url: String): Pair<TwaLauncher?, Boolean>? {
        val browserActivities = queryBrowserActivities(activity)
        // Keeps only the browsers whose package also resolves a Custom Tabs service, so the Custom
        // Tab path is only used for packages that can host one.
        val browserActivitiesSupportingTabs = browserActivities.filter { resolveInfo ->
            val serviceIntent = Intent().apply {
                action = "android.support.customtabs.action.CustomTabsService"
                `package` = resolveInfo.activityInfo.packageName
            }
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                activity.packageManager.resolveService(serviceIntent, a_2.f())
            else
                @Suppress("DEPRECATION")
                activity.packageManager.resolveService(serviceIntent, 0)) != null
        }
        // Takes the first activity that resolves this exact URL outside the app's own package, or
        // else the first generic https browser. Any exception thrown during the lookup leaves the
        // result null.
        val firstSupportedBrowser = runCatching {
            Intent(Intent.ACTION_VIEW).run {
                data = Uri.parse(url)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.packageManager.queryIntentActivities(this, a_2.f())
                else
                    @Suppress("DEPRECATION")
                    activity.packageManager.queryIntentActivities(this, 0)
            }.firstOrNull { resolve ->
                resolve.activityInfo.packageName != "it.obvara.tgcom"
            } ?: Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("https", "", null))
                .let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        activity.packageManager.queryIntentActivities(it, a_2.f())
                    else
                        @Suppress("DEPRECATION")
                        activity.packageManager.queryIntentActivities(it, 0)
                }.firstOrNull()
        }.getOrNull()
        // launch mode 0 means a Trusted Web Activity provider is available
        val canLaunchTwa = TwaProviderPicker.pickProvider(activity.packageManager).launchMode == 0
        val websiteAccentColor = activity.resources.getColor(R.color.colorPrimaryDark, null)
        // ORing in 0xff000000 makes the colour fully opaque: a resource value of 0x00123456
        // becomes 0xFF123456.
        val customTabColorParams = CustomTabColorSchemeParams.Builder().setToolbarColor(0xff000000.toInt() or websiteAccentColor).build()
        if (preferTrustedWeb && canLaunchTwa) return runCatching {
            val uri = Uri.parse(url)
            val twaLauncher = TwaLauncher(activity, null, 96375, SharedPreferencesTokenStore(activity))
            val twaIntentBuilder = TrustedWebActivityIntentBuilder(uri).apply {
                setDefaultColorSchemeParams(customTabColorParams)
                setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
            }
            twaLauncher.launch(twaIntentBuilder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY)
            twaLauncher to true
        }.onFailure {
            // Any exception from the TWA launch retries through the non-TWA paths below. The
            // retry's own result is thrown away and this call returns null.
            openUrl(activity, false, url)
        }.getOrElse { null }
        return if (firstSupportedBrowser != null && browserActivitiesSupportingTabs.any {
                it.activityInfo.packageName == firstSupportedBrowser.activityInfo.packageName
            }) { // if the first resolved browser handles custom tabs then use it as default browser
            val uri = Uri.parse(url)
            CustomTabsIntent.Builder().run {
                setDefaultColorSchemeParams(customTabColorParams)
                setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
                setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                setShowTitle(false)
                setUrlBarHidingEnabled(true)
                build()
            }.apply {
                // Pinning the package keeps the tab in the browser that was checked for Custom
                // Tabs support, instead of letting the system choose.
                intent.`package` = firstSupportedBrowser.activityInfo.packageName
            }.runCatching {
                // Launch exceptions are swallowed, so this branch reports success even if the tab
                // never opened.
                launchUrl(activity, uri)
            }
            null to true
        } else if (firstSupportedBrowser != null) {
            val uri = Uri.parse(url)
            Intent(Intent.ACTION_VIEW).apply {
                data = uri
                `package` = firstSupportedBrowser.activityInfo.packageName
            }.runCatching {
                // A failed start is swallowed here as well, and the method still returns null.
                activity.startActivity(this)
            }
            null
        } else {
            // Reached when neither the URL-specific query nor the generic query found an activity,
            // or when the lookup threw.
            showNoBrowserDialog()
            null to false
        }
    }

    private fun showNoBrowserDialog() {
        dialogManager.requestDialog(
            NoBrowserSystemDialog.Request(
                title = context.getString(R.string.error_general_title),
                description = context.getString(R.string.error_no_browser)
            ),
            null
        )
    }

    companion object {
        /**
         * An https Uri with an empty host plus the browsable category describes a generic web
         * link. On API 33 and later the flags come from a_2.f(); older releases pass 0 through the
         * deprecated overload.
         */
        private fun queryBrowserActivities(context: Context): List<ResolveInfo> {
            return Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("https", "", null))
                .let { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.queryIntentActivities(intent, a_2.f())
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.queryIntentActivities(intent, 0)
                    }
                }
        }
    }
}
