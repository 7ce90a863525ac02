/*
 * Holds the gallery card that the full-screen gallery dialog reads when it composes; the card
 * stays null until something sets it.
 */
package com.veldevik.tgcom.ui.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import org.kodein.di.DI
import org.kodein.di.DIAware

class GalleryViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) :
    ViewModel(),
    DIAware {

    var galleryCard: GalleryCardViewModel? = null
}
