package it.mediaset.rtiuikitcore.view.common.imageloader

import android.app.Application
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.coilFailurePlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.getFailurePlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.getLoadingPlaceholder
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.DrawableResPainterResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The image loaders of the UI kit, as the cards' bundles set them up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageLoaderTest {
    @Test
    fun aFailedLoadShowsTheBundlesErrorResourceAndLoadingItsPlaceholder() {
        val bundle = ImageLoaderBundle(placeHolderRes = 1, errorRes = 2)
        assertEquals(DrawableResPainterResource(2), coilFailurePlaceholder(bundle))
        assertEquals(DrawableResPainterResource(2), getFailurePlaceholder(bundle))
        assertEquals(DrawableResPainterResource(1), getLoadingPlaceholder(bundle))
    }
}
