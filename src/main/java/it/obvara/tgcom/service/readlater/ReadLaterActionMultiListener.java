/*
 * Receives the outcome of a batch read-later send; both methods get back the map that was passed
 * in.
 */
package it.obvara.tgcom.service.readlater;

import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;

import java.util.LinkedHashMap;

public interface ReadLaterActionMultiListener {
    void onListSendComplete(LinkedHashMap<String, ReadLaterEvent> items);
    void onListSendError(LinkedHashMap<String, ReadLaterEvent> items);
}
