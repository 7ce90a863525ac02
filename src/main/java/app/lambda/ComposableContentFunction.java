package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.IntSize;

import com.bumptech.glide.load.Transformation;

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface;
import it.mediaset.rtiuikitcore.model.graphql.item.TagItem;
import it.mediaset.rtiuikitcore.view.common.GlideImageBundle;
import it.mediaset.rtiuikitcore.view.common.GlideImageKt;
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoaderKt;
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitcore.view.common.imageloader.legacy.GlideLegacyLoaderKt;
import it.mediaset.rtiuikitcore.view.factory.composable.CAreaChildKt;
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderTagKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSimpleColorsBundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda for five targets chosen by kind; the generic fields leading, label,
 * bundle, style and callback hold different types per kind, so each branch casts them to what its
 * target expects.
 */
public final /* synthetic */ class ComposableContentFunction implements Function2 {
    public final /* synthetic */ Object bundle;
    public final /* synthetic */ Object callback;
    /**
     * changed and changedFlags are fixed at capture: the composable is called again with the
     * Composer given to invoke, changed (forced) and changedFlags; the Integer is not used.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Object label;
    public final /* synthetic */ Object leading;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object style;

    public /* synthetic */ ComposableContentFunction(Modifier modifier, Object leading, Object label, Object bundle, Object style, Object callback, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.leading = leading;
        this.label = label;
        this.bundle = bundle;
        this.style = style;
        this.callback = callback;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads leading as a List, label as FactoryHelper, bundle as area
                // arguments, style as model and callback as the section.
                List list = (List) this.leading;
                FactoryHelper factoryHelper = (FactoryHelper) this.label;
                AreaContainerViewFactoryArguments areaContainerViewFactoryArguments = (AreaContainerViewFactoryArguments) this.bundle;
                AreaContainerViewModel areaContainerViewModel = (AreaContainerViewModel) this.style;
                SectionInterface sectionInterface = (SectionInterface) this.callback;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Modifier modifier = this.modifier;
                int changed = this.changed;
                int flags = this.changedFlags;
                // The recompose lambda of the composables: the same call again with the captured flags.
                CAreaChildKt.CAreaChild(modifier, list, factoryHelper, areaContainerViewFactoryArguments, areaContainerViewModel, sectionInterface, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 share a layout: label is the String, style a Transformation,
                // callback a Function1; they differ only in the bundle type and target loader.
                String str = (String) this.label;
                GlideImageBundle glideImageBundle = (GlideImageBundle) this.bundle;
                Transformation transformation = (Transformation) this.style;
                Function1 function1 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Modifier modifier2 = this.modifier;
                Object leading2 = this.leading;
                int changed2 = this.changed;
                int flags2 = this.changedFlags;
                GlideImageKt.GlideImage(modifier2, leading2, str, glideImageBundle, transformation, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1), flags2);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) this.label;
                ImageLoaderBundle imageLoaderBundle = (ImageLoaderBundle) this.bundle;
                Transformation transformation2 = (Transformation) this.style;
                Function1 function12 = (Function1) this.callback;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Modifier modifier3 = this.modifier;
                Object leading3 = this.leading;
                int changed3 = this.changed;
                int flags3 = this.changedFlags;
                ImageLoaderKt.ImageLoader(modifier3, leading3, str2, imageLoaderBundle, transformation2, function12, composer3, RecomposeScopeImplKt.updateChangedFlags(changed3 | 1), flags3);
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) this.label;
                ImageLoaderBundle imageLoaderBundle2 = (ImageLoaderBundle) this.bundle;
                // Kind 3 matches kinds 1 and 2 except style holds an IntSize instead of a
                // Transformation.
                IntSize intSize = (IntSize) this.style;
                Function1 function13 = (Function1) this.callback;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                Modifier modifier4 = this.modifier;
                Object leading4 = this.leading;
                int changed4 = this.changed;
                int flags4 = this.changedFlags;
                // GlideLegacyLoader takes an IntSize? (a value class), so Kotlin mangles its JVM name: uikit-core
                // gives it @JvmName("GlideLegacyLoader") for this call.
                GlideLegacyLoaderKt.GlideLegacyLoader(modifier4, leading4, str3, imageLoaderBundle2, intSize, function13, composer4, RecomposeScopeImplKt.updateChangedFlags(changed4 | 1), flags4);
                return Unit.INSTANCE;
            // Every kind above 3 lands here, where leading is the String and label an
            // AnnotatedString, unlike the image kinds.
            default:
                String str4 = (String) this.leading;
                AnnotatedString annotatedString = (AnnotatedString) this.label;
                // bundle must be a TagItem array for this branch; a list or other type fails the
                // cast.
                TagItem[] tagItemArr = (TagItem[]) this.bundle;
                HeaderSimpleColorsBundle headerSimpleColorsBundle = (HeaderSimpleColorsBundle) this.style;
                Function1 function14 = (Function1) this.callback;
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                Modifier modifier5 = this.modifier;
                int changed5 = this.changed;
                int flags5 = this.changedFlags;
                CHeaderTagKt.CHeaderTag(modifier5, str4, annotatedString, tagItemArr, headerSimpleColorsBundle, function14, composer5, RecomposeScopeImplKt.updateChangedFlags(changed5 | 1), flags5);
                return Unit.INSTANCE;
        }
    }
}
