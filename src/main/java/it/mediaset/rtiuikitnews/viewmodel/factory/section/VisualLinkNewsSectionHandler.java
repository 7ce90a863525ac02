/*
 * Turns a VisualLink into a call on one of four link handlers. Each handler is given the
 * FactoryHelper and SectionViewModel bound at construction. Kinds 0 and 1 use
 * GenericNewsSectionViewModelFactory, and kind 2 and every other value use
 * VideoHighLightNewsSectionViewModelFactory.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section;

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink;
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;

import kotlin.jvm.functions.Function1;

public final class VisualLinkNewsSectionHandler implements Function1 {
    // Selects which factory callback this instance forwards to.
    public final int kind;
    public final FactoryHelper helper;
    public final SectionViewModel model;

    public VisualLinkNewsSectionHandler(FactoryHelper factoryHelper, SectionViewModel sectionViewModel, int kind) {
        this.kind = kind;
        this.helper = factoryHelper;
        this.model = sectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to VisualLink before dispatch, so any other type throws
        // ClassCastException; the handler's return value is passed back unchanged.
        switch (this.kind) {
            case 0:
                return GenericNewsSectionViewModelFactory.onVisualLinkClick(this.helper, this.model, (VisualLink) obj);
            case 1:
                return GenericNewsSectionViewModelFactory.onCtaClick(this.helper, this.model, (VisualLink) obj);
            case 2:
                return VideoHighLightNewsSectionViewModelFactory.openVisualLink(this.helper, this.model, (VisualLink) obj);
            default:
                return VideoHighLightNewsSectionViewModelFactory.navigateToVisualLink(this.helper, this.model, (VisualLink) obj);
        }
    }
}
