package com.veldevik.tgcom.ui.main

import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.veldevik.tgcom.utils.AdvProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Punto di ingresso del caricamento dell'interstitial APS: recupera l'[AdvProvider] corrente,
 * crea l'[InterstitialAdHandler] e avvia la richiesta, inoltrando successo ed errore all'handler.
 * Se il provider non e' disponibile non fa nulla.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun interstitialAdLoader(
    coroutineScope: CoroutineScope,
    activity: MainActivity,
    dtb429InterstitialId: String,
    adShownFlow: MutableStateFlow<Boolean>,
    channel: ProducerScope<*>,
    timeoutMs: Long,
) {
    //region Implementation

    coroutineScope.ensureActive()

    // Recupera il provider se disponibile e istanzia l'handler della richiesta.
    val tgcomAdvProvider = AdvProvider.getInstance() ?: return

    // The handler gets the parent scope, channel, shown flag and timeout, so it can report the
    // request status and react to the outcome.
    val adRequestHandler = InterstitialAdHandler(
        scope = coroutineScope,
        activity = activity,
        producer = channel,
        resultFlow = adShownFlow,
        timeoutMillis = timeoutMs,
    )

    val dtbAdNetworkInfo = DTBAdNetworkInfo(DTBAdNetwork.UNITY_LEVELPLAY)
    val dtbAdRequest = DTBAdRequest(dtbAdNetworkInfo).apply {
        setSizes(DTBAdSize.DTBInterstitialAdSize(tgcomAdvProvider.advSettings.APSinterstitialUUID))
    }

    // Success and error callbacks are routed to the handler as Loaded and Error. The interstitial size comes from APSinterstitialUUID in the provider's
    // settings.
    tgcomAdvProvider.loadInterstitial(
        context = activity,
        dtbAdSize = DTBAdSize.DTBInterstitialAdSize(tgcomAdvProvider.advSettings.APSinterstitialUUID),
        dtbAdRequest = null,
    ).subscribe(
        { adRequestHandler(AdvProvider.InterstitialShowEvent.Loaded) },
        { adRequestHandler(AdvProvider.InterstitialShowEvent.Error) },
    )

    //endregion
}
