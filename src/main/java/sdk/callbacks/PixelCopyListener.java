/*
 * Receives the result code of a PixelCopy request and hands it, with the target bitmap and
 * callback, to one of two static P7.a overloads. The constructor used fixes kind and the type
 * stored in source. The switch casts source back to the type that constructor stored.
 */
package sdk.callbacks;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.SurfaceView;

import androidx.core.util.Pair;

import com.solraren.android.sdk.N7;
import com.solraren.android.sdk.P7;
import com.solraren.android.sdk.Q7;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final N7.a_2 callback;
    // 0 when copying from a SurfaceView, 1 when copying for a Pair source.
    public final int kind;
    public final Bitmap bitmap;
    /**
     * Holds either a SurfaceView or a Pair, and only kind tells which.
     */
    public final Object source;
    public final P7 owner;

    public PixelCopyListener(P7 owner, SurfaceView surfaceView, Bitmap bitmap, N7.a_2 callback) {
        this.kind = 0;
        this.owner = owner;
        this.source = surfaceView;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        switch (this.kind) {
            case 0:
                P7.a(this.owner, (SurfaceView) this.source, this.bitmap, this.callback, copyResult);
                break;
            default:
                P7.a(this.owner, this.bitmap, (Pair) this.source, this.callback, copyResult);
                break;
        }
    }

    public PixelCopyListener(P7 owner, Bitmap bitmap, Pair pair, Q7 callback) {
        this.kind = 1;
        this.owner = owner;
        this.bitmap = bitmap;
        this.source = pair;
        this.callback = callback;
    }
}
