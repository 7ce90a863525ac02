/*
 * Rx Consumer that routes by branch: branch 0 pushes a WidgetInternalEvent into a PublishSubject
 * target, and any other branch reloads a WidgetInternalWebView target and ignores the value.
 */
package it.mediaset.lab.widget.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;

public final class WidgetEventDispatcher implements Consumer {
    public final Object target;
    public final int branch;

    public WidgetEventDispatcher(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // The target is cast to the type its branch expects, so a mismatched pair fails with
        // ClassCastException.
        switch (branch) {
            case 0 :
                ((PublishSubject<WidgetInternalEvent>) target).onNext((WidgetInternalEvent) o);
                break;
            default:
                ((WidgetInternalWebView) target).reload();
        }
    }
}
