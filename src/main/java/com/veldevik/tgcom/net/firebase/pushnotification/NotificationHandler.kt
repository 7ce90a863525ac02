/*
 * Builds the callbacks that register or unregister a push token with a remote service. The first
 * handler receives the stored token and either ends early or fetches remote config, and a
 * successful fetch leads to the second handler. That handler builds a GET URL from config and
 * device fields, adds a hashed code, and sends it with OkHttp. On the answer it keeps the stored
 * token in step: it sets it after a successful add and removes it after a successful delete or any
 * network failure.
 */
package com.veldevik.tgcom.net.firebase.pushnotification

import android.annotation.SuppressLint
import android.net.Uri
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Returns a handler that takes the stored value. An add whose token equals that value reports
 * success without any request.
 */
@SuppressLint("CheckResult")
fun RTIPushNotificationHelper.NotificationHandler(
    resolution: String?,
    path: String,
    callback: (Boolean) -> Unit,
    token: String
) = fun(it:Any?) {

    // a token that is already stored does not need to be registered again
    if (token == it && "/MDG/mdg/main/authorization/add" == path) {
        callback(true)
    } else {
        // A delete always goes through this branch, even when the token matches the stored one,
        // and a config fetch error reports false.
        remoteConfig.fetch().subscribe(
            NotificationHandler(path, callback, this, token, resolution),
            { _: Throwable -> callback(false) }
        )
    }
}

fun NotificationHandler(path: String, callback: (Boolean) -> Unit, helper: RTIPushNotificationHelper, token: String, resolution: String?) = fun(it:Any?) {
    
        val remoteConfig = helper.remoteConfig
        val codeSalt = helper.codeSalt
        val appId = remoteConfig.pushNotificationConfig.value.getString(RTIPushNotificationHelper.appIdKey)!!
        val baseUrl = remoteConfig.pushNotificationConfig.value.getString(RTIPushNotificationHelper.baseUrlKey)
        // All whitespace is stripped, so "Maker - Model 5" becomes "Maker-Model5".
        val deviceName =  helper.deviceName.replace(RTIPushNotificationHelper.PAD_REGEX, "")
        val httpClient = helper.httpClient
        // The add code also covers resolution, while the delete code is built from salt, token and
        // appId only.
        val code = if (path == "/MDG/mdg/main/authorization/add") Utils.md5Hex(codeSalt, resolution, token, appId) else Utils.md5Hex(codeSalt, token, appId)
        val finalUrl = Uri.parse(baseUrl + path)
            .buildUpon()
            .appendQueryParameter("uid",resolution)
            .appendQueryParameter("name", helper.deviceProduct)
            .appendQueryParameter("model", deviceName)
            .appendQueryParameter("os", helper.osName)
            .appendQueryParameter("os_ver", helper.osVersion)
            .appendQueryParameter("code", code)
            .appendQueryParameter("token", token)
            .appendQueryParameter("appid", appId)
            .build().toString()

        helper.filteredLog("RTIPushNotification"){finalUrl}
        httpClient.newCall(Request.Builder().url(finalUrl).build()).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                filteredLog(tr = e) {"errore onFailure httpClient: ${e.message}"}
                // Dropping the stored token means a later add will not be skipped as already
                // registered.
                helper.appPreferenceSync.value.remove()
                callback(false)
            }

            override fun onResponse(call: Call, response: Response) {
                val appPreferenceSync = helper.appPreferenceSync
                filteredLog{ response.toString() }
                // Only a 2xx status counts as success, and any other status reports false and
                // leaves the stored token unchanged.
                if (response.code in (200..299)) {
                    if(path == "/MDG/mdg/main/authorization/add") {
                        appPreferenceSync.value.set(token)
                    }else {
                        appPreferenceSync.value.remove()
                    }
                    callback(true)
                } else {
                    callback(false)
                }
                
            }
        })
}
