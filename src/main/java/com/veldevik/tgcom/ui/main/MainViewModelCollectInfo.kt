/*
 * Gathers diagnostic lines into one StringBuilder in a fixed order: app label, environment,
 * version and build, login state, user fields, App Set ID, token values and device id. The context
 * and the user repository are held as Lazy, so neither is resolved until collect runs. All
 * building runs on the caller's dispatcher, including the suspending reads of the login flow and
 * the App Set task; only the clipboard write moves to Main.
 */
package com.veldevik.tgcom.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.android.gms.appset.AppSet
import com.veldevik.tgcom.repo.UserRepository
import it.obvara.tgcom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Builds a plain-text report of app, user and device details and copies it to the clipboard.
 */
class MainViewModelCollectInfo(
    private val contextHolder: Lazy<Context>,
    private val userRepo: Lazy<UserRepository>
) {
    /**
     * Does nothing when the clipboard service is unavailable; the report is copied on the main
     * dispatcher after it is built.
     */
    suspend fun collect() {
        (contextHolder.value.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clip ->
            val info = StringBuilder().apply {
                append("appName: ${contextHolder.value.getString(R.string.app_label)}\n")
                append("appEnvironment: ${"prod".lowercase(Locale.ROOT)}\n")
                append("appVersion: 4.5.24\n")
                append("appBuild: 40524002\n")
                // Resolved once and reused for every user line below.
                val repo = userRepo.value
                // Takes only the first value of the flow; an empty flow or a null value counts as
                // anonymous.
                val isLogged = repo.isUserLoggedFlow().firstOrNull() == true
                // Example: a logged-out user with no token state, a failed App Set call and a
                // device id gives the four app lines, then userState: ANONYMOUS, then deviceID as
                // the last line.
                append(if (isLogged) "userState: LOGGED" else "userState: ANONYMOUS").append('\n')
                // Each user field is written only when non-null, so absent fields leave no line at
                // all.
                repo.user?.run {
                    listOf<String?>(
                        uid()?.let { "uid: $it\n" },
                        firstName()?.let { "firstName: $it\n" },
                        lastName()?.let { "lastName: $it\n" },
                        birthDate()?.let { "birthDate: $it\n" }
                    ).filterNotNull().forEach(::append)
                }
                // Any failure except cancellation only skips the app set id lines
                val appSetIdInfoResult = try {
                    // await suspends until the Play services task completes and rethrows its
                    // failure, which the catches below sort out.
                    Result.success(AppSet.getClient(contextHolder.value.applicationContext).appSetIdInfo.await())
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine still stops collection instead of
                    // being swallowed as a failure.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                appSetIdInfoResult.onSuccess { appSetIdInfo ->
                    appSetIdInfo.run {
                        // A scope of 1 is labelled APP; every other value is labelled DEVELOPER.
                        append("appSetIdInfo_Scope: ${if (scope == 1) "APP" else "DEVELOPER"}\n")
                        append("appSetIdInfo_UUID: ${id}\n")
                    }
                }
                // With no token state at all, neither line is written.
                repo.getTokenState()?.run {
                    // Without token data these lines still appear, with the value printed as null.
                    append("beToken: ${tokenData()?.beToken()}\n")
                    append("sid: ${tokenData()?.sid()}\n")
                }
                // With no device id, the report ends on the newline of the line before.
                repo.getDeviceId(contextHolder.value)?.let {
                    // Written without a trailing newline because it is the last line of the
                    // report.
                    append("deviceID: $it")
                }
            }
            withContext(Dispatchers.Main) {
                // ClipboardManager is used on the main thread; the clip's label is the app label,
                // its text is the whole report, and it replaces any earlier primary clip.
                clip.setPrimaryClip(ClipData.newPlainText(contextHolder.value.getString(R.string.app_label), info))
            }
        }
    }
}
