/*
 * Wraps a close callback for an image flow. invoke hands the stored producer scope and image to
 * IImageExtKt and returns Unit. Id 0 goes to the bitmap-flow handler and any other id goes to the
 * drawable-flow handler.
 */
package it.mediaset.rtiuikitcore.utils.graph;

import it.mediaset.rtiuikitcore.model.graphql.other.IImage;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;

public final class ImageProducerTask implements Function0 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final IImage image;
    public final ProducerScope scope;

    public ImageProducerTask(ProducerScope producerScope, IImage iImage, int classId) {
        this.classId = classId;
        this.image = iImage;
        this.scope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The scope and image are fixed at construction, so repeated invocations act on the same
        // producer and image.
        switch (this.classId) {
            case 0:
                IImageExtKt.onBitmapFlowClosed(this.scope, this.image);
                return kotlin.Unit.INSTANCE;
            default:
                IImageExtKt.onDrawableFlowClosed(this.scope, this.image);
                return kotlin.Unit.INSTANCE;
        }
    }
}
