/*
 * Maps a content item, which may be null, to the comments data source's ContentType.
 */
package com.veldevik.tgcom.net.utils

import com.veldevik.tgcom.net.CommentsDataSource.ContentType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem

/**
 * The first matching subtype wins; null and any item of another type fall back to articolo.
 */
val IItem?.contentType: ContentType
    get() = when (this) {
        is VideoItem -> ContentType.video
        is GalleryItem -> ContentType.photogallery
        is RecipeItem -> ContentType.recipe
        is StationItem -> ContentType.direttaweb
        is PollItem -> ContentType.sondaggio
        else -> ContentType.articolo
    }
