package com.veldevik.tgcom.utils

import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl

/**
 * Wrapper class for [FirebaseRemoteConfigValueImpl]s; retrieving the content via [FirebaseRemoteConfigValueImpl.asString].
 */
class FirebaseValueWrapper(firebaseRemoteConfigValue: FirebaseRemoteConfigValueImpl) : RemoteConfigValue {
    /**
     * Read once at construction; asString is never called again by this wrapper.
     */
    override val value = firebaseRemoteConfigValue.asString()
}
