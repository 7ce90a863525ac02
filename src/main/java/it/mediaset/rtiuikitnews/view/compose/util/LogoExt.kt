/*
 * Builds a brand's logo asset URL from its reference plus the logo type suffix, such as
 * "_logo_header" for HEADER; any exception from the core lookup yields null.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import android.annotation.SuppressLint
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.view.util.BrandReference
import java.net.URL

@SuppressLint("UseKtx")
internal fun BrandReference.getLogoUrl(logoType: BrandReferenceLogoType): URL? =
    runCatching { RTIUIKitCore.singleton().assetURI("$reference${logoType.suffix}") }.getOrNull()
