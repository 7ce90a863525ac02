package it.mediaset.lab.widget.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;

public final class EventDispatcher2 implements Consumer {
    public final Object it;
    public final int branch;

    public EventDispatcher2(Object it, int branch) {
        this.branch = branch;
        this.it = it;
    }

    @Override
    public void accept(Object o) {
        switch (branch) {
            case 0 :
                ((PublishSubject<WidgetInternalEvent>) it).onNext((WidgetInternalEvent) o);
                break;
            default:
                ((WidgetInternalWebView) it).reload();
        }
    }
}
