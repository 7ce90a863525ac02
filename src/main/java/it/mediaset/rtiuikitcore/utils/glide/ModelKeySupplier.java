/*
 * Builds a log message for a URL lazily, as a zero-argument function, so the text is produced only
 * when invoke is called. classId picks the ImageModelLoader or the URLModelLoader formatter.
 */
package it.mediaset.rtiuikitcore.utils.glide;

import kotlin.jvm.functions.Function0;

public final class ModelKeySupplier implements Function0 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final String url;

    public ModelKeySupplier(String url, int classId) {
        this.classId = classId;
        this.url = url;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 uses ImageModelLoader and any other id uses URLModelLoader.
        switch (this.classId) {
            case 0:
                return ImageModelLoader.urlLogMessage(this.url);
            default:
                return URLModelLoader.urlLogMessage(this.url);
        }
    }
}
