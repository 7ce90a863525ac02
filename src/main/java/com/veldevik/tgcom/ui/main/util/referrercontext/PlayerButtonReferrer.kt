/*
 * Holds a player button's action and player request; both transform lambdas default to identity,
 * so titles and positions pass unchanged.
 */
package com.veldevik.tgcom.ui.main.util.referrercontext

import androidx.annotation.Keep
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest

@Keep
data class PlayerButtonReferrer(
    val buttonAction: String,
    val playerViewRequest: PlayerViewRequest,
    val transformCarouselTitle: (String) -> String = { it },
    val transformCarouselItemPosition: (Int) -> Int = { it }
) : Referrer()
