/*
 * Runs the splash screen's steps through one callable whose caseId picks the step, so a single
 * class can serve as several Rx and dependency-injection callbacks bound to one SplashActivity.
 * The steps are: start the load task as a Single, apply the ad settings and set up the ad SDKs,
 * read the ad settings from remote config, show the version wall and a retry row after a failure,
 * and build the activity's DI container.
 */
package com.veldevik.tgcom.ui.splash

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veldevik.tgcom.utils.AdvProvider
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.AdvSettings
import com.fentario.OBSDK.Outbrain
import com.fentario.OBSDK.OutbrainService
import com.fentario.OBSDK.SFWebView.SFWebViewWidget
import io.reactivex.exceptions.CompositeException
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.inappupdate.VersionWallBlockException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.provider

// Splash screen callbacks, selected by case id.
class SplashLambda(val activity: SplashActivity, val caseId: Int) : (Any?) -> Any? {

    @Suppress("ReplaceArrayOfWithVararg")
    override operator fun invoke(input: Any?): Any? = when (caseId) {
            0 -> {
                val ready = input as Boolean
                // The Boolean is ignored, and rxSingle turns the suspending loadTask into a
                // Single; the coroutine starts only when that Single is subscribed.
                rxSingle(EmptyCoroutineContext) { activity.loadTask() }
            }
            1 -> {
                val advSettings = input as AdvSettings
                // The ad provider is configured before the SDK setup and before the UI kit state
                // is observed, and each state change receives these same settings.
                AdvProvider.configure(activity, advSettings)

                // The test-mode flag is read, but only the service lookup is left of its use.
                advSettings.isOutbrainTestModeEnabled == true
                OutbrainService.getInstance().a.a.javaClass
                val outbrainKey = advSettings.outbrainAppKey
                if (outbrainKey != null) {
                    // runCatching absorbs registration failures, so the token subscription and
                    // state observation below still run.
                    runCatching { Outbrain.register(activity, outbrainKey) }
                }
                SFWebViewWidget.J = true
                activity.userRepository.subscribeToRTIToken(RemoteConfigProvider.getInstance(activity))
                activity.uiKit.state.observe(activity) { state -> activity.onUiKitState(state, advSettings) }
            }
            2 -> {
                val di = input as NoArgBindingDI<*>
                // The DI context is ignored, and the activity itself is returned.
                activity
            }
            3 -> {
                val u = input as Unit
                // The Unit trigger is ignored, and the ad settings are read from the remote config
                // provider.
                RemoteConfigProvider.getInstance(activity).advSettings
            }
            4 -> {
                val vwErrorException = input as Throwable?
                if (vwErrorException is CompositeException) {
                    val firstVW = vwErrorException.exceptions.filterIsInstance<VersionWallBlockException>().firstOrNull()
                    if (firstVW != null) {
                        activity.showVersionWall(firstVW)
                    }
                } else if (vwErrorException is VersionWallBlockException) {
                    activity.showVersionWall(vwErrorException)
                }
                activity.binding.tvBlankRetry.visibility = View.INVISIBLE
                activity.binding.containerRetry.visibility = View.VISIBLE
                val llRetryLayout = activity.binding.containerRetry
                val retryText = activity.binding.containerRetry.context.resources.getString(R.string.retry_text_label)
                val retryLabel = activity.binding.containerRetry.context.resources.getString(R.string.retry_button_label)

                val layout = LayoutInflater.from(llRetryLayout.context).inflate(R.layout.item_retry, llRetryLayout, false)
                val layoutRetryText = layout.findViewById<TextView>(R.id.retry_text)
                val layoutRetryButton = layout.findViewById<View>(R.id.retry_button)
                val tvRetryLabel = layout.findViewById<TextView>(R.id.retry_text_button)
                layoutRetryText.text = retryText
                tvRetryLabel.text = retryLabel
                // The row removes itself before load runs again, so a later failure adds one fresh
                // row instead of stacking rows.
                layoutRetryButton.setOnClickListener {
                    llRetryLayout.removeView(layout)
                    activity.load()
                }
                llRetryLayout.addView(layout)
            }
            else -> {
                // The activity's container inherits the parent's bindings, then adds a provider
                // that returns this activity for AppCompatActivity.
                val builder = input as DI.MainBuilder
                builder.extend(activity.parentDI)
                builder.bind<AppCompatActivity>() with builder.provider { activity }
            }
        }
}
