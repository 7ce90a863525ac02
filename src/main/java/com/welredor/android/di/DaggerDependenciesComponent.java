/*
 * Groups a Builder class and DependenciesComponentImpl, the implementation of
 * DependenciesComponent, as nested types of this Dagger component.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerDependenciesComponent {
    public static final class Builder {}

    public static final class DependenciesComponentImpl implements DependenciesComponent {}
}
