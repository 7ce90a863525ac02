/*
 * Contract for reading the user id now or as a stream of its values.
 */
package com.welredor.android.identify

import io.reactivex.Observable

/**
 * The id of the SDK's user.
 */
interface UserIdProvider {
    fun userId(): String

    /**
     * Emits the current user id, then every new one.
     */
    fun observeUserId(): Observable<String>
}
