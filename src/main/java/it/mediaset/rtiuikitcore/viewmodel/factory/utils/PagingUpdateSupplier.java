package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo;

import kotlin.jvm.functions.Function0;

/**
 * Builds a paging error message lazily, only when a logger asks for it.
 */
public final class PagingUpdateSupplier implements Function0 {
    public final Exception error;
    public final PageInfo pageInfo;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PagingUpdateSupplier(PageInfo pageInfo, Exception exc, int kind) {
        this.id = kind;
        this.pageInfo = pageInfo;
        this.error = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.id;
        PageInfo pageInfo = this.pageInfo;
        Exception exc = this.error;
        // Every branch takes the same page info and exception. The id only picks which paging
        // flow's message format is used, and any id above 2 uses the load-more format.
        switch (kind) {
            case 0:
                return PagingUtilsKt$ManageInfiniteScrollUpdate$1$1.formatPagingError$lambda$12(pageInfo, exc);
            case 1:
                return PagingUtilsKt$ManageLoadMoreUpdate$4$1$1$1.pagingErrorMessage$lambda$10(pageInfo, exc);
            case 2:
                return PagingUtilsKt$manageInfiniteScrollDataBundleUpdate$2$1.pagingErrorMessage$lambda$0(pageInfo, exc);
            default:
                return PagingUtilsKt$manageLoadMoreUpdate$2$1.pagingErrorMessage$lambda$8(pageInfo, exc);
        }
    }
}
