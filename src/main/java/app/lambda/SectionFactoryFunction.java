package app.lambda;

import it.mediaset.rtiuikitcore.model.graphql.ICollection;
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function1;

/**
 * Builds collection view arguments from the captured arguments, model, position and collection;
 * kind 0 is the core section child's lambda, any other kind the news section factory's.
 */
public final /* synthetic */ class SectionFactoryFunction implements Function1 {
    public final /* synthetic */ SectionViewFactoryArguments arguments;
    public final /* synthetic */ ICollection collection;
    public final /* synthetic */ int kind;
    public final /* synthetic */ SectionViewModel model;
    public final /* synthetic */ int position;

    public /* synthetic */ SectionFactoryFunction(SectionViewFactoryArguments sectionViewFactoryArguments, SectionViewModel sectionViewModel, int position, ICollection iCollection, int kind) {
        this.kind = kind;
        this.arguments = sectionViewFactoryArguments;
        this.model = sectionViewModel;
        // position is captured once, so every call reuses the value given at construction.
        this.position = position;
        this.collection = iCollection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ViewModelFactory viewModelFactory = (ViewModelFactory) obj;
                // CSectionChild's drawChild lambda: the factory argument is not used.
                return CollectionViewFactoryArguments.Companion.createFromSectionArgs(this.arguments, this.model, this.position, this.collection);
            default:
                ViewModelFactory viewModelFactory2 = (ViewModelFactory) obj;
                // The same lambda in GenericNewsSectionViewModelFactory.
                return CollectionViewFactoryArguments.Companion.createFromSectionArgs(this.arguments, this.model, this.position, this.collection);
        }
    }
}
