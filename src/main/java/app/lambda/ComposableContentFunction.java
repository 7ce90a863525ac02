/*
 * Dispatches the recompose call of one of five composables, chosen by kind: 0 CAreaChild, 1
 * GlideImage, 2 ImageLoader, 3 GlideLegacyLoader, and any other value CHeaderTag. The constructor
 * captures a modifier, five untyped slots and the two flag ints, and invoke casts each slot to the
 * type that kind's composable expects. The casts go unchecked until invoke runs, so a slot holding
 * the wrong type for its kind throws ClassCastException there. Every branch returns Unit.
 */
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

public final /* synthetic */ class ComposableContentFunction implements Function2 {
    /**
     * Third argument after the modifier: area container arguments, an image bundle, or the tag
     * array, depending on kind.
     */
    public final /* synthetic */ Object bundle;
    /**
     * Last argument before the composer: the section for kind 0, otherwise the callback function.
     */
    public final /* synthetic */ Object callback;
    /**
     * changed and changedFlags are fixed at capture: the composable is called again with the
     * Composer given to invoke, changed (forced) and changedFlags; the Integer is not used.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changedFlags;
    /**
     * Holds a FactoryHelper for kind 0, a description string for kinds 1 to 3, and an
     * AnnotatedString for the header tag.
     */
    public final /* synthetic */ Object label;
    /**
     * Second argument: a list for kind 0, the image source passed uncast for kinds 1 to 3, and a
     * String for the header tag.
     */
    public final /* synthetic */ Object leading;
    public final /* synthetic */ Modifier modifier;
    /**
     * Any value other than 0 to 3 falls to the CHeaderTag branch, so 4 and 99 behave alike.
     */
    public final /* synthetic */ int kind;
    /**
     * Holds the area container model for kind 0, a Transformation for kinds 1 and 2, an IntSize
     * for kind 3, and the colors bundle for the header tag.
     */
    public final /* synthetic */ Object style;

    /**
     * Takes kind last, but stores it first; field order has no effect because invoke reads only
     * stored values.
     */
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
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer argument reaches the composable; the flags always come from the
        // captured fields.
        switch (this.kind) {
            case 0:
                // The slot casts here are the only place each kind's layout is checked.
                List list = (List) this.leading;
                FactoryHelper factoryHelper = (FactoryHelper) this.label;
                AreaContainerViewFactoryArguments areaContainerViewFactoryArguments = (AreaContainerViewFactoryArguments) this.bundle;
                AreaContainerViewModel areaContainerViewModel = (AreaContainerViewModel) this.style;
                SectionInterface sectionInterface = (SectionInterface) this.callback;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The recompose lambda of the composables: the same call again with the captured flags.
                CAreaChildKt.CAreaChild(this.modifier, list, factoryHelper, areaContainerViewFactoryArguments, areaContainerViewModel, sectionInterface, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                // Unit is returned because the Function2 contract expects a result even though the
                // composable has none.
                return Unit.INSTANCE;
            case 1:
                String label = (String) this.label;
                GlideImageBundle glideImageBundle = (GlideImageBundle) this.bundle;
                Transformation transformation = (Transformation) this.style;
                Function1 onState = (Function1) this.callback;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                // The leading slot is passed uncast because GlideImage takes it as an arbitrary
                // model object.
                GlideImageKt.GlideImage(this.modifier, this.leading, label, glideImageBundle, transformation, onState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 2:
                String contentDescription = (String) this.label;
                ImageLoaderBundle imageLoaderBundle = (ImageLoaderBundle) this.bundle;
                Transformation transformation2 = (Transformation) this.style;
                Function1 onLoadCompleted = (Function1) this.callback;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                // Kinds 1 and 2 share the same slot layout and differ only in the bundle type and
                // the composable called.
                ImageLoaderKt.ImageLoader(this.modifier, this.leading, contentDescription, imageLoaderBundle, transformation2, onLoadCompleted, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            case 3:
                String legacyDescription = (String) this.label;
                ImageLoaderBundle imageLoaderBundle2 = (ImageLoaderBundle) this.bundle;
                // Kind 3 is the only branch that reads style as an IntSize instead of a
                // Transformation.
                IntSize intSize = (IntSize) this.style;
                Function1 onGlideCompleted = (Function1) this.callback;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                // GlideLegacyLoader takes an IntSize? (a value class), so Kotlin mangles its JVM name: uikit-core
                // gives it @JvmName("GlideLegacyLoader") for this call.
                GlideLegacyLoaderKt.GlideLegacyLoader(this.modifier, this.leading, legacyDescription, imageLoaderBundle2, intSize, onGlideCompleted, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                // In this branch leading is a String, whereas kinds 1 to 3 leave it uncast.
                String tagLabel = (String) this.leading;
                AnnotatedString annotatedString = (AnnotatedString) this.label;
                TagItem[] tagItemArr = (TagItem[]) this.bundle;
                HeaderSimpleColorsBundle headerSimpleColorsBundle = (HeaderSimpleColorsBundle) this.style;
                Function1 onClick = (Function1) this.callback;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = (Integer) changedArg;
                // OR with 1 sets the lowest changed bit, so with changed 4 the value passed to
                // updateChangedFlags is 5.
                CHeaderTagKt.CHeaderTag(this.modifier, tagLabel, annotatedString, tagItemArr, headerSimpleColorsBundle, onClick, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
