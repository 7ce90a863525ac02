package it.mediaset.lab.sdk;

import io.reactivex.Single;

import okhttp3.Request;

/**
 * This interface has to be implemented to provide a client to library
 */
public interface MediaSourceHandler {

    /**
     * this is a SINGLE that can return the video PlayBack
     */
    Single playbackCheck(String ctsClient, String contentId,
                         String pageCode,
                         String userAgent,
                         String ip,
                         String deviceClass,
                         Boolean adv,
                         String token);

    /**
     * SINGLE can return a smil
     */
    Single getSmil(Request request);
}
