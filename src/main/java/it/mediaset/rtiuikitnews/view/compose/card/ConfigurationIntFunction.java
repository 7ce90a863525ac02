package it.mediaset.rtiuikitnews.view.compose.card;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an orientation value read from $newsConfiguration; kind picks the centre, image or top
 * gallery reader.
 */
public final class ConfigurationIntFunction implements Function0 {
    // Selects the function the call is forwarded to.
    public final int kind;
    public final Configuration $newsConfiguration;

    public ConfigurationIntFunction(Configuration $newsConfiguration, int kind) {
        this.kind = kind;
        this.$newsConfiguration = $newsConfiguration;
    }

    @Override
    public final Object invoke() {
        int readOrientation;
        switch (this.kind) {
            case 0:
                readOrientation = GalleryCardExtKt$CGalleryCenter$2$1$1.invoke$lambda$0(this.$newsConfiguration);
                return Integer.valueOf(readOrientation);
            case 1:
                readOrientation = GalleryCardExtKt$CGalleryImage$1$1.invoke$lambda$1(this.$newsConfiguration);
                return Integer.valueOf(readOrientation);
            // Any kind other than 0 or 1 uses the top gallery reader.
            default:
                int orientation = GalleryCardExtKt$CGalleryTop$1$1.invoke$lambda$0(this.$newsConfiguration);
                return Integer.valueOf(orientation);
        }
    }
}
