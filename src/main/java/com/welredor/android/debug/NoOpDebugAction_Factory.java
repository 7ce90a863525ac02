/*
 * Dagger factory for NoOpDebugAction, which has no dependencies. create returns a single shared
 * factory held in a lazily loaded holder, while each get call constructs a new NoOpDebugAction.
 */
package com.welredor.android.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class NoOpDebugAction_Factory implements Factory<NoOpDebugAction> {
    public static NoOpDebugAction_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public NoOpDebugAction get() {
        return new NoOpDebugAction();
    }

    public static final class InstanceHolder {
        public static final NoOpDebugAction_Factory INSTANCE = new NoOpDebugAction_Factory();
    }
}
