/*
 * A widget exposes its Android view; performAction fails unless an implementation overrides the
 * default.
 */
package it.mediaset.lab.widget.kit;

import android.view.View;

import io.reactivex.Completable;

public interface WidgetImplView {

    View getView();

    default Completable performAction(WidgetAction actionType) {
        return Completable.error(new Throwable("This WidgetView cannot perform such an action"));
    }

}
