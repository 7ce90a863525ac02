/*
 * Turns HtmlParagraph models into Android TextViews, or into a Compose image embed that contains
 * the TextView, and keeps them up to date as text size and color schema change. buildHtmlParagraph
 * creates the view and styles it from the first value of each flow. It then starts a collector
 * that rebuilds the text whenever the text-size percent changes. toSpannedText parses title,
 * titleInline and html separately, styles each part and joins them. Views are held through weak
 * references so that updateColorSchema, updateTextViewsWithTextSizePercent and getViewById can
 * reach the views that are still alive. Link taps first try onScrollToElementRequest and fall back
 * to a NavigationEvent.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat

import it.mediaset.rtiuikitcore.model.graphql.item.HtmlParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.TextViewLinkHandler
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.util.HtmlImageGetter
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Every view is created with the constructor's context. The two flows supply current values: each
 * is read with firstOrNull for initial styling, and the text-size flow is also collected for live
 * updates.
 */
class HtmlParagraphSubHelper(
    private val context: Context,
    private val mHtmlParagraphTextSizeFlow: Flow<Float>,
    private val mColorSchemaFlow: Flow<ColorSchema>,
    private val viewModel: ViewModel?,
    private val coreEventHandler: ((event: CoreEvent) -> Unit)?,
    private val onScrollToElementRequest: suspend (String) -> Boolean,
) {

    /**
     * Inner Data
     */

    private val mHtmlParagraphTextViewWeakReferencesList: MutableList<Pair<HtmlParagraph, WeakReference<TextView>>> =
        mutableListOf()

    /**
     * Cache for getViewById, filled on a successful paragraph scan; dispose clears only the
     * paragraph list, not this map.
     */
    private val mIdToViewWeakReference: MutableMap<String, WeakReference<View>> = mutableMapOf()

    /**
     * Methods
     */

    private fun applyColorSchemaToHtmlParagraph(
        htmlParagraphTextView: TextView,
        colorSchema: ColorSchema
    ) {
        // Alpha is forced to 255, so a color like "#80FF0000" is shown as opaque red;
        // Color.parseColor throws on a string it cannot parse, and nothing here catches it.
        colorSchema.textColor?.let {
            htmlParagraphTextView.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor(it), 255))
        }
        colorSchema.mainColor?.let {
            // Unlike the text color, the link color keeps whatever alpha the string carries.
            htmlParagraphTextView.setLinkTextColor(Color.parseColor(it))
        }
    }

    private val linkHandler = object : TextViewLinkHandler() {
        override fun onLinkClick(url: String?) {
            // Each tap launches on a new IO scope that no lifecycle cancels, so
            // onScrollToElementRequest runs off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                if (url == null) return@launch
                // A true result means the tap was handled by scrolling; only on false is the URL
                // sent on as a NavigationEvent with URL type and BLANK target. A null URL does
                // nothing.
                if (!onScrollToElementRequest(
                        url
                    )
                )
                    coreEventHandler?.invoke(
                        NavigationEvent(
                            viewModel,
                            Link(url, LinkType.URL, LinkTarget.BLANK)
                        )
                    )
            }
        }
    }

    /**
     * Returns null when ImageEmbedViewModel.fromModel yields null; buildHtmlParagraph then returns
     * null even though the TextView was already registered.
     */
    private fun buildImageParagraph(
        image: IImage,
        imagePlacement: String?,
        htmlParagraphTextView: TextView,
        mHtmlParagraphTextSizeFlow: Flow<Float>
    ): View? {
        return ImageEmbedViewModel.fromModel(image)?.let {
            // Open compose with flow context
            ComposeView(context).apply {
                setContent {
                    // The already-built TextView and both flows are handed to the Compose content,
                    // which receives imagePlacement unchanged.
                    it.Compose(
                        Modifier,
                        mColorSchemaFlow,
                        imagePlacement,
                        htmlParagraphTextView,
                        mHtmlParagraphTextSizeFlow
                    )
                }
            }
        }
    }

    /**
     * Removes trailing '\n' characters one at a time, in place, and returns the same builder;
     * "Hi\n\n" becomes "Hi". On an empty builder, indexing at lastIndex (-1) throws, the catch
     * returns it unchanged.
     */
    private fun clearFinalNewLines(spannableText: SpannableStringBuilder): SpannableStringBuilder {
        return try {
            while (spannableText[spannableText.lastIndex].toString() == "\n")
                spannableText.delete(spannableText.length - 1, spannableText.length)
            spannableText
        } catch (E: Throwable) {
            spannableText
        }
    }

    private fun replaceBulletSpans(
        spannableText: SpannableStringBuilder,
        context: Context,
        @ColorInt bulletColor: Int,
        screenTextSizePercent: Float
    ) {
        // The spans are copied to a list first because the loop removes and adds BulletSpans on
        // the same builder.
        spannableText.getSpans(0, spannableText.length, BulletSpan::class.java).toList().let {
            for (span in it) {
                val spanStart = spannableText.getSpanStart(span)
                val spanEnd = spannableText.getSpanEnd(span)
                spannableText.removeSpan(span)
                // Gap is 8dp and radius 2dp, both scaled by the percent; at 1.5 that gives a 12dp
                // gap and 3dp radius. The radius constructor exists only from API 28, so older
                // devices keep the default radius.
                val newSpan: BulletSpan =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        BulletSpan(
                            context.dpToPx(8f * screenTextSizePercent),
                            bulletColor,
                            context.dpToPx(2f * screenTextSizePercent)
                        )
                    else
                        BulletSpan(context.dpToPx(8f * screenTextSizePercent), bulletColor)
                // The new span covers the old one's range, but always with EXCLUSIVE_EXCLUSIVE,
                // whatever flags the original had.
                spannableText.setSpan(
                    newSpan,
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun toSpannedText(
        htmlParagraph: HtmlParagraph,
        htmlTextView: TextView,
        screenTextSizePercent: Float
    ): SpannableStringBuilder {
        // The style is re-applied before scaling so repeated calls do not compound. For example,
        // 16sp from the style becomes textSize/scaledDensity = 16, times 1.25 = 20sp. This also
        // resets the text color from the style.
        htmlTextView.setTextAppearance(R.style.TextHtmlParagraph)
        htmlTextView.setTextSize(
            htmlTextView.textSize / context.resources.displayMetrics.scaledDensity * screenTextSizePercent
        )
        // Line height is 25.6dp times the percent, e.g. about 32dp at 1.25.
        TextViewCompat.setLineHeight(
            htmlTextView, context.dpToPx(32f * 0.8f * screenTextSizePercent)
        )


        // Get Title
        val title = htmlParagraph.title ?: ""
        var spannedTitle: Spanned? =
            Html.fromHtml(
                title,
                Html.FROM_HTML_MODE_LEGACY,
                HtmlImageGetter(context.resources, context, htmlTextView),
                null
            )
        // Add trailing line breaks and style to Title
        (spannedTitle as? SpannableStringBuilder)?.let {
            // Trailing newlines are stripped before spanning so the spans end at the text. The
            // "\n\n" appended afterwards lies outside the EXCLUSIVE_EXCLUSIVE spans and stays
            // unstyled. If fromHtml's result is not a SpannableStringBuilder, the title stays
            // unstyled.
            spannedTitle = clearFinalNewLines(it)
                .apply {
                    val span = TextAppearanceSpan(
                        context,
                        R.style.TextTitleHtmlParagraph
                    )
                    setSpan(
                        span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This second span sets only a size, the style's size times the percent (e.g.
                    // 20px × 1.5 = 30px); its family, style and colors are left null or zero.
                    setSpan(
                        TextAppearanceSpan(
                            null, 0,
                            (span.textSize * screenTextSizePercent).toInt(), null, null
                        ),
                        0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                .append("\n\n")
        }



        // Get TitleInline
        val titleInline = htmlParagraph.titleInline ?: ""
        var spannedTitleInline: Spanned? =
            Html.fromHtml(
                titleInline,
                Html.FROM_HTML_MODE_LEGACY,
                HtmlImageGetter(context.resources, context, htmlTextView),
                null
            )
        // Add divider and style to TitleInline
        (spannedTitleInline as? SpannableStringBuilder)?.let {
            // Same treatment as the title, but with no line break: a separately styled " -"
            // divider is appended so the html text continues on the same line.
            spannedTitleInline = clearFinalNewLines(it)
                .apply {
                    val span = TextAppearanceSpan(
                        context,
                        R.style.TextTitleInlineHtmlParagraph
                    )
                    setSpan(
                        span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        TextAppearanceSpan(
                            null,
                            0, (span.textSize * screenTextSizePercent).toInt(), null, null
                        ),
                        0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                .append(
                    SpannableStringBuilder(" -")
                        .apply {
                            // The divider's size is scaled the same way as the title-inline text,
                            // from its own style's size.
                            val span = TextAppearanceSpan(
                                context,
                                R.style.TextTitleInlineHtmlParagraphDivider
                            )
                            setSpan(
                                span,
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                TextAppearanceSpan(
                                    null,
                                    0,
                                    (span.textSize * screenTextSizePercent).toInt(),
                                    null,
                                    null
                                ),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                )
        }


        // Get Html
        val html = htmlParagraph.html ?: ""
        var spannedHtml: Spanned? =
            Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY,
                HtmlImageGetter(context.resources, context, htmlTextView),
                null
            )
        // replace bullet Style to Html
        (spannedHtml as? SpannableStringBuilder)?.let {
            // Bullets get the grey_black color and a size scaled by the percent; trailing newlines
            // are removed first so the paragraph does not end in blank lines.
            spannedHtml = clearFinalNewLines(it)
                .also { spanString ->
                    replaceBulletSpans(
                        spanString,
                        context,
                        ContextCompat.getColor(
                            context,
                            R.color.grey_black
                        ),
                        screenTextSizePercent
                    )
                }
        }

        // Parts are joined in a fixed order: title, titleInline, then html.
        var result = SpannableStringBuilder()

        htmlParagraph.title?.let {
            // The test is on the raw string, so a title made only of markup still adds its "\n\n"
            // separator.
            if (!it.isEmpty()) result = result.append(spannedTitle)
        }
        htmlParagraph.titleInline?.let {
            if (!it.isEmpty()) result = result.append(spannedTitleInline)
        }

        result = result.append(spannedHtml)

        return result
    }


    suspend fun buildHtmlParagraph(
        paragraph: HtmlParagraph,
        coroutineScope: CoroutineScope,
        isTerminalItem: Boolean
    ): View? {
        val htmlTextView =
            TextView(context)
        // Registered before the view is known to be shown. The list holds the paragraph strongly
        // and the view weakly.
        mHtmlParagraphTextViewWeakReferencesList.add(Pair(paragraph, WeakReference(htmlTextView)))
        // firstOrNull suspends until the flow emits; a flow that completes empty falls back to 1f.
        val lastTextSizePercent = mHtmlParagraphTextSizeFlow.firstOrNull() ?: 1f
        // Non-terminal paragraphs get 24dp bottom padding; the last one keeps the TextView's
        // default.
        htmlTextView.setPadding(
            htmlTextView.paddingStart,
            htmlTextView.paddingTop,
            htmlTextView.paddingEnd,
            if (isTerminalItem) htmlTextView.paddingBottom
            else htmlTextView.context.dpToPx(24f)
        )
        htmlTextView.text = toSpannedText(
            paragraph,
            htmlTextView,
            lastTextSizePercent
        )
        htmlTextView.gravity = Gravity.START
        htmlTextView.movementMethod = linkHandler
        // Applied after the text is set because toSpannedText's setTextAppearance would reset the
        // colors.
        mColorSchemaFlow.firstOrNull()?.let {
            applyColorSchemaToHtmlParagraph(
                htmlTextView,
                it
            )
        }
        coroutineScope.launch(Dispatchers.Default) {
            var appliedTextSizePercent = lastTextSizePercent
            mHtmlParagraphTextSizeFlow
                .filterNot { it == appliedTextSizePercent }
                .collect {
                    appliedTextSizePercent = it
                    withContext(Dispatchers.Main) {
                        htmlTextView.text = toSpannedText(paragraph, htmlTextView, it)
                    }
                }
        }


        // For image paragraphs the returned view is the ComposeView, while the list and
        // getViewById refer to the inner TextView.
        return if (paragraph.image == null) htmlTextView
        else buildImageParagraph(
            paragraph.image!!,
            paragraph.imagePlacement,
            htmlTextView,
            mHtmlParagraphTextSizeFlow
        )
    }

    /**
     * After this, updates and id scans no longer reach any view. Collectors already launched keep
     * running until their scopes end.
     */
    fun dispose() {
        mHtmlParagraphTextViewWeakReferencesList.clear()
    }

    /**
     * Compose
     */

    @Composable
    fun drawHtmlParagraph(
        modifier: Modifier,
        paragraph: HtmlParagraph,
        isTerminalItem: Boolean
    ): Boolean {
        // The scope ends when this composable leaves composition, which also stops the size
        // collectors launched through it.
        val scope = rememberCoroutineScope()
        // Any change to paragraph, scope or isTerminalItem builds a new view and adds another list
        // entry. Until the build finishes, the value is null.
        val paragraphView = produceState<View?>(initialValue = null, paragraph, scope, isTerminalItem) {
            value = buildHtmlParagraph(paragraph, scope, isTerminalItem)
        }
        // update runs again when paragraphView.value changes; it empties the FrameLayout before
        // adding the current view so only one paragraph view is hosted.
        AndroidView(
            factory = { context -> FrameLayout(context) },
            modifier = modifier,
            update = { frameLayout ->
                frameLayout.removeAllViews()
                frameLayout.safeAddView(paragraphView.value)
            }
        )
        // The result is true in every case.
        return true
    }


    /**
     * Utilities methods
     */

    /**
     * Retrieve a view using its id
     */
    fun getViewById(id: String): View? {
        // A cached live view is returned first; a cleared weak reference falls through to the
        // scan.
        var result: View? = null
        mIdToViewWeakReference[id]?.get()
            ?.let { return@getViewById it }
        mHtmlParagraphTextViewWeakReferencesList
            .toList()
            .filter {
                // A match is the literal text id="..." with double quotes, so id "sec2" matches
                // <h2 id="sec2"> but not id='sec2'. The first entry in insertion order whose view
                // is still alive wins.
                val idLookupString = "id=\"${id}\""
                it.first.let {
                    it.html?.contains(idLookupString) ?: false
                            || it.title?.contains(idLookupString) ?: false
                            || it.titleInline?.contains(idLookupString) ?: false
                }
            }
            .firstNotNullOfOrNull { htmlParagraphIWeakReferencePair ->
                htmlParagraphIWeakReferencePair.second.get()
            }
            ?.let {
                result = it
                // Only hits are cached; a miss is scanned again on every call.
                mIdToViewWeakReference[id] = WeakReference(it)
            }
        return result
    }

    /**
     * Apply colorSchema change to all managed html paragraph
     */
    suspend fun updateColorSchema(colorSchema: ColorSchema) {
        // No dispatcher switch happens here, unlike updateTextViewsWithTextSizePercent, so the
        // views are touched on the caller's thread.
        mHtmlParagraphTextViewWeakReferencesList
            .mapNotNull { it.second.get() }
            .forEach { applyColorSchemaToHtmlParagraph(it, colorSchema) }
    }

    /**
     * Apply textSize change to all managed html paragraph
     */
    suspend fun updateTextViewsWithTextSizePercent(textSizePercent: Float) {
        // Read once before the loop so every view gets the same schema.
        val lastColorSchema = mColorSchemaFlow.firstOrNull()
        mHtmlParagraphTextViewWeakReferencesList
            .toList()
            .forEach { htmlParagraphTextViewWeakReference ->
                val htmlParagraphTextView =
                    htmlParagraphTextViewWeakReference.second.get() ?: return@forEach
                // Each view is rebuilt on Main separately. The schema is re-applied after the
                // rebuild because setTextAppearance inside toSpannedText resets the text color.
                withContext(Dispatchers.Main) {
                    htmlParagraphTextView.text =
                        toSpannedText(
                            htmlParagraphTextViewWeakReference.first,
                            htmlParagraphTextView,
                            textSizePercent
                        )
                    lastColorSchema?.let {
                        applyColorSchemaToHtmlParagraph(
                            htmlParagraphTextView,
                            colorSchema = it
                        )
                    }
                }
            }
    }
}
