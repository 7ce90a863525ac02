/*
 * Base for ad request results, carrying one payload string.
 */
package it.mediaset.lab.player.kit;

/*package*/  abstract class AdRequestResult {

    public final String payload;


    public AdRequestResult(String payload) {
        this.payload = payload;
    }
}
