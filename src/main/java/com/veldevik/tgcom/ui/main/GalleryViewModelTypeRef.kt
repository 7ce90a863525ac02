/*
 * Subclassing TypeReference keeps GalleryViewModel's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.gallery.GalleryViewModel

import org.kodein.type.TypeReference

class GalleryViewModelTypeRef : TypeReference<GalleryViewModel>()
