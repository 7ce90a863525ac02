/*
 * Wraps one of three composable calls (a tag, a pagination header or the comments container) as a
 * Kotlin two-argument function that can be passed around and invoked later. Each constructor fixes
 * kind and fills the generic slots first to sixth in its own order. invoke reads kind, casts the
 * slots back to their types and calls the matching function, passing the Composer it receives as
 * its first argument. The slots are final and set only in constructors, so an instance replays the
 * same call with the same arguments every time. Only the default branch uses the second invoke
 * argument.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.CommentsInfo;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderPaginationKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderPaginationColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Kinds 0 to 2 return Unit.INSTANCE; any other kind returns whatever composeWithSchemaRecomposed
 * returns.
 */
public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Picks the branch in invoke: 0 is the tag, 1 the pagination header, 2 the Flow-based comments
     * container, and any other value the ColorSchema variant. Only the third constructor lets a
     * caller choose the value.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * What the slots from first to sixth mean depends on the constructor that filled them, so each
     * cast in invoke is valid only for the kind that constructor assigned.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Function0 onClick;
    /**
     * firstInt goes through updateChangedFlags before it reaches the target, except in the default
     * branch, which gets it raw; secondInt is forwarded unchanged as the final int argument.
     */
    public final int firstInt;
    public final int secondInt;

    @Override
    public final Object invoke(Object firstArg,Object secondArg) {
        // A slot holding the wrong runtime type throws ClassCastException here. For example, a
        // kind 2 instance whose second slot holds a ColorSchema fails on the Flow cast.
        switch (this.kind) {
            case 0: {


                // The slots map straight onto CTag's parameters in the order the kind 0
                // constructor stored them: colors, text, the two Integers, the style, then the
                // dimensions.
                TagExtKt.CTag(
                        this.modifier,
                        (TagColorsBundle) this.first,
                        (String) this.second,
                        (Integer) this.third,
                        (Integer) this.fourth,
                        (TextStyle) this.fifth,
                        (TagDimensionsBundle) this.sixth,
                        this.onClick,
                        (Composer) firstArg,
                        RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1),
                        this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {


                // The pagination constructor stores its first text in second and its second text
                // in first, so second is passed before first here to restore the caller's order.
                // Changing only one of the two sites would swap the strings.
                CHeaderPaginationKt.CHeaderPagination(
                        this.modifier,
                        (String) this.second,
                        (String) this.first,
                        (HeaderPaginationColorsBundle) this.third,
                        (String) this.fourth,
                        (String) this.fifth,
                        this.onClick,
                        (Function0) this.sixth,
                        (Composer) firstArg,
                        RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1),
                        this.secondInt);
                return Unit.INSTANCE;
            }
            case 2: {


                // Kinds 2 and 3 share one constructor and one slot layout; only the type held in
                // second differs, a Flow here and a ColorSchema in the default branch.
                // The comments container takes no default arguments, so secondInt is not passed.
                CommentsExtKt.Compose(
                        (CommentsContainerViewModel) this.first,
                        this.modifier,
                        (Flow) this.second,
                        (CommentsInfo) this.third,
                        this.onClick,
                        (Function1) this.fourth,
                        (Function0) this.fifth,
                        (Function1) this.sixth,
                        (Composer) firstArg,
                        RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1));
                return Unit.INSTANCE;
            }
            // Reached for kind 3 and also for any value other than 0, 1 or 2 given to the third
            // constructor.
            default: {


                // Unlike the other branches, this one hands the raw firstInt, secondInt and the
                // Integer second argument to the callee and returns the callee's result.
                return CommentsExtKt.composeWithSchemaRecomposed(
                        (CommentsContainerViewModel) this.first,
                        this.modifier,
                        (ColorSchema) this.second,
                        (CommentsInfo) this.third,
                        this.onClick,
                        (Function1) this.fourth,
                        (Function0) this.fifth,
                        (Function1) this.sixth,
                        this.firstInt,
                        this.secondInt,
                        (Composer) firstArg,
                        (Integer) secondArg);
            }
        }
    }

    /**
     * Fixes kind 0. Each argument lands in the slot CTag reads at the same position.
     */
    public ComposeLambdaWrapper(
            Modifier modifier,
            TagColorsBundle tagColorsBundle,
            String text,
            Integer firstNumber,
            Integer secondNumber,
            TextStyle textStyle,
            TagDimensionsBundle tagDimensionsBundle,
            Function0 onClick,
            int firstInt,
            int secondInt) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = tagColorsBundle;
        this.second = text;
        this.third = firstNumber;
        this.fourth = secondNumber;
        this.fifth = textStyle;
        this.sixth = tagDimensionsBundle;
        this.onClick = onClick;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes kind 1. firstText goes into second and secondText into first, which the kind 1 branch
     * of invoke undoes.
     */
    public ComposeLambdaWrapper(
            Modifier modifier,
            String firstText,
            String secondText,
            HeaderPaginationColorsBundle headerPaginationColorsBundle,
            String thirdText,
            String fourthText,
            Function0 onClick,
            Function0 secondAction,
            int firstInt,
            int secondInt) {
        this.kind = 1;
        this.modifier = modifier;
        this.second = firstText;
        this.first = secondText;
        this.third = headerPaginationColorsBundle;
        this.fourth = thirdText;
        this.fifth = fourthText;
        this.onClick = onClick;
        this.sixth = secondAction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Shared by kinds 2 and 3. source must be a Flow when kind is 2 and a ColorSchema otherwise,
     * because invoke casts it that way.
     */
    public ComposeLambdaWrapper(
            CommentsContainerViewModel commentsContainerViewModel,
            Modifier modifier,
            Object source,
            CommentsInfo commentsInfo,
            Function0 onClick,
            Function1 firstCallback,
            Function0 action,
            Function1 secondCallback,
            int firstInt,
            int secondInt,
            int kind) {
        this.kind = kind;
        this.first = commentsContainerViewModel;
        this.modifier = modifier;
        this.second = source;
        this.third = commentsInfo;
        this.onClick = onClick;
        this.fourth = firstCallback;
        this.fifth = action;
        this.sixth = secondCallback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
