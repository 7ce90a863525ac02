/*
 * Wraps an arbitrary event object in a value type; since the property is not nullable, AutoValue
 * rejects a null event.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UnknownScreenSetEvent extends ScreenSetEvent {

    static UnknownScreenSetEvent create(Object event) {
        return new AutoValue_UnknownScreenSetEvent(event);
    }

    abstract Object event();

}
