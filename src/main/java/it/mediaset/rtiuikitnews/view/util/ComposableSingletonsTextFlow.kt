/*
 * Holds two shared composable lambdas that emit no UI.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextFlowKt {
	val emptyContent: @Composable () -> Unit = {}

	val blankContent: @Composable () -> Unit = {}
}
