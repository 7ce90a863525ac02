/*
 * Runs app start-up from onCreate through load, whose Rx chain begins with the remote config fetch
 * and delivers its result or error on the main thread. loadTask starts the SDK kits from remote
 * config values and then checks the minimum version. onUiKitState waits for the first consent info
 * before opening MainActivity, and showVersionWall replaces this screen with VersionWallActivity.
 * Every subscription goes into one CompositeDisposable that onDestroy clears, and dependencies are
 * injected from the DI container this activity exposes.
 */
package com.veldevik.tgcom.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.veldevik.tgcom.databinding.ActivitySplashBinding
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.ui.main.MainActivity
import com.veldevik.tgcom.ui.version_wall.BACKGROUND_URL_TABLET_BUNDLE_KEY
import com.veldevik.tgcom.ui.version_wall.BUTTON_CTA_BACKGROUND_COLOR_KEY
import com.veldevik.tgcom.ui.version_wall.BUTTON_CTA_FOREGROUND_COLOR_KEY
import com.veldevik.tgcom.ui.version_wall.BUTTON_CTA_KEY
import com.veldevik.tgcom.ui.version_wall.INFO_UPDATE_BUNDLE_KEY
import com.veldevik.tgcom.ui.version_wall.VersionWallActivity
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.RemoteConfigProvider.Companion.getFirebaseValue
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.vo.config.AdvSettings
import com.veldevik.tgcom.vo.config.AnalyticsKitConfig
import com.veldevik.tgcom.vo.config.ConsentKitConfig
import com.veldevik.tgcom.vo.config.OVPKitConfig
import com.veldevik.tgcom.vo.config.PreflightKitConfig
import com.veldevik.tgcom.vo.config.WidgetKitConfig
import io.reactivex.Completable
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.lab.consent.kit.RTILabConsentKit
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.ovp.kit.RTILabOVPKit
import it.mediaset.lab.player.kit.RTILabPlayerKit
import it.mediaset.lab.preflight.kit.RTILabPreflightKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.widget.kit.RTILabWidgetKit
import it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper
import it.mediaset.rtiuikitcore.inappupdate.VersionWallBlockException
import it.mediaset.rtiuikitcore.inappupdate.config.MinVersionWallConfig
import it.mediaset.rtiuikitcore.inappupdate.utils.toVersionWallBlockException
import kotlinx.coroutines.rx2.await
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The launcher: loads the remote config, sets up the SDK and its kits from it, checks the version
 * wall, then starts the UI kit and hands on to [MainActivity] once it is ready.
 */
class SplashActivity : AppCompatActivity(), DIAware {

    /**
     * Assigned in onCreate before load, which reads its retry views; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivitySplashBinding

    /**
     * The closest DI container found up the Android context hierarchy, which closestDI resolves
     * lazily.
     */
    internal val parentDI: DI by closestDI()

    /**
     * Built lazily on first use, so the instance() delegates below resolve from it only when they
     * are first read.
     */
    override val di: DI = DI.lazy { SplashLambda(this@SplashActivity, 5)(this) }

    internal val userRepository: UserRepository by instance()
    internal val uiKit: TGComUIKit by instance()
    private val inAppUpdateHelper: InAppUpdateHelper by instance()

    /**
     * Gathers every subscription this screen makes, so onDestroy can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView, because load immediately changes the visibility of the
        // retry views.
        load()
    }

    /**
     * Remote config, then [loadTask], then the adv settings; errors go to the retry row (or the
     * version wall).
     */
    @Suppress("UNCHECKED_CAST")
    internal fun load() {
        // Shows tvBlankRetry and hides containerRetry on every run, so calling load again after an
        // error returns the screen to its first state.
        binding.tvBlankRetry.visibility = View.VISIBLE
        binding.containerRetry.visibility = View.GONE
        // The chain's types go from Boolean out of fetch, to Unit after flatMap, to AdvSettings
        // after map. The casts give the SplashDispatcher handlers these Function types, which is
        // why unchecked casts are suppressed. observeOn moves both the success handler and the
        // error handler onto the main thread.
        disposables.add(
            RemoteConfigProvider.getInstance(application).fetch()
                .flatMap(SplashDispatcher(0, SplashLambda(this, 0)) as Function<Boolean, SingleSource<Unit>>)
                .map(SplashDispatcher(1, SplashLambda(this, 3)) as Function<Unit, AdvSettings>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashDispatcher(2, SplashLambda(this, 1)), SplashDispatcher(3, SplashLambda(this, 4)))
        )
    }

    /**
     * Sets up the SDK and the kits from the remote config, then checks the version wall: throws
     * [VersionWallBlockException] when this version must be updated.
     */
    internal suspend fun loadTask() {
        // One Gson instance parses each kit's JSON value from remote config into its config class
        // before it is converted into a kit config.
        val gson = Gson()
        val remoteConfig = RemoteConfigProvider.getInstance(application)
        val sdk = RTILabSDK.init(application)
        // mergeDelayError starts all the kits and waits for every one of them. A failing kit does
        // not stop the others; its error surfaces only after all have finished, and it ends this
        // function with an exception. The player kit starts only when remote config has a player
        // kit config, and otherwise an already completed Completable takes its place.
        Completable.mergeDelayError(
            listOf(
                sdk.startKit(
                    RTILabConsentKit::class.java,
                    gson.fromJson(getFirebaseValue(RCK_CONSENT_KIT), ConsentKitConfig::class.java).toRtiLabConsentKitConfig()
                ),
                sdk.startKit(
                    RTILabPreflightKit::class.java,
                    gson.fromJson(getFirebaseValue(RCK_PREFLIGHT_KIT), PreflightKitConfig::class.java).getKitConfig()
                ),
                sdk.startKit(RTILabLoginKit::class.java, remoteConfig.loginKitConfig.value.toKitConfig()),
                sdk.startKit(
                    RTILabOVPKit::class.java,
                    gson.fromJson(getFirebaseValue(RCK_OVP_KIT), OVPKitConfig::class.java).toKitConfig()
                ),
                sdk.startKit(
                    RTILabAnalyticsKit::class.java,
                    gson.fromJson(getFirebaseValue(RCK_ANALYTICS_KIT), AnalyticsKitConfig::class.java).kitConfig()
                ),
                sdk.startKit(
                    RTILabWidgetKit::class.java,
                    gson.fromJson(getFirebaseValue(RCK_WIDGET_KIT), WidgetKitConfig::class.java).toRtiLabWidgetKitConfig()
                ),
                remoteConfig.getPlayerKitConfig()?.let { sdk.startKit(RTILabPlayerKit::class.java, it.kitConfig) }
                    ?: Completable.complete()
            )
        )
            // The kits build views and services in their set-up: on the main thread.
            .subscribeOn(AndroidSchedulers.mainThread())
            .await()

        // Nullable. With no config, minVersion falls back through orEmpty() and
        // isVersionWallToBeShowed receives null.
        val minVersionWallConfig: MinVersionWallConfig? =
            gson.fromJson(getFirebaseValue(RCK_MIN_VERSION_WALL), MinVersionWallConfig::class.java)
        val updateInfo = inAppUpdateHelper.checkForAppUpdates(minVersionWallConfig?.minVersion.orEmpty())
        if (updateInfo.isVersionWallToBeShowed(minVersionWallConfig)) {
            // Throwing here fails loadTask, so start-up takes the error path instead of going on.
            // Nothing is thrown when the config is null or yields no exception.
            minVersionWallConfig?.toVersionWallBlockException(updateInfo)?.let { throw it }
        }
    }

    /**
     * The main screen once the UI kit is set up and the consent data is in; the retry row when
     * the set-up failed.
     */
    internal fun onUiKitState(state: Any?, advSettings: AdvSettings) {
        // Any other state, including null, does nothing. On success, only the first
        // consentInfoObservable value matters, and firstOrError fails if the stream completes
        // without one. Both that failure and an ErrorOperation reach SplashLambda(this, 4); an
        // ErrorOperation with no error is turned into an IllegalStateException built from its
        // message.
        when (state) {
            is SuccessOperation -> disposables.add(
                userRepository.rtiLabClient().consentInfoObservable
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showMain() }, SplashDispatcher(3, SplashLambda(this, 4)))
            )
            is ErrorOperation -> SplashLambda(this, 4)(state.error ?: IllegalStateException(state.message))
        }
    }

    /**
     * Starts [MainActivity] with the intent this screen was started with (deep link, push extras).
     */
    private fun showMain() {
        // Copying the launch intent keeps its data and extras, and setClass changes only the
        // target, so MainActivity receives the same deep link. finish then removes the splash from
        // the back stack.
        startActivity(Intent(intent).setClass(this, MainActivity::class.java))
        finish()
    }

    /**
     * Passes each display field of the exception to VersionWallActivity as an extra, then
     * finishes, so going back does not return to the splash.
     */
    internal fun showVersionWall(exception: VersionWallBlockException) {
        startActivity(
            Intent(this, VersionWallActivity::class.java)
                .putExtra("background_url_phone_bundle_key", exception.backgroundUrlPhone)
                .putExtra(BACKGROUND_URL_TABLET_BUNDLE_KEY, exception.backgroundUrlTablet)
                .putExtra(INFO_UPDATE_BUNDLE_KEY, exception.bundle)
                .putExtra(BUTTON_CTA_KEY, exception.buttonCta)
                .putExtra(BUTTON_CTA_BACKGROUND_COLOR_KEY, exception.buttonBgColor)
                .putExtra(BUTTON_CTA_FOREGROUND_COLOR_KEY, exception.buttonFgColor)
        )
        finish()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the fetch, kit start-up and consent subscriptions are
        // disposed while the activity is still there.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Remote config keys, each naming a JSON value that loadTask reads with getFirebaseValue
         * and parses with Gson.
         */
        private const val RCK_CONSENT_KIT = "rtiLabConsentKit"
        private const val RCK_OVP_KIT = "rtiLabOVPKit"
        private const val RCK_ANALYTICS_KIT = "rtiLabAnalyticsKit"
        private const val RCK_WIDGET_KIT = "rtiLabWidgetKit"
        private const val RCK_PREFLIGHT_KIT = "rtiLabPreflightKit"
        private const val RCK_MIN_VERSION_WALL = "MinVersionWallConfig"
    }
}
