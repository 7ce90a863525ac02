package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import io.reactivex.disposables.Disposable;

import it.mediaset.rtiuikitcore.model.graphql.IPage;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback; value picks what target is cast to and what the argument must be.
 */
public final class PageHostLazyListLambda implements Function1 {
    public final Object target;
    public final int value;

    public PageHostLazyListLambda(Object obj, int i) {
        this.value = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values 0 and 1 need a PageHostLazyListImpl target; any other value needs a State.
        switch (this.value) {
            case 0:
                PageHostLazyListImpl.renderPageOnSubscribe((PageHostLazyListImpl) this.target, (Disposable) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                PageHostLazyListImpl.renderPageOnPage((PageHostLazyListImpl) this.target, (IPage) obj);
                return kotlin.Unit.INSTANCE;
            default:
                return PageHostLazyListImplKt.disposePageHost((State) this.target, (DisposableEffectScope) obj);
        }
    }
}
