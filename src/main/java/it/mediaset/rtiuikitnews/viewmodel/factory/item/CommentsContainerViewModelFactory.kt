/*
 * Builds and draws the comments container for placeholder items whose resolver type is COMMENTS
 * inside a single-item collection. Drawing reads the "comments" local info for the current page
 * once synchronously as a starting value and then follows it as a flow. While that value is null,
 * it asks the core event handler for an initial load. The composable gets callbacks that read and
 * store the draft comment text in the local info helper and that forward keyboard and comments
 * events to the same handler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.util.datasource
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.CommentsNewText
import it.mediaset.rtiuikitnews.view.compose.container.Compose
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel
import it.mediaset.rtiuikitnews.events.RequestHideKeyboardEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow

class CommentsContainerViewModelFactory : ComposableItemViewModelFactory<CommentsContainerViewModel>() {

    @SuppressLint("WrongConstant")
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: CommentsContainerViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Kept in remember so the Rx stream is converted and filtered once, not rebuilt on each
        // recomposition. Only CommentsInfo whose pageId equals this page's id passes, so info for
        // other pages never reaches the view.
        val infoFlow = remember {
            viewFactoryArguments.host.localInfoHelper.infoFor("comments").asFlow()
                .filterIsInstance<CommentsInfo>().filter { it.pageId == viewFactoryArguments.page.id }
        }
        // The synchronous read seeds collectAsState, so the first frame can show stored info
        // before the flow emits. It becomes null when the stored value is not CommentsInfo or
        // belongs to another page.
        val commentsInfo =
            viewFactoryArguments.host.localInfoHelper.infoForSync("comments")
                .let { it as? CommentsInfo }.takeIf { it?.pageId == viewFactoryArguments.page.id }
        val commentsInfoState = infoFlow.collectAsState(commentsInfo)
        val colorSchemaFlow = factoryHelper.colorSchemaFlow

        // Keyed on the current info, so the effect runs again whenever the value changes. A load
        // is requested only while no info exists for this page. A null page id is sent as an empty
        // string.
        LaunchedEffect(key1 = commentsInfoState.value) {
            if (commentsInfoState.value == null) {

                factoryHelper.coreEventHandler.invoke(
                    CommentsEvent.InitLoad(
                        viewFactoryArguments.page.datasource,
                        viewFactoryArguments.page.id ?: "",
                        viewFactoryArguments.page.url
                    )
                )

            }
        }

        Compose(
            model = viewModel,
            modifier = modifier,
            colorSchemaFlow = colorSchemaFlow,
            commentsInfo = commentsInfoState.value,
            getCommentText = { getNewCommentText(viewFactoryArguments) },
            submitCommentText = {
                submitNewComment(arguments = viewFactoryArguments, newComment = it)
            },
            hideKeyboard = { requestHideKeyboard(factoryHelper) },
            dispatchEvent = { event ->
                dispatchCommentsEvent(factoryHelper, event)
            }
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // All three checks must pass: the collection is single-item, the item is a placeholder,
        // and its resolver type string maps to COMMENTS.
        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel && model is PlaceholderItem && ResolverType.safeValueOf(
            model.resolverType
        ) == ResolverType.COMMENTS
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): CommentsContainerViewModel? {
        return CommentsContainerViewModel.fromModel(model)
    }

    override val priorityInt: Int get() {
        return 1
    }

    /**
     * Returns null when nothing is stored under the key or the stored value is not
     * CommentsNewText.
     */
    private fun getNewCommentText(arguments: ItemViewFactoryArguments): String? =
        arguments.host.localInfoHelper.infoForSync(NEW_COMMENT_TEXT_ID)
            .let { it as? CommentsNewText }?.text

    private fun submitNewComment(arguments: ItemViewFactoryArguments, newComment: String) {
        // Replaces any earlier draft under the same key, which getNewCommentText then reads back.
        arguments.host.localInfoHelper.submitInfo(NEW_COMMENT_TEXT_ID, CommentsNewText(newComment))
    }

    private fun requestHideKeyboard(helper: FactoryHelper) {
        helper.coreEventHandler.invoke(RequestHideKeyboardEvent)
    }

    private fun dispatchCommentsEvent(helper: FactoryHelper, event: CommentsEvent) {
        helper.coreEventHandler.invoke(event)
    }

    private companion object {

        @Deprecated("check additionalinfohelper")
        const val NEW_COMMENT_TEXT_ID = "NEW_COMMENT_TEXT_ID"
    }
}
