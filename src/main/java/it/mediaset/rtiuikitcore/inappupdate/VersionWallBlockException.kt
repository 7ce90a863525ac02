/*
 * An exception that carries the content of a blocking update screen so it can be thrown.
 */
package it.mediaset.rtiuikitcore.inappupdate

import androidx.annotation.Keep

/**
 * The colors and store link may be null, while the CTA and both backgrounds are required.
 */
@Keep
data class VersionWallBlockException (
    val buttonCta: String,
    val buttonBgColor: String?,
    val buttonFgColor: String?,
    val backgroundUrlPhone: String,
    val backgroundUrlTablet: String,
    val storeLink: String?,
    val bundle: AppUpdateDataInfoBundle,
) : java.lang.Exception()
