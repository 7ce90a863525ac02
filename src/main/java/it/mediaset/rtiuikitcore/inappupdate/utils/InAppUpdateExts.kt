/*
 * Turns a min-version wall configuration and an update bundle into a VersionWallBlockException
 * that carries the CTA, its colours, the phone and tablet background images and the store link.
 */
package it.mediaset.rtiuikitcore.inappupdate.utils

import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle
import it.mediaset.rtiuikitcore.inappupdate.VersionWallBlockException
import it.mediaset.rtiuikitcore.inappupdate.config.MinVersionWallConfig

fun MinVersionWallConfig.toVersionWallBlockException(updateDataInfoBundle: AppUpdateDataInfoBundle?): VersionWallBlockException? =
    if (updateDataInfoBundle != null && this.imgSmall != null && this.imgBig != null && this.ctaLabel != null) {
        VersionWallBlockException(
            buttonCta = this.ctaLabel,
            buttonBgColor = this.ctaBgColor,
            buttonFgColor = this.ctaFgColor,
            backgroundUrlPhone = this.imgSmall,
            backgroundUrlTablet = this.imgBig,
            storeLink = this.linkStore,
            bundle = updateDataInfoBundle
        )
    } else null
