/*
 * Receives the outcome of one read-later send: completed or error.
 */
package it.obvara.tgcom.service.readlater;

public interface ReadLaterActionListener {
    void onSendCompleted();
    void onSendError();
}
