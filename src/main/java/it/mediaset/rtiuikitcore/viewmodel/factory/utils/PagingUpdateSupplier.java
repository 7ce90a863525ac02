/*
 * Builds a paging error result from a PageInfo and the Exception that occurred, formatted only
 * when invoke() runs. The id picks which of four paging components produces it.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo;

import kotlin.jvm.functions.Function0;

public final class PagingUpdateSupplier implements Function0 {
    public final Exception error;
    public final PageInfo pageInfo;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PagingUpdateSupplier(PageInfo pageInfo, Exception error, int kind) {
        this.id = kind;
        this.pageInfo = pageInfo;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 select ManageInfiniteScrollLambda, LoadMoreUpdateCollector and
        // ManageInfiniteScrollUpdateKt. Any other id uses ManageLoadMoreUpdateCoroutine. Every
        // branch receives the page info first and the error second.
        switch (id) {
            case 0:
                return ManageInfiniteScrollLambda.pagingErrorMessage(pageInfo, error);
            case 1:
                return LoadMoreUpdateCollector.pagingErrorMessage(pageInfo, error);
            case 2:
                return ManageInfiniteScrollUpdateKt.formatPagingError(pageInfo, error);
            default:
                return ManageLoadMoreUpdateCoroutine.pagingErrorMessage(pageInfo, error);
        }
    }
}
