/*
 * Keeps the id in a volatile field for direct reads and in a separate subject for observers. Both
 * are public and written independently, and observers see only changes.
 */
package com.welredor.android.identify

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/**
 * Holds the user id in memory; FetchingUserIdProviderImpl loads and stores it.
 */
@Singleton
internal class UserIdProviderImpl : UserIdProvider {
    @Volatile
    var userId: String = ""

    val userIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun userId(): String = userId

    override fun observeUserId(): Observable<String> = userIdSubject.distinctUntilChanged()
}
