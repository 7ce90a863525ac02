package it.obvara.tgcom.service.readlater;

/**
 * Outcome of the external token request.
 */
public interface ReadLaterServiceListener {
    void onBigDataTokenReceived(String token);
    void onBigDataTokenError();
}
