/*
 * Layout callback that receives LayoutCoordinates and hands them to one of three positioning
 * helpers. Each helper also gets a captured Density and two MutableState holders. The parameter
 * variable is reused for the helper's result, which invoke returns.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutLambda implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState state;
    public final MutableState offsetState;

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                value = NewsBoxExtKt.onCenterPositioned(this.density, this.state, this.offsetState, (LayoutCoordinates) value);
                break;
            case 1:
                value = NewsBoxExtKt.onEdgePositioned(this.density, this.state, this.offsetState, (LayoutCoordinates) value);
                break;
            // Kinds other than 0 and 1 go to storeLogoWidth.
            default:
                value = OpeningStandardExtKt.storeLogoWidth(this.density, this.state, this.offsetState, (LayoutCoordinates) value);
                break;
        }
        return value;
    }

    public DensityLayoutLambda(Density density, MutableState mutableState, MutableState offsetState, int kind) {
        this.kind = kind;
        this.density = density;
        this.state = mutableState;
        this.offsetState = offsetState;
    }
}
