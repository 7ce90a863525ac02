package app.lambda;

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface;
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function1;

/**
 * Builds section view arguments from the captured arguments, model and section; kind 0 is the
 * core area child's lambda, any other kind the news area container factory's.
 */
public final /* synthetic */ class AreaContainerFactory implements Function1 {
    public final /* synthetic */ AreaContainerViewFactoryArguments arguments;
    public final /* synthetic */ int kind;
    public final /* synthetic */ AreaContainerViewModel model;
    public final /* synthetic */ SectionInterface section;

    public /* synthetic */ AreaContainerFactory(AreaContainerViewFactoryArguments areaContainerViewFactoryArguments, AreaContainerViewModel areaContainerViewModel, SectionInterface sectionInterface, int kind) {
        this.kind = kind;
        this.arguments = areaContainerViewFactoryArguments;
        this.model = areaContainerViewModel;
        this.section = sectionInterface;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The invoke argument must be a ViewModelFactory; both branches cast it the same
                // way.
                ViewModelFactory viewModelFactory = (ViewModelFactory) obj;
                // CAreaChild's viewFactoryArguments lambda: the factory argument is not used.
                return SectionViewFactoryArguments.Companion.createFromAreaContainerArgs(this.arguments, this.model, this.section);
            default:
                ViewModelFactory viewModelFactory2 = (ViewModelFactory) obj;
                // The same lambda in NewsDefaultAreaContainerModelFactory.getFlattenComposableContentListFlow.
                return SectionViewFactoryArguments.Companion.createFromAreaContainerArgs(this.arguments, this.model, this.section);
        }
    }
}
