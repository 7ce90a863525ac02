/*
 * Keeps one user ID stored in a named repository and copies it into a shared UserIdProviderImpl
 * and its subject. Construction loads the saved ID, or generates and stores a new one when none
 * exists, so getUserId has a value once the object is built. setUserId writes to the repository,
 * then the field, then the subject, and observers see each change once.
 */
package com.welredor.android.identify

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

@Singleton
internal class FetchingUserIdProviderImpl(
    private val userIdProviderImpl: UserIdProviderImpl,
    private val repository: NamedRepositoryAdapter<String>,
    private val logger: Logger,
    private val userIdGeneratorFunc: () -> String
) : UserIdStorage {
    /**
     * This subject belongs to userIdProviderImpl, so an emission here also reaches its other
     * readers.
     */
    private val userIdSubject: BehaviorSubject<String> = userIdProviderImpl.userIdSubject

    init {
        when (val savedId = repository.get().toOption()) {
            is None -> {
                logger.d { "No existing userId found, setting new one" }
                logger.d { "Generating new userId" }
                val generatedId = userIdGeneratorFunc()
                setUserId(generatedId)
            }

            is Some<String> -> {
                userIdProviderImpl.userId = savedId.value
                // A loaded ID is only published and is not written back to the repository.
                userIdSubject.onNext(savedId.value)
            }
        }
    }

    override fun setUserId(id: String) {
        logger.d { "Setting userId: $id" }
        repository.setValue(id)
        userIdProviderImpl.userId = id
        userIdSubject.onNext(id)
    }

    override fun observeUserId(): Observable<String> {
        // The BehaviorSubject replays the latest ID to new subscribers, and setting the same ID
        // twice in a row emits once.
        return userIdSubject.distinctUntilChanged()
    }

    override fun getUserId(): String {
        return userIdProviderImpl.userId
    }
}
