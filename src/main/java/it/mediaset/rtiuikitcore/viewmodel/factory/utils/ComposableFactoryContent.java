/*
 * Two-argument Kotlin function used as composable content. It captures a draw factory, a list, a
 * Modifier, a ViewModel, factory arguments and a FactoryHelper, and on invoke(composer, changed)
 * forwards them all to one draw routine selected by id. Kinds 0 and 1 go through the
 * DrawFactoryExtKt helpers, while kinds 2 to 5 and the default call a drawViewContent or
 * drawPagingViewContent routine on a specific composable factory class. Fields keep broad types so
 * that one class serves every kind, and each branch narrows them with casts that must agree with
 * the kind.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.ViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableAreaContainerViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableDrawFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableGenericModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewDrawFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableFactoryContent implements Function2 {
    /**
     * Narrowed to the matching arguments subtype for kinds 2, 3, 4, 5 and the default: area
     * container, collection, generic model, item and section. Kinds 0 and 1 pass it as a plain
     * ViewFactoryArguments.
     */
    public final ViewFactoryArguments arguments;
    /**
     * Must be a ComposableDrawFactory for kind 0, a ViewDrawFactory for kind 1, and the specific
     * composable factory class for each later kind. Any mismatch throws ClassCastException only
     * when the content is invoked, not at construction.
     */
    public final DrawFactory factory;
    public final List list;
    public final FactoryHelper helper;
    public final Modifier modifier;
    /**
     * Kinds 0, 1 and 5 pass the ViewModel without narrowing. Kinds 2, 3, 4 and the default cast it
     * to the area container, collection, generic factory or section view model.
     */
    public final ViewModel viewModel;
    // Selects which lambda body invoke() runs.
    public final int id;

    public ComposableFactoryContent(DrawFactory factory, List list, Modifier modifier, ViewModel viewModel, ViewFactoryArguments arguments, FactoryHelper helper, int kind) {
        this.id = kind;
        this.factory = factory;
        this.list = list;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.arguments = arguments;
        this.helper = helper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Composer and changed come from the caller and are forwarded untouched apart from
        // casting. The other arguments keep the same order in every branch: factory, list,
        // modifier, view model, arguments, helper.
        switch (id) {
            case 0:
                return DrawFactoryExtKt.drawAsViewContent((ComposableDrawFactory) factory, list, modifier, viewModel, arguments, helper, (Composer) composer, (Integer) changed);
            case 1:
                return DrawFactoryExtKt.drawComposableContentList((ViewDrawFactory) factory, list, modifier, viewModel, arguments, helper, (Composer) composer, (Integer) changed);
            case 2:
                return ComposableAreaContainerViewModelFactory.drawViewContent$lambda$0((ComposableAreaContainerViewModelFactory) factory, list, modifier, (AreaContainerViewModel) viewModel, (AreaContainerViewFactoryArguments) arguments, helper, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableCollectionViewModelFactory.drawPagingViewContent$lambda$0((ComposableCollectionViewModelFactory) factory, list, modifier, (CollectionViewModel) viewModel, (CollectionViewFactoryArguments) arguments, helper, (Composer) composer, (Integer) changed);
            case 4:
                return ComposableGenericModelFactory.drawViewContent$lambda$0((ComposableGenericModelFactory) factory, list, modifier, (GenericFactoryViewModel) viewModel, (GenericModelViewFactoryArguments) arguments, helper, (Composer) composer, (Integer) changed);
            case 5:
                return ComposableItemViewModelFactory.drawViewContent$lambda$0((ComposableItemViewModelFactory) factory, list, modifier, viewModel, (ItemViewFactoryArguments) arguments, helper, (Composer) composer, (Integer) changed);
            default:
                // Reached for id 6 and for any other value outside 0 to 5, so an unexpected id is
                // treated as a section factory.
                return ComposableSectionViewModelFactory.drawViewContent$lambda$0((ComposableSectionViewModelFactory) factory, list, modifier, (SectionViewModel) viewModel, (SectionViewFactoryArguments) arguments, helper, (Composer) composer, (Integer) changed);
        }
    }
}
