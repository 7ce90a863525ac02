package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import io.reactivex.disposables.Disposable;

import it.mediaset.rtiuikitcore.model.graphql.IPage;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback; kind picks what target is cast to and what the argument must be.
 */
public final class PageHostLazyListLambda implements Function1 {
    public final Object target;
    public final int kind;

    public PageHostLazyListLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kinds 0 and 1 need a PageHostLazyListImpl target; any other kind needs a State.
        switch (this.kind) {
            case 0:
                PageHostLazyListImpl.renderPageOnSubscribe((PageHostLazyListImpl) this.target, (Disposable) argument);
                return kotlin.Unit.INSTANCE;
            case 1:
                PageHostLazyListImpl.renderPageOnPage((PageHostLazyListImpl) this.target, (IPage) argument);
                return kotlin.Unit.INSTANCE;
            default:
                return PageHostLazyListImplKt.disposePageHost((State) this.target, (DisposableEffectScope) argument);
        }
    }
}
