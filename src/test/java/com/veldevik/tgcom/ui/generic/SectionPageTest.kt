package com.veldevik.tgcom.ui.generic

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.activityContainer
import com.veldevik.tgcom.startUiKit
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.type.ReferenceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * A section page as the section screen loads it: GenericViewModel.loadPageData, from MainActivity's
 * container and the UI kit set up from the served config, for a listing page's id.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SectionPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    @Test
    fun aSectionIdGivesThatSectionsPageAndItsItems() {
        val di = activityContainer(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        startUiKit(di)
        val viewModel = di.direct.instance<GenericViewModel>()

        // what the section screen collects for a NavigationEvent to a listing page
        val resource = runBlocking {
            withTimeout(30_000) {
                viewModel.loadPageData("sec-sport", "sec-sport", ReferenceType.listingpage).first { it !is LoadingResource }
            }
        }
        assertTrue("no section page: $resource", resource is SuccessResource)
        val page = resource.data!!
        assertEquals("sec-sport", page.id)
        assertEquals("Sport", page.title)
        val items = page.areaContainersConnection!!.areaContainers!!.filterIsInstance<AreaContainer>()
            .flatMap { it.areas.orEmpty() }.flatMap { it.sections }.filterIsInstance<Section>()
            .flatMap { it.collections }.flatMap { it.itemsConnection?.items.orEmpty() }.map { it.id }
        assertTrue("art-2" in items)
        assertFalse(listOf("art-1", "art-3", "art-4").any { it in items })
    }
}
