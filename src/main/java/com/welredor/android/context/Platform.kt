/*
 * Device kinds the SDK can run on, each value matching its name.
 */
package com.welredor.android.context

/**
 * The kind of device the SDK runs on; [value] is how it is stored.
 */
enum class Platform(val value: String) {
    ANDROID("ANDROID"),
    ANDROID_TV("ANDROID_TV"),
    FIRE("FIRE"),
    FIRE_TV("FIRE_TV"),
}
