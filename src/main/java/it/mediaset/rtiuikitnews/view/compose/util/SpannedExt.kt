/*
 * Converts Android Spanned text into a Compose AnnotatedString. Both public overloads build a base
 * style and pass it to annotate. annotate copies the plain text and applies the base style, plus
 * any paragraph style, over the whole range. It then maps each supported span to a style or an
 * annotation on that span's range.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** Annotation tag under which the links of the text are kept. */
const val URL_ANNOTATION_TAG = "URL"

/**
 * The text with its spans as Compose styles (bold, italic, underline, strike-through, colour), in
 * [color] and [fontSize]; each link's URL is kept as a [URL_ANNOTATION_TAG] annotation.
 */
fun Spanned.toAnnotatedString(color: Color, fontSize: TextUnit): AnnotatedString =
    annotate(SpanStyle(color = color, fontSize = fontSize), null)

/**
 * The text with its spans as Compose styles, laid out with [paragraphStyle] in [fontSize]; each
 * link's URL is kept as a [URL_ANNOTATION_TAG] annotation.
 */
fun Spanned.toAnnotatedString(paragraphStyle: ParagraphStyle, fontSize: TextUnit): AnnotatedString =
    annotate(SpanStyle(fontSize = fontSize), paragraphStyle)

private fun Spanned.annotate(base: SpanStyle, paragraphStyle: ParagraphStyle?): AnnotatedString {
    val source = this
    val textLength = source.length
    return buildAnnotatedString {
        // Only the characters are copied; the Android spans are added back one by one below.
        append(source.toString())
        // The base style goes on first, so a span colour added later overrides the base colour
        // within its range.
        addStyle(base, 0, textLength)
        paragraphStyle?.let { addStyle(it, 0, textLength) }
        // Any::class.java returns every span, and spans of other types fall through the when with
        // no effect. Spans are applied in the order getSpans returns them.
        source.getSpans(0, textLength, Any::class.java).forEach { span ->
            val start = source.getSpanStart(span)
            val end = source.getSpanEnd(span)
            // getSpanStart returns -1 for a span that is not attached. Empty or reversed ranges
            // are skipped so that addStyle always gets a valid range.
            if (start < 0 || end <= start) return@forEach
            // A StyleSpan with Typeface.NORMAL, or any other style value, adds nothing.
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC ->
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                is URLSpan -> addStringAnnotation(URL_ANNOTATION_TAG, span.url, start, end)
            }
        }
    }
}
