package com.welredor.android.context

/**
 * The kind of device the SDK runs on.
 */
enum class Platform {
    ANDROID,
    ANDROID_TV,
    FIRE,
    FIRE_TV,
}
