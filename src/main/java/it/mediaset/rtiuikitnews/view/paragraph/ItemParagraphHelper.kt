/*
 * Turns article paragraphs of many kinds into Android views or Compose content by sending each
 * one, according to its runtime type, to a dedicated sub-helper. ItemParagraphHelper creates every
 * sub-helper up front and shares two state flows with them: the current color schema and the text
 * size multiplier. This lets applyTheme and updateTextViewsWithTextSizePercent restyle all
 * paragraph types together. A paragraph's place in its list, computed by toParagraphPositionEnum,
 * is reduced to a terminal flag for the sub-helpers. Coroutine work runs in a helper scope that
 * can be replaced: dispose cancels it along with several sub-helpers, and a later call to getScope
 * starts a fresh scope.
 */
package it.mediaset.rtiuikitnews.view.paragraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlin.ranges.IntRange
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.ui.Modifier
import io.reactivex.disposables.CompositeDisposable
import it.mediaset.rtiuikitcore.ScrollToItemInfo
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.DocumentParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.IndexParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsListsParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.item.ReadMoreParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent
import it.mediaset.rtiuikitnews.ArticleFontSize
import it.mediaset.rtiuikitnews.view.paragraph.ParagraphPositionEnum.CENTER
import it.mediaset.rtiuikitnews.view.paragraph.ParagraphPositionEnum.FIRST
import it.mediaset.rtiuikitnews.view.paragraph.ParagraphPositionEnum.LAST
import it.mediaset.rtiuikitnews.view.paragraph.ParagraphPositionEnum.ONE_ONLY
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.DocumentParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.EmbeddedParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.GalleryParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.HtmlParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IndexParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IngredientsListsParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PodcastParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PollParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.ReadMoreParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.VideoParagraphSubHelper
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * remember has no keys, so the helper is created once for this composition slot. Later changes to
 * host, viewModel or isNormalPage do not reach it.
 */
@Composable
fun rememberItemParagraphHelper(
    host: PageHost,
    coreEventHandler: ((CoreEvent) -> Unit)?,
    viewModel: ViewModel,
    isNormalPage: Boolean,
): ItemParagraphHelper {
    val context = LocalContext.current
    return remember {
        ItemParagraphHelper(
            context = context,
            viewModel = viewModel,
            host = host,
            coreEventHandler = { coreEventHandler?.invoke(it) },
            isCompat = isNormalPage
        )
    }
}

/**
 * Compares the value against the range ends only. For 0..3, 0 gives FIRST, 3 gives LAST, and 1 or
 * 2 give CENTER. A value outside the range, such as 7, also gives CENTER.
 */
fun Int.toParagraphPositionEnum(range: IntRange): ParagraphPositionEnum {
    return when {
        this == range.first && this == range.last -> ParagraphPositionEnum.ONE_ONLY // when the value is the first and also the last (for example range 0..0)
        this == range.first -> ParagraphPositionEnum.FIRST
        this == range.last -> ParagraphPositionEnum.LAST
        else -> ParagraphPositionEnum.CENTER
    }
}

/**
 * One instance serves one page. Its sub-helpers hold views and state between buildView or
 * drawContent calls and must be released through dispose.
 */
class ItemParagraphHelper(
    private val context: Context,
    private val viewModel: ViewModel?,
    internal val host: PageHost,
    private val coreEventHandler: ((i: CoreEvent) -> Unit)?,
    private val isCompat: Boolean
) : DisposableComponent {

    private val mDisposable = CompositeDisposable()

    /**
     * This is a var so getScope can replace it once it has been cancelled. SupervisorJob keeps one
     * failing child from cancelling the other jobs in the scope.
     */
    private var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Holds null until applyTheme supplies a schema. Most sub-helpers get the filterNotNull view,
     * so they receive nothing before the first theme, while the index and ingredients helpers get
     * the raw flow, including the null.
     */
    private val mColorSchemaFlow = MutableStateFlow<ColorSchema?>(null)
    /**
     * A text size multiplier that starts at 1f, meaning unscaled.
     * updateTextViewsWithTextSizePercent replaces it.
     */
    private val mHtmlParagraphTextSizeFlow = MutableStateFlow(1f)

    /**
     * Returns the live scope, or creates and stores a new one once the old one is no longer
     * active, for example after dispose has cancelled it.
     */
    private fun getScope(): CoroutineScope {
        if (scope.isActive) {
            return scope
        }
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        return scope
    }

    private fun isAfterFirstElement(position: ParagraphPositionEnum) = position in setOf(CENTER, LAST)
    private fun isBeforeLastElement(position: ParagraphPositionEnum) = position in setOf(CENTER, FIRST)

    /**
     * Each sub-helper receives the same context, flows and callbacks, so they all share one theme
     * and text size state.
     */
    internal val mDocumentParagraphSubHelper = DocumentParagraphSubHelper(context, mColorSchemaFlow.filterNotNull(), viewModel, coreEventHandler)

    internal val mEmbeddedParagraphSubHelper = EmbeddedParagraphSubHelper(context, mColorSchemaFlow.filterNotNull())

    internal val mHtmlParagraphSubHelper = HtmlParagraphSubHelper(
        context, mHtmlParagraphTextSizeFlow, mColorSchemaFlow.filterNotNull(),
        viewModel, coreEventHandler, ::navigateToParagraphById
    )
    internal val mIndexParagraphSubHelper = IndexParagraphSubHelper(
        context, mHtmlParagraphTextSizeFlow, mColorSchemaFlow,
        viewModel, coreEventHandler, { link -> link?.let { navigateToParagraphById(it) } ?: false }
    )

    internal val mIWebViewItemParagraphSubHelper = IWebViewParagraphSubHelper(context, host)

    internal val mGalleryParagraphSubHelper = GalleryParagraphSubHelper(
        context, isCompat, mColorSchemaFlow.filterNotNull(),
        viewModel, host.eventPropagationHandlerHelper.analyticsEventHandler, coreEventHandler
    )

    internal val mIngredientsListsParagraphSubHelper = IngredientsListsParagraphSubHelper(
        context, mHtmlParagraphTextSizeFlow, mColorSchemaFlow
    )
    internal val mPodcastParagraphSubHelper = PodcastParagraphSubHelper(
        context, mColorSchemaFlow.filterNotNull(),
        viewModel, coreEventHandler
    )

    internal val mVideoParagraphSubHelper = VideoParagraphSubHelper(
        context, host, coreEventHandler, isCompat
    )

    internal val mReadMoreParagraphSubHelper = ReadMoreParagraphSubHelper(
        context, mColorSchemaFlow.filterNotNull(), viewModel, coreEventHandler
    )

    internal val mPollParagraphSubHelper = PollParagraphSubHelper(context, host, mColorSchemaFlow.filterNotNull(), viewModel, coreEventHandler)

    /**
     * True for LAST and ONE_ONLY. The sub-helpers shown here use it to leave out the 24dp bottom
     * spacing after the final paragraph.
     */
    internal fun isTerminalView(position: ParagraphPositionEnum) = position in setOf(ONE_ONLY, LAST)

    /**
     * Scrolls the page so that the HTML paragraph view with the link's anchor id is brought into
     * view. Returns false when no such view exists.
     */
    private suspend fun navigateToParagraphById(link: String): Boolean {
        // When the link has no fragment, the !! throws and the catch takes over. It strips a
        // leading '#' or keeps the link whole, so "intro" stays "intro".
        val id = try {
            Uri.parse(link).fragment!!
        } catch (ex: Exception) {
            if (link.startsWith("#")) {
                link.substring(1)
            } else {
                link
            }
        }
        // The host's screen position is read on the main thread. If it is unavailable it defaults
        // to (0,0), and the scroll then uses the target's raw screen coordinates.
        val hostOutArray = withContext(Dispatchers.Main) {
            host.pageUiHelper.getLocationOnScreen() ?: IntArray(2)
        }
        // The scroll distance is the target's screen position minus the host's. A view at y=1500
        // inside a host at y=200 gives smoothScrollBy(dx, 1300).
        return mHtmlParagraphSubHelper.getViewById(id)?.let {
            withContext(Dispatchers.Main) {
                val outArray = IntArray(2)
                it.getLocationOnScreen(outArray)
                // The "scroll_to_item" flag is raised before the scroll starts and cleared only
                // once scrolling reaches idle, so listeners can tell this programmatic scroll
                // apart from others.
                host.localInfoHelper.submitInfo("scroll_to_item", ScrollToItemInfo(true))
                host.pageUiHelper.smoothScrollBy(
                    outArray[0] - hostOutArray[0],
                    outArray[1] - hostOutArray[1]
                )
                host.pageUiHelper.performOnNextScrollIdleState {
                    host.localInfoHelper.submitInfo("scroll_to_item", ScrollToItemInfo(false))
                }
                true
            }
        } ?: false
    }

    /**
     * A null schema is ignored. Emission runs on the main thread in a new scope that is separate
     * from the helper scope, so dispose does not cancel an update already launched.
     */
    fun applyTheme(colorSchema: ColorSchema?) {
        colorSchema?.also {
            CoroutineScope(Dispatchers.Main).launch {
                mColorSchemaFlow.emit(colorSchema)
                mHtmlParagraphSubHelper.updateColorSchema(colorSchema)
            }
        }
    }

    /**
     * Runs on the main thread because it creates views. The when picks the first matching branch,
     * so a paragraph that matches several types goes to the earliest one. An unsupported type
     * gives null.
     */
    suspend fun buildView(paragraph: IItemParagraph, position: ParagraphPositionEnum): View? {
        return withContext(Dispatchers.Main) {
            when(paragraph) {
                is DocumentParagraph -> mDocumentParagraphSubHelper.buildDocumentParagraph(paragraph, isTerminalView(position))
                is HtmlParagraph -> mHtmlParagraphSubHelper.buildHtmlParagraph(paragraph, getScope(), isTerminalView(position))
                is IndexParagraph -> mIndexParagraphSubHelper.buildIndexParagraph(paragraph, isTerminalView(position))
                is Image -> mEmbeddedParagraphSubHelper.buildEmbeddedImage(paragraph)
                is IWebViewParagraph -> mIWebViewItemParagraphSubHelper.buildWebViewParagraph(paragraph, isTerminalView(position))
                is GalleryItem -> mGalleryParagraphSubHelper.buildGalleryParagraph(paragraph, isTerminalView(position))
                is IPlayableItem -> mVideoParagraphSubHelper.getVideoParagraphView(paragraph, isTerminalView(position))
                is QuoteItem -> mEmbeddedParagraphSubHelper.buildEmbeddedQuoteItem(paragraph, isTerminalView(position))
                is IngredientsListsParagraph -> mIngredientsListsParagraphSubHelper.buildIngredientsListsParagraph(paragraph, isTerminalView(position))
                is PodcastItem -> mPodcastParagraphSubHelper.buildIndexParagraph(paragraph, isTerminalView(position))
                is ReadMoreParagraph -> mReadMoreParagraphSubHelper.buildReadMoreParagraph(paragraph, isTerminalView(position))
                is PollItem -> mPollParagraphSubHelper.buildEmbeddedPollItem(paragraph, isTerminalView(position))
                else -> null
            }
        }
    }

    /**
     * Releases the Rx subscriptions, the four sub-helpers that expose dispose, and the helper
     * scope. Any error from cancelling is swallowed, so dispose itself does not throw.
     */
    override fun dispose(tag: String?) {
        mDisposable.dispose()
        mHtmlParagraphSubHelper.dispose()
        mIWebViewItemParagraphSubHelper.dispose()
        mGalleryParagraphSubHelper.dispose()
        mVideoParagraphSubHelper.dispose()
        try {
            // If the scope is already inactive, getScope creates a fresh one here and then cancels
            // it.
            getScope().cancel()
        } catch (e: Throwable) {
        }
    }

    /**
     * The Compose counterpart of buildView, with the same type order. The result tells the caller
     * whether any content was drawn. Unmatched types return false.
     */
    @Composable
    fun drawContent(modifier: Modifier, paragraph: IItemParagraph, position: ParagraphPositionEnum): Boolean {
        if (paragraph is DocumentParagraph) {
            return mDocumentParagraphSubHelper.drawDocumentParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is HtmlParagraph) {
            return mHtmlParagraphSubHelper.drawHtmlParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is IndexParagraph) {
            return mIndexParagraphSubHelper.drawHtmlParagraph(modifier, paragraph, isTerminalView(position))
        }
        // Images get no terminal flag, so their layout is the same at any position.
        if (paragraph is Image) {
            return mEmbeddedParagraphSubHelper.drawEmbeddedImage(modifier, paragraph)
        }
        if (paragraph is IWebViewParagraph) {
            return mIWebViewItemParagraphSubHelper.drawWebViewParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is GalleryItem) {
            return mGalleryParagraphSubHelper.drawGalleryParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is IPlayableItem) {
            return mVideoParagraphSubHelper.drawVideoParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is QuoteItem) {
            return mEmbeddedParagraphSubHelper.drawEmbeddedQuoteItem(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is IngredientsListsParagraph) {
            return mIngredientsListsParagraphSubHelper.drawIngredientsListsParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is PodcastItem) {
            return mPodcastParagraphSubHelper.drawIndexParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is ReadMoreParagraph) {
            return mReadMoreParagraphSubHelper.drawReadMoreParagraph(modifier, paragraph, isTerminalView(position))
        }
        if (paragraph is PollItem) {
            return mPollParagraphSubHelper.drawEmbeddedPollItem(modifier, paragraph, isTerminalView(position))
        }
        return false
    }

    /**
     * Gives the player view currently held by the video sub-helper, or null if it has none.
     */
    fun getCurrentPlayerView(): View? {
        return mVideoParagraphSubHelper.getPlayerView()
    }

    private var mParagraphsSizeFlow: StateFlow<ArticleFontSize?>? = null
    private var mParagraphsSizeScope: CoroutineScope? = null

    val paragraphsSizeFlow: StateFlow<ArticleFontSize?> get() {
        // "article_style_size" values of other types are filtered out. The current synchronous
        // value seeds the state, and the flow is shared eagerly in the helper scope until dispose.
        // One shared flow is kept per helper scope and returned on later reads.
        val currentScope = getScope()
        // The cached flow is reused only if it was created in this exact scope instance (identity
        // check). After getScope has replaced a cancelled scope, a new shared flow is built.
        mParagraphsSizeFlow?.takeIf { mParagraphsSizeScope === currentScope }?.let { return it }
        return host.localInfoHelper.infoFor("article_style_size").asFlow().filterIsInstance<ArticleFontSize>().stateIn(
            currentScope, SharingStarted.Eagerly, host.localInfoHelper.infoForSync("article_style_size") as? ArticleFontSize
        ).also {
            mParagraphsSizeFlow = it
            mParagraphsSizeScope = currentScope
        }
    }

    fun getSubParagraphsPlayableStateFlow(list: List<IItem>): Flow<List<Pair<IItem, PlayerHolder.PlayableState>>> {
        return mVideoParagraphSubHelper.getSubParagraphsPlayableStateFlow(list)
    }

    /**
     * The flow is updated first so composed paragraphs recompose. Then the HTML sub-helper resizes
     * the text views it has already built.
     */
    suspend fun updateTextViewsWithTextSizePercent(textSizePercent: Float) {
        mHtmlParagraphTextSizeFlow.emit(textSizePercent)
        mHtmlParagraphSubHelper.updateTextViewsWithTextSizePercent(textSizePercent)
    }
}
