package it.obvara.tgcom.publisher;

/**
 *  Interface per gestire riposta di caricamento dell'AdView o dell'Interstitial
 */
public interface PublisherDfpListener {

    /**
     * Evento triggerato se il caricamento non va a buon fine
     * @param msg On FAILED Ad loading this String contains the error
     */
    void onError(String msg);

    /**
     * Evento triggerato dall'avvenuto caricamento
     */
    void onLoadAd();

    /**
     * Evento triggerato dalla chiusura della dialog per l'apertura di un'annuncio
     */
    void onClosedAd();

    /**
     * Evento triggerato da un inteazione utente che apre l'app esterna - ex app di chiamata
     */
    void onLeftApp();
}
