/*
 * Receives clicks on ITEM rows of either menu list, with position and item.
 */
package it.mediaset.rtisdk.view.menu;

import it.mediaset.rtisdk.view.menu.model.AppMenuItem;

public interface OnClickMenuListener {

    void onClickMenuListener(int position, AppMenuItem item);
}
