/*
 * Stateless Runnable whose run only throws, since throw null raises NullPointerException.
 */
package com.velnodex.android.hls.analytic;

final class SessionLivePause$2 implements Runnable
{
    @Override
    public final void run()
    {
        throw null;
    }
}
