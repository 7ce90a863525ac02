/*
 * Shared tooltip state: the context used to inflate it, a PublishSubject carrying its CTA events,
 * the current tooltip view and its owning skin.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

class TooltipWithCtaViewHelper {

    public final Context context;
    public final PublishSubject<Object> events;

    public TooltipWithCtaView tooltipView;
    public RTILabRestartSkinView owner;

    public TooltipWithCtaViewHelper(Context context) {
        this.context = context;
        events = PublishSubject.create();
    }
}
