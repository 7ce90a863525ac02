/*
 * Turns a tag string into a call on one of two VideoHighLightNewsSectionViewModelFactory handlers.
 * Each handler also receives the list, factory, arguments and section model captured at
 * construction. Kind 0 forwards to onCollectionTagSelected, and any other kind forwards to
 * onCollectionTagClicked. Both handlers receive the invoke argument as the tag.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section;

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HighlightTitleNewsSectionHandler implements Function1 {
    /**
     * Passed as the first argument to both handlers.
     */
    public final List list;
    // Selects which factory callback this instance forwards to.
    public final int kind;
    public final VideoHighLightNewsSectionViewModelFactory factory;
    public final SectionViewFactoryArguments arguments;
    public final SectionViewModel model;

    public HighlightTitleNewsSectionHandler(List list, VideoHighLightNewsSectionViewModelFactory videoHighLightNewsSectionViewModelFactory, SectionViewFactoryArguments sectionViewFactoryArguments, SectionViewModel sectionViewModel, int kind) {
        this.kind = kind;
        this.list = list;
        this.factory = videoHighLightNewsSectionViewModelFactory;
        this.arguments = sectionViewFactoryArguments;
        this.model = sectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to String, so a value of another type throws
                // ClassCastException, while null passes the cast.
                return VideoHighLightNewsSectionViewModelFactory.onCollectionTagSelected(this.list, this.factory, this.arguments, this.model, (String) obj);
            default:
                return VideoHighLightNewsSectionViewModelFactory.onCollectionTagClicked(this.list, this.factory, this.arguments, this.model, (String) obj);
        }
    }
}
