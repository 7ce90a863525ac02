/*
 * Wraps a SectionViewModel in a no-argument callback that returns the result of one of seven
 * factory lookups on it. Kinds 0 and 1 call GenericNewsSectionViewModelFactory. Kinds 2 to 5, and
 * every other value, call VideoHighLightNewsSectionViewModelFactory.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section;

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;

import kotlin.jvm.functions.Function0;

public final class NewsSectionFactoryCall implements Function0 {
    // Selects which factory callback this instance forwards to.
    public final int kind;
    public final SectionViewModel model;

    public NewsSectionFactoryCall(SectionViewModel sectionViewModel, int kind) {
        this.kind = kind;
        this.model = sectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind is fixed at construction, so an instance makes the same call each time; any value
        // outside 0 to 5, such as 6 or -1, reaches readFromSection.
        switch (this.kind) {
            case 0:
                return GenericNewsSectionViewModelFactory.provideFromSection(this.model);
            case 1:
                return GenericNewsSectionViewModelFactory.computeFromSection(this.model);
            case 2:
                return VideoHighLightNewsSectionViewModelFactory.createFromSection(this.model);
            case 3:
                return VideoHighLightNewsSectionViewModelFactory.buildFromSection(this.model);
            case 4:
                return VideoHighLightNewsSectionViewModelFactory.deriveFromSection(this.model);
            case 5:
                return VideoHighLightNewsSectionViewModelFactory.resolveFromSection(this.model);
            default:
                return VideoHighLightNewsSectionViewModelFactory.readFromSection(this.model);
        }
    }
}
