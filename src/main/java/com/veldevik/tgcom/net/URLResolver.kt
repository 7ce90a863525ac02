package com.veldevik.tgcom.net

import com.google.common.cache.DispatchingCallable
import com.veldevik.tgcom.utils.ConfigSupplier
import com.veldevik.tgcom.utils.RemoteConfigProvider
import io.reactivex.Single
import it.mediaset.lab.sdk.Optional
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import okhttp3.OkHttpClient

/**
 * Turns a web address into an in-app link by asking the resolver service named by the remote
 * "urlResolver" value (`?q=<url>`, answering `{data:{referenceId, referenceType, behaviour}}`).
 */
class URLResolver(private val remoteConfigProvider: RemoteConfigProvider) {

    val okHttpClient: OkHttpClient by lazy { ConfigSupplier(remoteConfigProvider, 0)() as OkHttpClient }

    /**
     * Empty when the service does not know the address or no resolver address is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolve(url: String): Single<Optional<Link>> =
        DispatchingCallable(3, this, url).call() as Single<Optional<Link>>? ?: Single.just(Optional.EMPTY as Optional<Link>)
}
