/*
 * Reacts to login-related emissions for a UserRepository, with type choosing the role. Type 3
 * consumes UserEvents, 2 maps a DismissEvent to the next Observable, 0 handles the
 * pending-registration flag, and 1 and unknown codes handle errors. Each subscription started here
 * is added to repository.disposables, so its lifetime follows that composite. Type 3 creates
 * instances 0 and 1, wrapped in RepoCallbackAdapter, as the success and error callbacks of the
 * pending-registration check.
 */
package com.veldevik.tgcom.repo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.login.kit.DismissEvent
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog

class UserRepositoryHandler(
    private val repository: UserRepository,
    private val type: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (type) {
        3 -> {
            val event = p1 as UserEvent
            // The logged state is published before any branching, so observers see every event,
            // including those that are neither logged in nor anonymous.
            repository.mutableLoggedState.value = event
            when (event.state()) {
                UserEvent.State.LOGGED_IN -> {
                    repository.filteredLog(type = LogLevel.I) { "user logged in" }
                    val user = event.user()
                    if (user != null) {
                        // An unverified user sees the verify-email screen only if loginStarted is
                        // set. Otherwise the pending-registration check runs on the io scheduler
                        // and delivers its result on the main thread.
                        if (!user.isVerified && repository.loginStarted) {
                            RTILabLoginKit.getInstance().showVerifyEmail().subscribe(
                                Functions.emptyConsumer(),
                                Functions.ON_ERROR_MISSING
                            ).let { d ->
                                repository.disposables.add(d)
                            }
                        } else {
                            RTILabLoginKit.getInstance().isPendingRegistration()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    RepoCallbackAdapter(7, UserRepositoryHandler(repository, 0)),
                                    RepoCallbackAdapter(8, UserRepositoryHandler(repository, 1))
                                ).let { d ->
                                    repository.disposables.add(d)
                                }
                        }
                        // The user is reassigned only when it differs, so repeated events carrying
                        // an equal user cause no new assignment.
                        if (repository.user != user) {
                            repository.user = user
                        }
                    }
                }
                UserEvent.State.ANONYMOUS -> {
                    repository.filteredLog("UserRepository") { "user logged out" }
                    repository.user = null
                }
                else -> {
                    repository.filteredLog("UserRepository") { "event: $event" }
                }
            }
            Unit
        }
        2 -> {
            val event = p1 as DismissEvent
            // A cancelled dismissal yields a single anonymous event. Any other dismissal continues
            // with the repository's login observable.
            if (event.cancelled()) {
                Observable.just(UserEvent.createAnonymous())
            } else {
                repository._loginObservable
            }
        }
        1 -> {
            val error = p1 as Throwable
            repository.filteredLog("UserRepository", error) { "is pending registration exception" }
            Unit
        }
        0 -> {
            // Only a true flag opens the complete-registration screen; false does nothing.
            if (p1 as Boolean) {
                RTILabLoginKit.getInstance().showCompleteRegistrationScreenSet().subscribe(
                    Functions.emptyConsumer(),
                    Functions.ON_ERROR_MISSING
                ).let { d ->
                    repository.disposables.add(d)
                }
            }
            Unit
        }
        else -> {
            val error = p1 as Throwable
            repository.filteredLog("UserRepository", error) { "filtered login cancel error" }
            // After this error the user is cleared, just as on an anonymous event.
            repository.user = null
            Unit
        }
    }
}
