/*
 * Sets up the app process: it builds the DI container, serves ad settings from remote config and
 * tracks the current AdActivity. onCreate registers the lifecycle callbacks and installs a global
 * RxJava error handler. It then compares the stored app version with the build's, which decides
 * whether the first remote config fetch is forced, and subscribes a login chain fed by the update
 * subject. The resumed and destroyed callbacks set and clear the ad activity flow that
 * executeWithAdActivity waits on. onTerminate disposes the subscriptions made in onCreate.
 */
package com.veldevik.tgcom

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager

import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.AdActivity
import com.veldevik.tgcom.db.AppPreferenceSync
import com.veldevik.tgcom.db.StringPreference
import com.veldevik.tgcom.db.toSync
import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.utils.RemoteConfigProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject

import it.mediaset.rtiuikitcore.utils.safe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import timber.log.Timber

class TGComApplication : MultiDexApplication(), DIAware,
    IAdvDataProvider, Application.ActivityLifecycleCallbacks {

    //<editor-fold desc="Global state">
    internal val adLoadingState = MutableStateFlow(false)

    /**
     * True while the main screen is created and not destroyed.
     */
    var haveStarted = false

    /**
     * Exposes adLoadingState read-only, so only code in this module can change it.
     */
    override fun advStateFlow(): StateFlow<Boolean> = adLoadingState.asStateFlow()

    /**
     * Set in onCreate when the stored version differs from the build's version name, and then
     * passed on to force the first remote config fetch.
     */
    var appVersionChecked = false

    /**
     * Holds the session subscription made in onCreate until onTerminate disposes it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replays its latest value to new subscribers; a Session pushed in starts a login whose user
     * id is pushed back in.
     */
    private val updateSubject = BehaviorSubject.create<Any>()

    /**
     * The last resumed AdActivity, or null once an AdActivity is destroyed.
     */
    private val adActivityState = MutableStateFlow<Activity?>(null)
    //</editor-fold>

    //<editor-fold desc="DI">
    /**
     * The app container: ConstModule, RepoModule, DbModule and NetModule, with Application and
     * Context (AppSetupLambda kind 0).
     */
    override val di = DI.lazy { AppSetupLambda(this@TGComApplication, 0)(this) }

    /**
     * Each adv query reads the current settings from RemoteConfigProvider on every call; nothing
     * is cached here.
     */
    override fun isAdvEnabled() =
        RemoteConfigProvider.getInstance(this).advSettings.advEnabled.safe()

    override fun isAdvPlaying() =
        RemoteConfigProvider.getInstance(this).advSettings.advPlaying.safe()

    override fun advId() =
        RemoteConfigProvider.getInstance(this).advSettings.advId

    override fun isOutbrainEnabled() =
        RemoteConfigProvider.getInstance(this).advSettings.isOutbrainEngineOutbrainEnabled

    /**
     * Cold flow: each collector gets one value, read when collection starts, with no later
     * updates.
     */
    override fun advEnabledFlow(): Flow<Boolean> = flow { emit(isAdvEnabled()) }
    //</editor-fold>
    /**
     * Suspends until an [AdActivity] is resumed and then runs [action] with it.
     *
     * Returns at once, without running [action], when the adv settings ask to skip it.
     */
    suspend fun executeWithAdActivity(action: suspend (Activity) -> Unit) {
        if (RemoteConfigProvider.getInstance(this).advSettings.skipAdActivity.safe()) return
        // Returns at once if an AdActivity is already held, otherwise suspends; a paused but not
        // yet destroyed AdActivity still counts.
        val activity = adActivityState.filterNotNull().first()
        action(activity)
    }

    //<editor-fold desc="Lifecycle">
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Activities whose class name contains "gigya" get FLAG_SECURE, which blocks screenshots
        // and hides their content in the recent-apps view.
        if (activity.localClassName.contains("gigya"))
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // tryEmit on a MutableStateFlow always succeeds, so the latest resumed AdActivity replaces
        // any earlier one.
        if (activity is AdActivity) adActivityState.tryEmit(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the state when any AdActivity is destroyed, even if another one was resumed after
        // it.
        if (activity is AdActivity) adActivityState.tryEmit(null)
    }

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(this)

        // Errors RxJava cannot deliver are logged instead of reaching the default handler, which
        // would crash the app; null throwables are ignored.
        RxJavaPlugins.setErrorHandler { throwable: Throwable? ->

            throwable?.let {
                Timber.e("AppInitializer", it)
            }

        }

        // A lazy delegate, so the DI container is built on first access here.
        val lastAppVersion: StringPreference by di.instance("lastAppVersion")

        val lastAppVersionSync = lastAppVersion.toSync()

        // The stored value arrives through a callback: with "1.2" stored and a build of "1.3",
        // appVersionChecked becomes true and "1.3" is stored, so the next launch sees no change.
        lastAppVersionSync.get {

            // a different stored version means the app was updated

            if (it != BuildConfig.VERSION_NAME) {

                appVersionChecked = true

                lastAppVersionSync.set(BuildConfig.VERSION_NAME)

            }

            // After an update the first remote config fetch is a forced one; either way the
            // waiting fetches may now run.
            RemoteConfigProvider.getInstance(this).setupFetchForciblyTask(appVersionChecked)

        }

        // Only Session values start a login; failed results are dropped, so getOrNull() only sees
        // successes.
        disposables.add(updateSubject
            .filter { it is Session }
            .flatMap {
                // Runs on whichever thread pushes the Session, since no scheduler is applied.
                Observable.fromCallable { loginFromSession(it as Session) }
            }
            .filter { !it.isFailure }
            .map { it.getOrNull()!!.userId }
            .subscribe({
                updateSubject.onNext(it)
            }, {
                // An error ends the whole subscription, and Sessions pushed later are not
                // processed.
                Timber.e(it)
            })
        )
    }
    //</editor-fold>


    override fun onTerminate() {
        disposables.dispose()
        super.onTerminate()
    }
}
