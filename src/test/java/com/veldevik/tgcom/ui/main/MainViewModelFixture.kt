/*
 * Builds a MainViewModel on the given DI container, which defaults to the app's own, after first
 * setting up the two kits its start depends on. The consent kit's config is read as JSON from the
 * remote config value "rtiLabConsentKit". The kit is then started and awaited on the main thread.
 * Only then is the UI kit core created against the base URL's GraphQL path.
 */
package com.veldevik.tgcom.ui.main

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.config.ConsentKitConfig
import it.mediaset.lab.consent.kit.RTILabConsentKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitcore.Config
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.NewsQueryProvider
import org.kodein.di.DI

/**
 * MainViewModel from the app's container, with what its start waits for, as the splash leaves it:
 * the consent kit set up from the served config and the UI kit core on the stand-in GraphQL.
 */
internal fun mainViewModel(app: Application, baseUrl: String, di: DI = appContainer(app)): MainViewModel {
    val consent = Gson().fromJson(RemoteConfigProvider.getFirebaseValue("rtiLabConsentKit"), ConsentKitConfig::class.java)
    // The kit's start is turned into a Single with toSingleDefault so that awaitOnMain has a value
    // to wait for. The UI kit core below is created only after that wait returns.
    awaitOnMain(RTILabSDK.getInstance().startKit(RTILabConsentKit::class.java, consent.toRtiLabConsentKitConfig())
        .toSingleDefault(Unit))
    RTIUIKitCore(app, Property.TGCOM24,
        Config.Builder("$baseUrl/graphql").registerQueryProvider(NewsQueryProvider::class).build())
    // A new, empty SavedStateHandle means the view model starts with no restored state.
    return MainViewModel(di, SavedStateHandle())
}
