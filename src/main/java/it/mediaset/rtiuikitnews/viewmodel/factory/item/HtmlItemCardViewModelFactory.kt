/*
 * Renders an HtmlItem with non-empty html as a web view card and turns taps on its links into
 * navigation events. canCreateViewModel decides which items reach createViewModel; DrawViewContent
 * then wraps the view model's baseUrl and html in a WebViewParagraph and hands it to a sub-helper
 * that draws the web view. The sub-helper is registered with the FactoryHelper as a disposable
 * component, and each link click goes through handleLinkClick to the core event handler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.model.graphql.item.WebViewParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper
import it.mediaset.rtiuikitnews.viewmodel.HtmlItemCardViewModel

class HtmlItemCardViewModelFactory : ComposableItemViewModelFactory<HtmlItemCardViewModel>() {
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: HtmlItemCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val context = LocalContext.current
        // Remembered without a key, so one sub-helper lives for as long as this content stays in
        // composition, even if the view model changes, and it is registered for disposal only
        // once, when it is first built.
        val subHelper = remember { IWebViewParagraphSubHelper(context, viewFactoryArguments.host).also { factoryHelper.addDisposableComponent(it) } }
        // Built once per view model; later changes to the same view model's html or baseUrl are not
        // picked up by this remembered paragraph.
        val html = remember(viewModel) { viewModel.toWebParagraph() }
        // The click callback gets both the WebView and the Uri, but only the Uri is used to build
        // the navigation event.
        subHelper.drawWebViewParagraph(modifier, viewFactoryArguments.host, html) { view, uri -> factoryHelper.handleLinkClick(viewModel, view, uri) }
    }

    /**
     * Items whose html is null or empty are rejected here, so no card is built for them.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = model is HtmlItem && !model.html.isNullOrEmpty()

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = HtmlItemCardViewModel.fromItem(model)

    override val priorityInt: Int
        get() = 1

    //----------------------------------------------------------------------------------------------

    private fun HtmlItemCardViewModel.toWebParagraph() = WebViewParagraph(baseUrl, html, -1)

    companion object {
        private fun FactoryHelper.handleLinkClick(
            model: HtmlItemCardViewModel,
            view: WebView?,
            uri: Uri?
        ): Boolean {
            // A click with a null uri sends no event; otherwise the full uri string becomes a URL
            // link that opens with the SELF target.
            uri?.toString()?.let { link ->
                coreEventHandler.invoke(
                    NavigationEvent(
                        viewModel = model,
                        link = Link(
                            value = link,
                            type = LinkType.URL,
                            target = LinkTarget.SELF
                        ),
                        navigationEventOriginBundle = null
                    )
                )
            }
            // The result is true for every click, whether or not an event was sent.
            return true
        }
    }
}
