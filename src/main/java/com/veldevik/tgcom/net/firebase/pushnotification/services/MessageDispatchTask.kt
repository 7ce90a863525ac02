/*
 * Runs one step of the push token or push message flow, picked by the log code, and acts as the
 * callback that starts the next step. Code 0 takes a new token and whether it changed, and fetches
 * remote config with a code-2 task as its success handler. Code 2 reads the shared device id off
 * the main thread and passes it to a code-1 task, which registers the token with that id. Any
 * other code shows the payload map as a notification.
 */
package com.veldevik.tgcom.net.firebase.pushnotification.services

import android.os.Bundle
import com.veldevik.tgcom.utils.RemoteConfigProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.sdk.RTILabSDK
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageDispatchTask private constructor(
    val proxy: MessagingServiceProxy,
    val payload: Any?,
    private val log: Int
) : Function1<Any?, Unit> {

    constructor(proxy: MessagingServiceProxy, token: String, log: Int) : this(proxy, payload = token, log = log)

    /**
     * Message tasks use code 3, so they fall into the else branch.
     */
    constructor(message: Map<String, Any>, proxy: MessagingServiceProxy) : this(proxy, message, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(update: Any?) {
        when (log) {
            1 -> {
                val token = payload as String
                // Here update is the device id from the code-2 step; a null id makes the !! below
                // throw.
                val staticPrefs = update as String?
                MainScope().launch {
                    proxy._registrationHelper.registerToken(
                        token,
                        staticPrefs!!
                    ) {}
                }
            }
            2 -> {
                val token = payload as String
                val updated = update as Boolean?
                val callback: (String) -> Unit = MessageDispatchTask(proxy, token, 1)
                val onError: (Throwable) -> Unit = { it.printStackTrace() }
                RTILabSDK.getSharedDeviceId(proxy.application)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback, onError)
            }
            0 -> {
                val newToken = payload as String
                val tokenChanged = update as Boolean?

                if (tokenChanged != false) {
                    MainScope().launch {
                        val onFetched: (Any?) -> Unit = MessageDispatchTask(proxy, newToken, 2)
                        val onError: (Throwable) -> Unit = { it.printStackTrace() }
                        RemoteConfigProvider.getInstance(proxy.application).fetch()
                            .subscribe(onFetched, onError)
                    }
                }
            }
            else -> {
                val message = payload as Map<String, Any>
                val pushEnabled = update as Boolean?
                if (pushEnabled != false /*default is true*/) {
                    val bundle = Bundle()
                    for ((key, value) in message.entries) {
                        // Each value is cast to String, so a non-String value throws before any
                        // notification is shown.
                        bundle.putString(key, value as String)
                    }
                    proxy.pushNotification.showNotification(bundle)
                }
            }
        }
    }
}
