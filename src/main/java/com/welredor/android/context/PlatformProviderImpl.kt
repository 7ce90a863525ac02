/*
 * Detects once, at construction, which device family the app runs on. Amazon manufacturer and
 * model checks and the Fire TV system feature come first, and the UI mode manager's television
 * mode is the fallback.
 */
package com.welredor.android.context

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

class PlatformProviderImpl(context: Context) : PlatformProvider {

    override val platform: Platform = detectPlatform(context)

    @Suppress("deprecation")
    private fun detectPlatform(context: Context): Platform {
        return context.getSystemService(Context.UI_MODE_SERVICE).let { it as UiModeManager }
            .run {
                when {
                    // Branch order matters: an Amazon device whose model contains AFT, or any
                    // device with the Fire TV feature, is FIRE_TV, while other Amazon models
                    // containing KF are FIRE.
                    Build.MANUFACTURER.contains("Amazon") && Build.MODEL.contains("AFT") -> Platform.FIRE_TV
                    context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> Platform.FIRE_TV
                    Build.MANUFACTURER.contains("Amazon") -> {
                        if (Build.MODEL.contains("KF")) Platform.FIRE
                        else if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) Platform.ANDROID_TV else Platform.ANDROID
                    }

                    else ->
                        if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION)
                            Platform.ANDROID_TV
                        else
                            Platform.ANDROID
                }
            }
    }
}
