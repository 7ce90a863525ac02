/*
 * Wraps a list of composable functions as extra info for a page.
 */
package it.mediaset.rtiuikitcore

import androidx.compose.runtime.Composable

data class ComposableFunctionsPageListInfo(val composableList: List<@Composable () -> Unit>) : GenericAdditionalInfo()
