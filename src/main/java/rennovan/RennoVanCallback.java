/*
 * Binds a RennoVan card to a one-argument callback: kind 0 passes the argument as a View to
 * attachScrollableView, and any other kind passes it as a Throwable to logLoadError.
 */
package rennovan;

import android.view.View;

import it.mediaset.rtiuikitcore.view.concrete.card.RennoVan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RennoVanCallback implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RennoVan card;

    public /* synthetic */ RennoVanCallback(RennoVan rennoVan, int kind) {
        this.kind = kind;
        this.card = rennoVan;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Each branch returns Unit to satisfy Function1.
                RennoVan.attachScrollableView(this.card, (View) obj);
                return Unit.INSTANCE;
            default:
                RennoVan.logLoadError(this.card, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
