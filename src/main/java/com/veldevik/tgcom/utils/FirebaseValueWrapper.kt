package com.veldevik.tgcom.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * Wrapper class for [FirebaseRemoteConfigValue]s; retrieving the content via [FirebaseRemoteConfigValue.asString].
 */
class FirebaseValueWrapper(firebaseRemoteConfigValue: FirebaseRemoteConfigValue) : RemoteConfigValue {
    /**
     * Read once at construction; asString is never called again by this wrapper.
     */
    override val value = firebaseRemoteConfigValue.asString()
}
