/*
 * Shows a read-later screen in Compose inside a fragment: a header, then either a login prompt for
 * guests or a paged list of saved cards. onCreateView asks the view model to refresh the list
 * before setting content. It then observes the list resource, which starts as a loading resource
 * with no data, and the logged-in flow, which starts as false. The list watches its scroll
 * position and asks the view model for the next page at the end, appending a loader row while a
 * page loads. Card taps and the card's callback are posted as events on eventBus rather than
 * handled here.
 */
package com.veldevik.tgcom.ui.readLater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.utils.subscribeSafely
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.vo.FavoriteEvent
import com.veldevik.tgcom.vo.NavigationEvent

import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.viewmodel.BoxReadLaterCardViewModel

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

import org.kodein.di.DIAware
import org.kodein.di.instance

class ReadLaterFragment : BaseFragment(), DIAware {

  companion object

  /**
   * Resolved from the Kodein container on first access, as are the other injected view models and
   * repository.
   */
  private val mainViewModel by instance<MainViewModel>()
  private val userRepository by instance<UserRepository>()

  /**
   * Starts the login flow (the login kit's screens); the list follows the user state.
   */
  private fun startLoginActivity() {
    userRepository.login().subscribeSafely()
  }
  val readLaterViewModel by instance<ReadLaterViewModel>()

  /**
   * This screen supplies no page view model to the base fragment.
   */
  override val pageViewModel: PageViewModel? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // Ties disposal of the composition to the view tree's lifecycle, so content is torn down with
    // the fragment's view.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    // Runs every time the view is created, before composition starts, so returning to the screen
    // reloads the list.
    readLaterViewModel.refreshList()

    setContent {
      val resource by readLaterViewModel.getAllReadLaterResource().observeAsState(LoadingResource(null))
      // Because the collected flow starts at false, isGuest is true and the login prompt shows
      // until the flow emits true.
      val isGuest = !readLaterViewModel.isUserLoggedFlow().collectAsState(false).value

      Column(
        modifier = Modifier.fillMaxSize()
      ) {
        ReadLaterHeader(modifier = Modifier.padding(top = 24.dp))
        // Guests never see the list, even if the resource already holds data.
        if (isGuest) {
          LoginPrompt(modifier = Modifier.padding(top = 32.dp))
        } else {
          ReadLaterLazyList(
            resource = resource,
            modifier = Modifier.padding(top = 32.dp),
          )
        }
      }
    }
  }

  @Composable
  fun ReadLaterLazyList(modifier: Modifier, resource: Resource<List<BoxReadLaterCardViewModel>>) {
    val listState: LazyListState = rememberLazyListState()
    // true once the last item of the list is visible
    val shouldStartPaginate by remember {
      derivedStateOf {
        val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        // With 10 cards and no loader, totalItemsCount is 10, so a last visible index of 9 gives 9
        // >= 9, which is true. When the list is empty, visibleItemsInfo has no last item and the
        // result stays false.
        lastVisibleIndex != null && lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
      }
    }

    // The StateFlow is collected without an initial value, so its current value is used on the
    // first frame.
    val isLoadingPage by readLaterViewModel.isLoadingPageStateFlow().collectAsState()

    // loads the next page when the end of the list is reached
    LaunchedEffect(shouldStartPaginate) {
      // The effect restarts only when shouldStartPaginate changes, so staying at the end does not
      // retrigger it. The loading check reads the flow's current value at launch rather than the
      // collected state.
      if (shouldStartPaginate && !readLaterViewModel.isLastPage() && !readLaterViewModel.isLoadingPageStateFlow().value) readLaterViewModel.performGetReadLaterPageNext()
    }

    LazyColumn(
      state = listState,
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

      // A null data list, as in the initial loading resource, renders no cards.
      resource.data?.let { items ->
        items(items) { model ->
          BoxReadLaterCard(model)
        }
      }

      // The loader row is counted in totalItemsCount, so while it is shown the end is reached only
      // when the loader itself is visible.
      if (isLoadingPage) {
        cLoader()
      }
    }
  }

  @Composable
  fun LoginPrompt(modifier: Modifier) =
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(32.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Image(
        painter = painterResource(id = R.drawable.read_later_checked),
        contentDescription = "",
        modifier = Modifier.size(48.dp),
        colorFilter = ColorFilter.tint(Colors.primaryDefault)
      )

      Text(
        text = stringResource(id = R.string.read_later_login_text_label),
        style = TextStyles.mobileHeading4.copy(color = Colors.greyBlack),
        textAlign = TextAlign.Center,
      )

      CPrimaryButton(
        text = stringResource(id = R.string.read_later_login_button_label),
        selected = false,
        onClick = { startLoginActivity() },
      )
    }

  @Composable
  fun ReadLaterHeader(modifier: Modifier) =
    Column(modifier = modifier.fillMaxWidth(1f)) {
      Text(
        text = stringResource(id = R.string.read_later_header_title),
        style = TextStyles.mobileHeading1.copy(color = Colors.primaryDefault),
        overflow = TextOverflow.Ellipsis,
      )
      Text(
        text = stringResource(id = R.string.read_later_header_subtitle),
        style = TextStyles.mainRegularTextStyle.copy(color = Colors.greyGrey3),
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
          .padding(top = 8.dp)
          .fillMaxWidth(1f),
      )
    }

  @Composable
  fun BoxReadLaterCard(model: BoxReadLaterCardViewModel) {
    // This scope belongs to the card's composition, so pending posts are cancelled if the card
    // leaves composition.
    val scope = rememberCoroutineScope()
    model.Compose(
      Modifier.clearClickable {
        scope.launch {
          // A card with no link ignores the tap.
          model.link?.let { link ->
            eventBus.post(NavigationEvent(link, null))
          }
        }
      },
      // no colour schema is given to the card
      emptyFlow(),
    ) {
      // This trailing callback posts a FavoriteEvent only when both the link's value and serviceId
      // are non-null; otherwise it does nothing.
      scope.launch {
        if (model.link?.value != null && model.serviceId != null) eventBus.post(FavoriteEvent(model.link!!.value!!, model.serviceId!!))
      }
    }
  }
}

/**
 * The list's loading row: a progress indicator centred in a full-width item.
 */
private fun LazyListScope.cLoader() = item {
  // The 16 dp padding keeps the indicator off the neighbouring cards, beyond the list's own 16 dp
  // spacing.
  Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = Colors.primaryDefault)
  }
}
