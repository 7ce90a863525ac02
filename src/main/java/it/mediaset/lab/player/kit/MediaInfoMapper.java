/*
 * Extracts one value from a MediaInfo, selected by kind.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Function;

/**
 * Maps a media info to one of its values; kind 1: its duration (0 when it has none), which the
 * continue-watch manager follows.
 */
public final class MediaInfoMapper implements Function {

    public final int kind;

    public MediaInfoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                Long duration = ((MediaInfo) o).duration;
                // Null becomes 0L because an RxJava 2 map may not emit null.
                return duration != null ? duration : 0L;
            }
            default:
                // Kinds other than 1 throw IllegalStateException.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
