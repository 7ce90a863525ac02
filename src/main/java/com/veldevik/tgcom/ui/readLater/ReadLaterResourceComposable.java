/*
 * Serves as a Compose recompose callback that re-runs the fragment's read-later list for the
 * resource captured at construction, using the stored modifier and the composer passed to invoke.
 */
package com.veldevik.tgcom.ui.readLater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.veldevik.tgcom.utils.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Recomposes the read-later list for the given resource.
 */
public final class ReadLaterResourceComposable implements Function2 {
    public final ReadLaterFragment fragment;
    public final Modifier modifier;
    public final Resource resource;

    public ReadLaterResourceComposable(ReadLaterFragment fragment, Modifier modifier, Resource resource, int flags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        KProperty[] delegatedProperties = ReadLaterFragment.$$delegatedProperties;
        // Derived from the constant 7 alone; the second invoke argument is not read, so each
        // recomposition passes the same mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        this.fragment.ReadLaterLazyList(modifier, this.resource, composer, changed);
        return Unit.INSTANCE;
    }
}
