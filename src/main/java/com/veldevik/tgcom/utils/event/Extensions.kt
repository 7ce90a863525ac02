/*
 * Turns a Throwable into an on-screen error panel. showErrorWithRetry unwraps single-element
 * RxJava CompositeExceptions, then picks one of three cases: composites of several errors and
 * network failures get a retry button, and every other error gets none. Each case shows the
 * container, inflates the item_retry layout detached, fills it, and adds it only when its title,
 * subtitle, button and image views are all found. getErrorTitle and getErrorMessage map exception
 * types to string resources and serve the composite and fallback cases.
 */
package com.veldevik.tgcom.utils.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.material.card.MaterialCardView
import io.reactivex.exceptions.CompositeException
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.ContentNotAvailableException
import it.mediaset.rtiuikitcore.MissingPageQueryTypeException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun Fragment.showErrorWithRetry(
    t: Throwable?,
    layoutErrorId: FrameLayout,
    reloadAction: () -> Unit
) {
    // retry is set only in the two retry cases and only when a Context exists; a null retry hides
    // the button.
    var title: String? = ""
    var message: String? = ""
    var retry: String? = null

    // A one-element composite is shown exactly as its sole inner error, recursing again if that
    // error is itself such a composite.
    if (t is CompositeException && t.exceptions.size == 1) {
        showErrorWithRetry(t.exceptions[0], layoutErrorId, reloadAction)
        return
    } else if (t is CompositeException) {
        // For a composite of two or more errors these resolve to the general title and message;
        // with the Fragment detached (no Context) they stay empty.
        title = context?.let { getErrorTitle(it, t as Throwable) } ?: ""
        message = context?.let { getErrorMessage(it, t as Throwable) } ?: ""
        context?.apply { resources.getString(R.string.error_button_retry)?.let { retry = it } }

        layoutErrorId.visibility = View.VISIBLE
        // Inflated with attachToRoot false so it is added only after its views are checked; each
        // call adds another view and leaves earlier ones in place.
        val customView = LayoutInflater.from(layoutErrorId.context).inflate(R.layout.item_retry, layoutErrorId, false)
        if (customView != null) {
            val titleView = customView.findViewById<TextView>(R.id.title_text)
            val subtitleView = customView.findViewById<TextView>(R.id.retry_text)

            val retryButton =
                customView.findViewById<MaterialCardView>(R.id.retry_button)

            val retryButtonText: TextView =
                customView.findViewById(R.id.retry_text_button)

            val retryImage =
                customView.findViewById<ImageView>(R.id.retry_image)

            if (titleView != null &&
                subtitleView != null &&
                retryButton != null &&
                retryImage != null
            ) {
                titleView.text = title
                subtitleView.text = message
                if (retry != null) {
                    retryButtonText.text = retry
                    // A tap reruns the load and removes just this inflated view; the container's
                    // visibility stays as set above.
                    retryButton.setOnClickListener {
                        reloadAction()
                        layoutErrorId.removeView(customView)
                    }
                } else {
                    retryButton.visibility = View.GONE
                }
                retryImage.visibility = View.VISIBLE
                retryImage.setImageResource(R.drawable.ic_tgcom_24_new_logo)

                layoutErrorId.addView(customView)
            }
        }
    } else if (t is UnknownHostException || t is SocketException || t is TimeoutException || t is InterruptedIOException ||
        t?.cause is UnknownHostException || t?.cause is SocketException ||
        t?.cause is TimeoutException || t?.cause is InterruptedIOException
    ) {
        // Network failure, either directly or as the cause
        title = context?.resources?.getString(R.string.error_general_title)
        // A null Context leaves title and message null, so the text assignments below fall back to
        // the container's own Context.
        message = context?.resources?.getString(R.string.error_connection)
        context?.apply { resources.getString(R.string.error_button_retry)?.let { retry = it } }

        layoutErrorId.visibility = View.VISIBLE
        val customView = LayoutInflater.from(layoutErrorId.context).inflate(R.layout.item_retry, layoutErrorId, false)
        if (customView != null) {
            val titleView = customView.findViewById<TextView>(R.id.title_text)
            val subtitleView = customView.findViewById<TextView>(R.id.retry_text)

            val retryButton =
                customView.findViewById<MaterialCardView>(R.id.retry_button)

            val retryButtonText: TextView =
                customView.findViewById(R.id.retry_text_button)

            val retryImage =
                customView.findViewById<ImageView>(R.id.retry_image)

            if (titleView != null &&
                subtitleView != null &&
                retryButton != null &&
                retryImage != null
            ) {
                titleView.text = title
                    ?: layoutErrorId.context.resources.getString(R.string.error_general_title)
                subtitleView.text = message
                    ?: layoutErrorId.context.resources.getString(R.string.error_general)
                if (retry != null) {
                    retryButtonText.text = retry
                    retryButton.setOnClickListener {
                        reloadAction()
                        layoutErrorId.removeView(customView)
                    }
                } else {
                    retryButton.visibility = View.GONE
                }
                retryImage.visibility = View.VISIBLE
                retryImage.setImageResource(R.drawable.ic_tgcom_24_new_logo)

                layoutErrorId.addView(customView)
            }
        }
    } else {
        // Fallback for every other error, null included. An ApolloNetworkException whose cause is
        // none of the four network types lands here, so it shows the connection message but no
        // retry button, and a network error nested two causes deep is not recognized.
        title = context?.let { getErrorTitle(it, t) } ?: ""
        message = context?.let { getErrorMessage(it, t) } ?: ""

        layoutErrorId.visibility = View.VISIBLE
        val customView = LayoutInflater.from(layoutErrorId.context).inflate(R.layout.item_retry, layoutErrorId, false)
        if (customView != null) {
            val titleView = customView.findViewById<TextView>(R.id.title_text)
            val subtitleView = customView.findViewById<TextView>(R.id.retry_text)

            val retryButton =
                customView.findViewById<MaterialCardView>(R.id.retry_button)

            val retryButtonText: TextView =
                customView.findViewById(R.id.retry_text_button)

            val retryImage =
                customView.findViewById<ImageView>(R.id.retry_image)


            if (titleView != null &&
                subtitleView != null &&
                retryButton != null &&
                retryImage != null
            ) {
                titleView.text = title
                subtitleView.text = message
                // reloadAction is never wired up here, so this panel stays until something else
                // removes it.
                retryButton.visibility = View.GONE

                retryImage.visibility = View.VISIBLE
                retryImage.setImageResource(R.drawable.ic_tgcom_24_new_logo)

                layoutErrorId.addView(customView)
            }
        }
    }
}

/**
 * Resolves the body text; null and unrecognized errors get the general message, and single-element
 * composites recurse into their inner error.
 */
fun getErrorMessage(context: Context, throwable: Throwable?): String {
    return if (throwable is CompositeException && throwable.exceptions.size == 1) {
        getErrorMessage(context, throwable.exceptions[0])
    } else if (throwable is CompositeException) {
        // Any composite of two or more errors gets the general text, whatever it contains.
        context.resources.getString(R.string.error_general)
    } else if (throwable is ContentNotAvailableException || throwable is MissingPageQueryTypeException) {
        context.getString(R.string.error_page_not_found)
    } else if (throwable is ApolloNetworkException) {
        context.resources.getString(R.string.error_connection)
    } else {
        context.resources.getString(R.string.error_general)
    }
}

/**
 * Mirrors getErrorMessage, but only the page-not-found cases differ: Apollo network errors,
 * composites and everything else, null included, share the general title.
 */
fun getErrorTitle(context: Context, throwable: Throwable?): String {
    return if (throwable is CompositeException && throwable.exceptions.size == 1) {
        getErrorTitle(context, throwable.exceptions[0])
    } else if (throwable is CompositeException) {
        context.resources.getString(R.string.error_general_title)
    } else if (throwable is ContentNotAvailableException || throwable is MissingPageQueryTypeException) {
        context.getString(R.string.error_page_not_found_title)
    } else if (throwable is ApolloNetworkException) {
        context.resources.getString(R.string.error_general_title)
    } else {
        context.resources.getString(R.string.error_general_title)
    }
}
