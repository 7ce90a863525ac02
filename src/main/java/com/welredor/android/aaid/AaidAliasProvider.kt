/*
 * Fetches the device's advertising ID info from Google Play Services once, when the provider is
 * constructed, and feeds the result to the inherited AliasProvider methods. The call runs on an
 * RxJava I/O thread. If ad tracking is limited, the alias is cleared; otherwise a non-null ID is
 * passed to setAlias. IOException and the two Play Services availability exceptions are dropped
 * silently, and any other error goes to reportError.
 */
package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresPermission
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * An alias provider which uses Google Play Services to retrieve user's advertising info and
 * set that as an alias.
 *
 * The alias is cleared when the user has limited ad tracking.
 */
@Keep
class AaidAliasProvider @RequiresPermission constructor(private val context: Context) : AliasProvider() {
    /**
     * getAdvertisingIdInfo is a blocking Play Services call, so it is wrapped in a Single and
     * subscribed on the io scheduler instead of running on the constructing thread.
     */
    init {
        Single.fromCallable<AdvertisingIdClient.Info> { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    when (it) {
                        is IOException,
                        is GooglePlayServicesNotAvailableException,
                        is GooglePlayServicesRepairableException -> Unit
                        else -> reportError(it)
                    }
                },
                onSuccess = { info ->
                    if (info.isLimitAdTrackingEnabled) {
                        clearAlias()
                    } else {
                        // A null ID neither sets nor clears the alias.
                        info.id?.also { setAlias(it) }
                    }
                }
            )
    }

    private companion object {
        private const val TAG = "aaid"
    }
}
