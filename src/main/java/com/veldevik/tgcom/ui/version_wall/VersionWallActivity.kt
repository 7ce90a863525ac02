/*
 * Shows a full-screen wall that sends the user to the store to update the app, and it drives the
 * in-app update flow. onCreate takes its setup from the launching intent: a background image url
 * chosen by device type, optional button colours and label, and an update-info bundle that can
 * start an update straight away. onResume checks for updates each time the activity returns to the
 * foreground and resumes any update that is already running. Both paths give the same result
 * launcher to InAppUpdateHelper.
 */
package com.veldevik.tgcom.ui.version_wall

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.veldevik.tgcom.databinding.ActivityVersionWallBinding

import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle
import it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper
import it.mediaset.rtiuikitcore.inappupdate.UpdateType
import it.mediaset.rtiuikitcore.utils.isTablet
import it.mediaset.rtiuikitcore.utils.graph.getDeviceDensity
import it.mediaset.rtiuikitcore.utils.graph.getSolvedUrl

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.android.closestKodein

private const val BACKGROUND_URL_PHONE_BUNDLE_KEY = "background_url_phone_bundle_key"
internal const val BACKGROUND_URL_TABLET_BUNDLE_KEY = "background_url_tablet_bundle_key"
internal const val INFO_UPDATE_BUNDLE_KEY = "info_update_bundle_key"
internal const val BUTTON_CTA_KEY = "button_cta_key"
internal const val BUTTON_CTA_BACKGROUND_COLOR_KEY = "button_cta_background_color_key"
internal const val BUTTON_CTA_FOREGROUND_COLOR_KEY = "button_cta_foreground_color_key"
private const val MAX_DENSITY = 3F

class VersionWallActivity : AppCompatActivity(), DIAware {
    private lateinit var binding: ActivityVersionWallBinding

    /**
     * Looked up in the di container below the first time it is used.
     */
    private val inAppUpdaterHelper: InAppUpdateHelper by instance()
    internal val closestKodein by closestKodein()
    /**
     * Built lazily. It extends the nearest parent container and binds AppCompatActivity to this
     * activity, so dependencies that need an activity receive this one.
     */
    override val di: DI by DI.lazy {
        extend(closestKodein)
        bind<AppCompatActivity>() with provider { this@VersionWallActivity }
    }

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started; the result is not handled here.
     */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    @TargetApi(value = Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionWallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tablets and phones read different intent extras; when the extra is missing, no
        // background is loaded.
        val backgroundUrl = if (isTablet()) {
            intent.getStringExtra(BACKGROUND_URL_TABLET_BUNDLE_KEY)
        } else {
            intent.getStringExtra(BACKGROUND_URL_PHONE_BUNDLE_KEY)
        }
        backgroundUrl?.let {
            // Density is capped at MAX_DENSITY, so 3.5 becomes 3, and it falls back to 1 when the
            // device density cannot be read.
            val density = getDeviceDensity(this)?.coerceAtMost(MAX_DENSITY) ?: 1F
            // falls back to the raw url when it cannot be resolved
            val solvedBackgroundUrl = runCatching { URL(it).getSolvedUrl(density) }.getOrDefault(it)
            Glide.with(this)
                .load(solvedBackgroundUrl)
                .into(binding.background)
        }

        binding.storeButton.apply {
            // These literal keys match the values of the BUTTON_CTA_* constants. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            intent.getStringExtra("button_cta_background_color_key")?.let {
                setBackgroundColor(Color.parseColor(it))
            }
            intent.getStringExtra("button_cta_foreground_color_key")?.let {
                setTextColor(Color.parseColor(it))
            }
            intent.getStringExtra("button_cta_key")?.let {
                text = it
            }
            setOnClickListener {
                // Opens the store listing for this app's own package through the market scheme.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }

        // Tablets are locked to landscape and may follow the sensor between its two directions;
        // phones are locked to portrait.
        requestedOrientation = if (isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The typed getParcelableExtra overload exists only from Android 13; older versions use
        // the untyped one. On both paths a missing bundle starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INFO_UPDATE_BUNDLE_KEY, AppUpdateDataInfoBundle::class.java)?.let {
                startAppUpdate(it)
            }
        } else {
            intent.getParcelableExtra<AppUpdateDataInfoBundle>(INFO_UPDATE_BUNDLE_KEY)?.let {
                startAppUpdate(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The update check runs on the IO dispatcher and the request runs back on the main thread,
        // inside the lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val updateInfoBundle = withContext(Dispatchers.IO) { inAppUpdaterHelper.checkForAppUpdates() }
            // Only an update that is already running is resumed here; new updates are started from
            // the intent bundle in onCreate.
            if (updateInfoBundle.isUpdateAlreadyRunning) {
                inAppUpdaterHelper.requestAppUpdate(
                    this@VersionWallActivity,
                    updateInfoBundle.updateType,
                    updateLauncher
                )
            }
        }
    }

    /**
     * Requests the update when one is already running, or when one is available and its type is
     * IMMEDIATE; an available update of any other type starts nothing.
     */
    private fun startAppUpdate(bundle: AppUpdateDataInfoBundle) {
        if (
            bundle.isUpdateAlreadyRunning ||
            (
                bundle.isUpdateAvailable &&
                    bundle.updateType == UpdateType.IMMEDIATE
                )
        ) {
            inAppUpdaterHelper.requestAppUpdate(this, bundle.updateType, updateLauncher)
        }
    }
}
