/*
 * Reacts to each new Allocation buffer while flag h is false by taking in the latest frame through
 * ioReceive and then passing Unit to c together with g.
 */
package dev.chrisbanes.haze;

import android.renderscript.Allocation;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelsKt;

/** Listener to propagate Allocation 'onBufferAvailable' callbacks back to the trigger channel. */
public final class h implements Allocation.OnBufferAvailableListener {
    public final RenderScriptContext a;

    public h(RenderScriptContext context) {
        this.a = context;
    }

    @Override
    public final void onBufferAvailable(Allocation allocation) {
        RenderScriptContext context = this.a;
        // While h is true the buffer is left unreceived and nothing is passed on.
        if (!context.h) {
            allocation.ioReceive();
            ChannelsKt.c(context.g, Unit.INSTANCE);
        }
    }
}
