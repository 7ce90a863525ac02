/*
 * Callback that receives an int id and a ReadLaterEvent when a drag should start.
 */
package it.obvara.tgcom.ui.adapter.readlater.swipe;

import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;

public interface DragListener {

    void onStartDrag(int id, ReadLaterEvent event);
}
