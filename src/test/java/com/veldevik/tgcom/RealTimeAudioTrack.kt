/*
 * A Robolectric shadow that holds AudioTrack's reported playback head to what real elapsed time
 * allows. The field played counts the frames up to the last pause or flush. The field since marks
 * when the current running stretch began, and is -1 while paused.
 */
package com.veldevik.tgcom

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * What a device's audio output does and Robolectric's does not: it plays what it is given at its
 * sample rate (Robolectric's plays all of it at once, so a player's clock would run to the end
 * within a step). The playback head stops while paused and starts over on a flush.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var since = -1L

    /**
     * Example: at 44,100 Hz, 500 ms after play this gives played plus 22,050 frames.
     */
    private fun frames() = played + if (since < 0) 0 else (SystemClock.elapsedRealtime() - since) * track.sampleRate / 1000

    @Implementation
    override fun play() {
        super.play()
        since = SystemClock.elapsedRealtime()
    }

    @Implementation
    protected fun pause() {
        played = frames()
        since = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        // While running, the clock restarts at the flush; while paused, since stays -1.
        if (since >= 0) since = SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(), frames()).toInt()
}
