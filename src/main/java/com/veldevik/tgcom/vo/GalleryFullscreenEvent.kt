/*
 * TGComEvent that wraps a GalleryCardViewModel for the full-screen gallery.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel

data class GalleryFullscreenEvent(val galleryCard: GalleryCardViewModel) : TGComEvent()
