/*
 * Defers one of two computations on a stored object until invoke. Id 0 treats the source as an
 * Exception and returns its stack-trace string. Other ids treat it as an ImageModelLoader and
 * build its headers.
 */
package it.mediaset.rtiuikitcore.utils.glide;

import kotlin.jvm.functions.Function0;

public final class ModelLoaderSupplier implements Function0 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Object source;

    public ModelLoaderSupplier(Object source, int classId) {
        this.classId = classId;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The source type must match the id, because each branch casts it directly and a mismatch
        // throws ClassCastException.
        switch (this.classId) {
            case 0:
                return GlideExtKt.stackTraceString((Exception) this.source);
            default:
                return ImageModelLoader.buildHeaders((ImageModelLoader) this.source);
        }
    }
}
