/*
 * Contract for writing the user id and reading it once or as a stream.
 */
package com.welredor.android.identify

import io.reactivex.Observable

/**
 * Keeps the user id, in memory and in the repository.
 */
interface UserIdStorage {
    fun setUserId(id: String)

    fun observeUserId(): Observable<String>

    fun getUserId(): String
}
