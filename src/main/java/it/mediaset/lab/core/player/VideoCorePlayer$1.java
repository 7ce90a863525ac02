package it.mediaset.lab.core.player;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;

import java.util.ArrayList;

/**
 * A renderer factory that adds only one text renderer, with its flag K set.
 */
class VideoCorePlayer$1 extends DefaultRenderersFactory {

    /**
     * @param context A {@link Context}.
     */
    public VideoCorePlayer$1(Context context) {
        super(context);
    }

    @Override
    public final void c(TextOutput textOutput, Looper outputLooper, ArrayList outParam) {
        TextRenderer r = new TextRenderer(textOutput, outputLooper);
        r.K = true;
        outParam.add(r);
    }
}
