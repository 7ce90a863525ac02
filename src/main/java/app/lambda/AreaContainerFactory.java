package app.lambda;

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface;
import it.mediaset.rtiuikitcore.view.factory.composable.CAreaChildKt;
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.areacontainer.NewsDefaultAreaContainerModelFactory;

import kotlin.jvm.functions.Function1;

/**
 * Builds section view arguments from the captured arguments, model and section; kind 0 uses the
 * core area child builder, any other kind the news area container factory.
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
                SectionInterface sectionInterface = this.section;
                // The invoke argument must be a ViewModelFactory; both branches cast it the same
                // way.
                ViewModelFactory viewModelFactory = (ViewModelFactory) obj;
                return CAreaChildKt.createSectionViewArguments(this.arguments, this.model, sectionInterface, viewModelFactory);
            default:
                SectionInterface sectionInterface2 = this.section;
                ViewModelFactory viewModelFactory2 = (ViewModelFactory) obj;
                // Same inputs as kind 0, so swapping kind changes only which implementation builds
                // the result.
                return NewsDefaultAreaContainerModelFactory.createSectionViewArguments(this.arguments, this.model, sectionInterface2, viewModelFactory2);
        }
    }
}
