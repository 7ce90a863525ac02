package it.mediaset.lab.sdk;

import io.reactivex.Single;

import java.lang.reflect.Type;

/**
 * This interface has to be implemented to provide a client to library
 */
public interface NowNextHandler {

    /**
     * This is a SINGLE that can provide info about the channel
     */
    Single getNowNext(String channelId, Type typeToken);
}
