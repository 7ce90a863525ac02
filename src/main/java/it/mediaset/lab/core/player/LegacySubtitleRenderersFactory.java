/*
 * Renderers factory for a Media3 player that keeps the default renderers for every track type
 * except text, where it supplies its own TextRenderer.
 */
package it.mediaset.lab.core.player;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;

import java.util.ArrayList;

/**
 * A renderer factory that adds only one text renderer, with legacy subtitle decoding on.
 */
class LegacySubtitleRenderersFactory extends DefaultRenderersFactory {

    /**
     * @param context A {@link Context}.
     */
    public LegacySubtitleRenderersFactory(Context context) {
        super(context);
    }

    @Override
    protected final void buildTextRenderers(Context context, TextOutput textOutput, Looper outputLooper,
                                            int extensionRendererMode, ArrayList<Renderer> outParam) {
        // The default text renderers are never built because super is not called. This is
        // therefore the only text renderer, and extensionRendererMode has no effect here.
        TextRenderer r = new TextRenderer(textOutput, outputLooper);
        // Sideloaded SRT and WebVTT subtitles are decoded while rendering.
        r.experimentalSetLegacyDecodingEnabled(true);
        outParam.add(r);
    }
}
