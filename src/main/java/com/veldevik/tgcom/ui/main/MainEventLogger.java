/*
 * Produces log messages for captured UI events on demand. classId decides how the event object is
 * read: as a share target, as a GalleryFullscreenEvent, or as a FavoriteEvent.
 */
package com.veldevik.tgcom.ui.main;

import com.veldevik.tgcom.vo.FavoriteEvent;
import com.veldevik.tgcom.vo.GalleryFullscreenEvent;

import kotlin.jvm.functions.Function0;

public final class MainEventLogger implements Function0 {
    public final int classId;
    public final Object event;

    public MainEventLogger(Object event, int classId) {
        this.classId = classId;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.event;
        switch (this.classId) {
            case 0: {
                return "ACTION_SHARE shareUrl: " + obj + ".shareUrl";
            }
            case 1: {
                String title = ((GalleryFullscreenEvent) obj).getGalleryCard().getTitle();
                // A missing gallery title is logged as an empty string, giving "GALLERY_FULLSCREEN
                // title: ".
                if (title == null) {
                    title = "";
                }
                return "GALLERY_FULLSCREEN title: ".concat(title);
            }
            default: {
                // Any classId other than 0 or 1 requires a FavoriteEvent, and any other type makes
                // the cast throw.
                FavoriteEvent favoriteEvent = (FavoriteEvent) obj;
                return favoriteEvent.getAction() + " serviceId: " + favoriteEvent.getServiceId();
            }
        }
    }
}
