package com.veldevik.tgcom.repo

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.net.CommentsDataSource
import com.veldevik.tgcom.ui.main.mainViewModel
import com.veldevik.tgcom.vo.AdditionalInfoEvent
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Comments as an article page asks for them: the page's CommentsEvent goes through MainViewModel to
 * CommentsRepository (its CommentsDataSource and CommentsApi from the app's container, the remote
 * "comments" settings) and the page's comments come back as the "comments" info for the page host.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CommentsRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val served = ServedApp(app)
    private val servers get() = served.servers

    @Test
    fun initLoadHandsThePagesCommentsToThePageHost() {
        val page = "https://www.newsportal.example/art-1"
        runBlocking {
            appContainer(app).direct.instance<CommentsDataSource>().addComment(CommentsDataSource.ContentType.articolo,
                "art-1", null, page, "Anna", "id-token-of-anna", "Ottimo articolo")
        }
        val viewModel = mainViewModel(app, servers.baseUrl())
        // each page host collects (ManagePrvEvents): a leaf page's first host, replaced once its
        // layout is chosen, and the current one
        val hosts = List(2) { mutableListOf<AdditionalInfoEvent>() }
        hosts.forEach { host -> viewModel.viewModelScope.launch { viewModel.getPrvAdditionalInfoFlow().collect { host += it } } }

        viewModel.handleCommentsEvent(CommentsEvent.InitLoad(null, "art-1", page))
        idleMainUntil { hosts.all { it.isNotEmpty() } }
        val event = hosts.last().single()
        assertEquals("comments", event.identifier)
        assertEquals("art-1", event.info.pageId)
        assertEquals(page, event.info.pageUrl)
        assertEquals(1, event.info.commentsNumber)
        val comment = event.info.commentsList.single()
        assertEquals("Anna" to "Ottimo articolo", comment.commenterName to comment.text)
    }
}
