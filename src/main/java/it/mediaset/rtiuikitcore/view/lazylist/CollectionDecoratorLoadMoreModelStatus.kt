/*
 * Lists the three states a load-more item can report.
 */
package it.mediaset.rtiuikitcore.view.lazylist

sealed class CollectionDecoratorLoadMoreModelStatus {
    data object IDLE : CollectionDecoratorLoadMoreModelStatus()
    data object LOADING : CollectionDecoratorLoadMoreModelStatus()
    /**
     * The throwable defaults to null, so an error can be shown without a cause.
     */
    data class ERROR(val throwable: Throwable? = null) : CollectionDecoratorLoadMoreModelStatus()
}
