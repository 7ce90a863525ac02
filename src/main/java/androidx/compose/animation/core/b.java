/*
 * Sends the captured value to the captured channel via n each time it is invoked, then returns
 * Unit.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class b implements Function0 {

    public final Object b;
    public final Channel a;

    public b(Channel channel, Object value) {
        this.a = channel;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        SpringSpec defaultSpring = AnimateAsStateKt.a;
        this.a.n(this.b);
        return Unit.INSTANCE;
    }
}
