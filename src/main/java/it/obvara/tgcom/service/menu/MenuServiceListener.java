/*
 * Callbacks of MenuService: the built menu items, or a numeric error code.
 */
package it.obvara.tgcom.service.menu;

import it.mediaset.rtisdk.view.menu.model.AppMenuItem;

import java.util.List;

public interface MenuServiceListener {

    public void onDataError( int error );

    public void onDataReady(final List<AppMenuItem> list);
}
