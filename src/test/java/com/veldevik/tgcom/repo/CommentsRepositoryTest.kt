/*
 * Seeds a comment through the container's CommentsDataSource, then drives
 * MainViewModel.handleCommentsEvent and collects what getPrvAdditionalInfoFlow emits, as the page
 * hosts do. The second test sends a comment, and the send triggers the login kit's debug dialog
 * and then the server's login form, which the test fills. A snack bar marks the end of the send,
 * and a reload reads the comment back.
 */
package com.veldevik.tgcom.repo

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.veldevik.tgcom.editTexts
import com.veldevik.tgcom.ServedApp
import com.veldevik.tgcom.appContainer
import com.veldevik.tgcom.awaitOnMain
import com.veldevik.tgcom.idleMainUntil
import com.veldevik.tgcom.net.CommentsDataSource
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.main.mainViewModel
import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.vo.AdditionalInfoEvent
import it.mediaset.lab.login.kit.RTILabLoginKit
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Comments as an article page asks for them: the page's CommentsEvent goes through MainViewModel to
 * CommentsRepository (its CommentsDataSource and CommentsApi from the app's container, the remote
 * "comments" settings) and the page's comments come back as the "comments" info for the page host;
 * a new comment, sent after the login it asks for, under the logged-in user's name.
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
            // Adds one comment directly through the data source, so the load below has exactly one
            // comment to return.
            appContainer(app).direct.instance<CommentsDataSource>().addComment(CommentsDataSource.ContentType.articolo,
                "art-1", null, page, "Anna", "id-token-of-anna", "Ottimo articolo")
        }
        // The view model's requests go to the servers' base URL.
        val viewModel = mainViewModel(app, servers.baseUrl())
        // each page host collects (ManagePrvEvents): a leaf page's first host, replaced once its
        // layout is chosen, and the current one
        val hosts = List(2) { mutableListOf<AdditionalInfoEvent>() }
        // Both collectors start before the event, so each receives the emission; the wait below
        // ends only when every host has one.
        hosts.forEach { host -> viewModel.viewModelScope.launch { viewModel.getPrvAdditionalInfoFlow().collect { host += it } } }

        viewModel.handleCommentsEvent(CommentsEvent.InitLoad(null, "art-1", page))
        idleMainUntil { hosts.all { it.isNotEmpty() } }
        // single() checks that the event reached this host once and not repeated.
        val event = hosts.last().single()
        assertEquals("comments", event.identifier)
        assertEquals("art-1", event.info.pageId)
        assertEquals(page, event.info.pageUrl)
        // The count matches the one seeded comment.
        assertEquals(1, event.info.commentsNumber)
        val comment = event.info.commentsList.single()
        assertEquals("Anna" to "Ottimo articolo", comment.commenterName to comment.text)
    }

    @Test
    fun aCommentSentAfterLoggingInAsANamedUserShowsThatName() {
        // The login kit is set up from the served config before the send, because sending a
        // comment asks for a login.
        val loginKit = RemoteConfigProvider.getInstance(app).loginKitConfig.value.toKitConfig()
        awaitOnMain(RTILabSDK.getInstance().startKit(RTILabLoginKit::class.java, loginKit).toSingleDefault(Unit))
        // An activity is set up before the send, because the login dialogs that follow are shown
        // over it.
        Robolectric.buildActivity(Activity::class.java).setup()
        val di = appContainer(app)
        // The same container is passed to the view model, so the SnackBarManager resolved below is
        // the instance the send reports to.
        val viewModel = mainViewModel(app, servers.baseUrl(), di)
        val page = CommentsInfo("art-1", "https://www.newsportal.example/art-1")
        val hosts = mutableListOf<AdditionalInfoEvent>()
        viewModel.viewModelScope.launch { viewModel.getPrvAdditionalInfoFlow().collect { hosts += it } }

        // sending asks for a login: the login kit's debug dialog (the served config has "debug"), then
        // the stand-in's form, filled as the user registered (e-mail, password, first and last name)
        viewModel.handleCommentsEvent(CommentsEvent.NewComment(null, page, "Bell'articolo"))
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // zip pairs the form's fields, in layout order, with the e-mail, an empty password and the
        // first and last names; any further fields stay untouched.
        form.window!!.decorView.editTexts().zip(listOf("anna@example.org", "", "Anna", "Rossi")).forEach { (field, text) -> field.setText(text) }
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val snackBars = di.direct.instance<SnackBarManager>()
        // A snack bar appearing is taken as the sign that the send has finished.
        idleMainUntil { runBlocking { snackBars.currentSnackBar.first() } != null }

        // Reloads the page's comments, because the sent comment is only seen through a fresh
        // InitLoad.
        viewModel.handleCommentsEvent(CommentsEvent.InitLoad(null, "art-1", page.pageUrl))
        idleMainUntil { hosts.isNotEmpty() }
        val comment = hosts.last().info.commentsList.single()
        // The comment carries the logged-in user's name from the form, not a name the event
        // supplied.
        assertEquals("Anna" to "Bell'articolo", comment.commenterName to comment.text)
    }
}
