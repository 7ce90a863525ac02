/*
 * Turns a preflight wrapper into an Observable of its checked form: a wrapper whose event is
 * already set passes straight through, and an empty one is checked against the permission or
 * consent state named by eventType. A granted check yields the wrapper from resolveWrapper and a
 * failed one the original wrapper, using the matching PreFlight check mapper through
 * FunctionAdapter.
 */
package com.veldevik.tgcom.ui.common.preflightview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import it.mediaset.lab.sdk.RTILabSDK

internal class PreFlightFlowEventCheck(private val eventType: String, fragmentActivity: FragmentActivity, private val view: NoPrePopupPreflightView): (Any?) -> Any? {
    private val context: Context = fragmentActivity
    override fun invoke(p1: Any?): Any? {
        return (p1 as PreflightEventWrapper).let {
            if (it.event != null) {
                return Observable.just(it)
            }

            var observable: Observable<*>? = null

            when (eventType) {
                "push" -> {
                    // The notification permission is checked only from API 33; on earlier versions
                    // the wrapper is resolved directly, as if granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        observable = Observable.just(ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)).map(FunctionAdapter(PreFlightPermissionCheck(view, it, eventType)))
                    } else {
                        observable = Observable.just(CustomPreflightView.resolveWrapper(view, it, eventType))
                    }
                }

                "consent" -> {
                    // Maps every consent emission from the SDK, so this branch can emit as often
                    // as that observable does.
                    observable = RTILabSDK.getInstance().rtiLabContext.consentInfoObservable.map(FunctionAdapter(PreFlightConsentCheck(view, it, eventType)))
                }

                "bluetooth" -> {
                    var granted = true
                    // API 31 and above needs the scan and connect permissions; older versions need
                    // the legacy Bluetooth pair and both location permissions.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT) else arrayOf(
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)

                    for (element in permissions) {
                        // One missing permission makes the whole set count as denied, so the loop
                        // stops there.
                        if (ContextCompat.checkSelfPermission(context, element) != PackageManager.PERMISSION_GRANTED) {
                            granted = false

                            break
                        }
                    }

                    observable = Observable.just(granted).map(FunctionAdapter(PreFlightBooleanCheck(view, it, eventType)))
                }
            }

            // An unknown eventType leaves observable null, so the wrapper is passed on unchanged.
            if (observable == null) Observable.just(it) else observable
        }
    }
}
