/*
 * Produces one of eight lazily built messages about an image's load or flow events. classId
 * chooses the IImageExtKt formatter, which receives the stored image. Nothing is formatted until
 * invoke runs.
 */
package it.mediaset.rtiuikitcore.utils.graph;

import it.mediaset.rtiuikitcore.model.graphql.other.IImage;

import kotlin.jvm.functions.Function0;

public final class ImageResultSupplier implements Function0 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final IImage image;

    public ImageResultSupplier(IImage iImage, int classId) {
        this.classId = classId;
        this.image = iImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 6 each select one specific bitmap or drawable event. Id 7, and any id outside 0
        // to 6 including negatives, yields the drawable-ready message.
        switch (this.classId) {
            case 0:
                return IImageExtKt.bitmapFlowClosedMessage(this.image);
            case 1:
                return IImageExtKt.drawableFlowClosedMessage(this.image);
            case 2:
                return IImageExtKt.bitmapLoadFailedMessage(this.image);
            case 3:
                return IImageExtKt.bitmapLoadClearedMessage(this.image);
            case 4:
                return IImageExtKt.bitmapReadyMessage(this.image);
            case 5:
                return IImageExtKt.drawableLoadClearedMessage(this.image);
            case 6:
                return IImageExtKt.drawableLoadFailedMessage(this.image);
            default:
                return IImageExtKt.drawableReadyMessage(this.image);
        }
    }
}
