/*
 * Callbacks of SectionService: the built section items or a numeric error code.
 */
package it.obvara.tgcom.service.menu;

import it.obvara.tgcom.ui.model.AppSectionItem;

import java.util.List;

public interface SectionServiceListener {

    public void onDataError(int error );

    public void onDataReady(final List<AppSectionItem> list);
}
