/*
 * Defers one of three header lookups on a SectionViewModel and a BrandReference until invoked,
 * with kind choosing which one. Kinds 0 and 1 go to GenericNewsSectionViewModelFactory, and every
 * other value goes to VideoHighLightNewsSectionViewModelFactory.getHeaderImageOrLogoUrl.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section;

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitnews.view.util.BrandReference;

import kotlin.jvm.functions.Function0;

public final class BrandNewsSectionFactoryCall implements Function0 {
    // Selects which factory callback this instance forwards to.
    public final int kind;
    public final SectionViewModel model;
    public final BrandReference reference;

    public BrandNewsSectionFactoryCall(SectionViewModel sectionViewModel, BrandReference brandReference, int kind) {
        this.kind = kind;
        this.model = sectionViewModel;
        this.reference = brandReference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The chosen call's result is returned as is; any value other than 0 or 1, negatives
        // included, falls to the default.
        switch (this.kind) {
            case 0:
                return GenericNewsSectionViewModelFactory.resolveHeaderImage(this.model, this.reference);
            case 1:
                return GenericNewsSectionViewModelFactory.resolveHeaderLogo(this.model, this.reference);
            default:
                return VideoHighLightNewsSectionViewModelFactory.getHeaderImageOrLogoUrl(this.model, this.reference);
        }
    }
}
