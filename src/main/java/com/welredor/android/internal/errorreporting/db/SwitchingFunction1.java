/*
 * Packs five unrelated single-argument callbacks into one Function1 class. The kind field picks
 * the branch, and the three stored objects and the int are cast and passed, together with the call
 * argument, to a target method. Kind 0 forwards to the error DAO, kinds 1 to 3 go to collection
 * and list UI helpers, and every other value reaches the gallery image callback. The fields are
 * set once and only read afterwards, so an instance always takes the same branch.
 */
package com.welredor.android.internal.errorreporting.db;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import it.mediaset.rtiuikitcore.model.graphql.IItem;
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChildKt;
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperColumnImpl;
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperLazyListImpl;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitnews.view.compose.card.GalleryCardExtKt;

import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which of several unrelated callbacks this function forwards to
public final class SwitchingFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int number;
    public final Object third;

    /**
     * Both constructors store the same five values. They differ only in whether number comes
     * before or after third in the parameter list.
     */
    public SwitchingFunction1(Object first, Object second, int number, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts first, second, third and the argument to the types its target needs,
        // so a kind paired with the wrong objects fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ErrorDao_Impl errorDao_Impl = (ErrorDao_Impl) this.first;
                ErrorEntity errorEntity = (ErrorEntity) this.second;
                Date date = (Date) this.third;
                // The call argument is taken as the Continuation and passed last, after the
                // entity, the date and number.
                Continuation continuation = (Continuation) obj;
                return errorDao_Impl.cullAndAttemptToReportError(errorEntity, date, this.number, continuation);
            case 1:
                CollectionViewFactoryArguments collectionViewFactoryArguments = (CollectionViewFactoryArguments) this.first;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.second;
                IItem iItem = (IItem) this.third;
                ViewModelFactory viewModelFactory = (ViewModelFactory) obj;
                return CCollectionChildKt.m728access$createItemViewFactoryArgumentsD6oBwgA(collectionViewFactoryArguments, collectionViewModel, this.number, iItem, viewModelFactory);
            case 2:
                Density density = (Density) this.first;
                PageUIHelperColumnImpl pageUIHelperColumnImpl = (PageUIHelperColumnImpl) this.second;
                MutableState mutableState = (MutableState) this.third;
                // Kinds 2 and 3 both receive LayoutCoordinates as the argument, with a density, a
                // helper and a MutableState stored. They differ only in which helper class they
                // call.
                return PageUIHelperColumnImpl.m8417updateComposableHeightumquyUw(density, pageUIHelperColumnImpl, this.number, mutableState, (LayoutCoordinates) obj);
            case 3:
                Density density2 = (Density) this.first;
                PageUIHelperLazyListImpl pageUIHelperLazyListImpl = (PageUIHelperLazyListImpl) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                return PageUIHelperLazyListImpl.m8426wrapComponentLayoutCallbackumquyUw(density2, pageUIHelperLazyListImpl, this.number, mutableState2, (LayoutCoordinates) obj);
            default:
                // The default branch catches every kind other than 0 to 3, negative values
                // included. It orders the stored values differently: second is the MutableState
                // and third is a Function2.
                return GalleryCardExtKt.onGalleryImagePositioned$lambda$4((Density) this.first, (MutableState) this.second, (Function2) this.third, this.number, (LayoutCoordinates) obj);
        }
    }

    public SwitchingFunction1(Object first, Object second, Object third, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }
}
