/*
 * Receives the read-later list as a string-keyed event map, or an error.
 */
package it.obvara.tgcom.service.readlater;

import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;

import java.util.LinkedHashMap;

public interface ReadLaterContentListener {
    void onContentListReceived(LinkedHashMap<String, ReadLaterEvent> items);
    void onContentListError();
}
