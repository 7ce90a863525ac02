/*
 * Guesses whether the device is foldable by checking whether it reports a hinge-angle sensor.
 * Activity, Fragment and Context receivers each run the same check.
 */
package it.mediaset.rtiuikitcore.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

fun Activity.isFoldableOnHeuristic(): Boolean {
    // The hinge-angle feature constant exists only from API 30 (R), so older devices always report
    // false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
    } else {
            false
        }
}

fun Fragment.isFoldableOnHeuristic(): Boolean {
    // A fragment with no attached activity yields a null result here before safe() is applied.
    return activity?.isFoldableOnHeuristic().safe()
}

fun Context.isFoldableOnHeuristic(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
    } else {
        false
    }
}
