// Stand-in for com.google.firebase.abt.component.AbtRegistrar (firebase-abt is not served). a(container)
// is the registrar's own (obfuscated) factory that builds the AbtComponent.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    public static AbtComponent a(ComponentContainer container) {
        return new AbtComponent(container == null ? null : container.get(Context.class));
    }

    @Override
    public List<Component<?>> getComponents() {
        // Empty here, so nothing registers an AbtComponent, unlike the library's registrar, which
        // provides one.
        return Collections.emptyList();
    }
}
