/*
 * Called by MessageService with a message that passed every display check.
 */
package it.obvara.tgcom.service.message;

import it.obvara.tgcom.ui.model.AppMessage;

public interface MessageServiceListener {

    public void onUpdateRequired(final AppMessage appMessage );

}
