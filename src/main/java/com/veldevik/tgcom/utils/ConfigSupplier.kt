package com.veldevik.tgcom.utils

import com.veldevik.tgcom.vo.config.AdvSettings
import com.veldevik.tgcom.vo.config.CommentsSettings
import com.veldevik.tgcom.vo.config.LoginKitConfig
import com.veldevik.tgcom.vo.config.PollSettings
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Supplies, depending on [kind], an [OkHttpClient] with a 1 MiB cache in the cache dir
 * or one of the settings parsed from the remote config value of its key.
 */
class ConfigSupplier(val target: RemoteConfigProvider, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // 1048576 bytes is 1 MiB of HTTP cache in the context's cache dir; a new client is
            // built on every call.
            0 -> (OkHttpClient()).newBuilder().apply { cache(Cache(target.context.cacheDir, 1048576L)) }.build()
            // Each call parses the current remote value again; the result is never cached here.
            1 -> target.jsonParser.fromJson(RemoteConfigProvider.getConfigValue("adv").value, AdvSettings::class.java)
            2 -> target.jsonParser.fromJson(RemoteConfigProvider.getConfigValue("comments").value, CommentsSettings::class.java)
            3 -> target.jsonParser.fromJson(RemoteConfigProvider.getConfigValue("poll").value, PollSettings::class.java)
            else -> target.jsonParser.fromJson(RemoteConfigProvider.getConfigValue("rtiLabLoginKit").value, LoginKitConfig::class.java)
        }
    }
}
