/*
 * Fluent builder that gathers screen-view fields, turns them into a property map with create, and
 * sends that map with screen. Setters only store values. create passes them to
 * RTIAnalytics.createScreenProperties and adds codiceF, and screen forwards the stored map to
 * RTIAnalytics.screen. create must therefore run before screen, or a null map is sent.
 */
package it.mediaset.rtisdk.modules.analytics;

import android.text.TextUtils;
import android.util.Log;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.util.Map;

public class RTIAnalyticsBuilder {

    private final static String TAG = "RTIAnalyticsBuilder";

    public final static String LOGGATO = "loggato";
    public final static String NO_LOGGATO = "no-loggato";
    /**
     * Read once when the class initializes, so later changes to that config entry are not seen
     * here.
     */
    public final static String BRAND = (String) RTIConfig.configuration.get("rti.analytics.brand");

    private String sezione;
    private String sottosezione;
    private String titolo;
    private String tipologia;
    private RTIAnalytics.Refresh refresh;
    private String contentId;
    private String url;
    private String programma;
    private String puntata;
    private String userid;
    private String codiceF;
    private RTIAnalytics.Onair onair;
    /**
     * If left unset, both counts reach createScreenProperties as 0.
     */
    private int nomedia;
    private int totmedia;
    /**
     * Stays null unless setBrandOrConnect is called; the config fallback applies only through that
     * setter.
     */
    private String brand;
    private boolean logged;
    private Map<String, String> screenProperties;

    public RTIAnalyticsBuilder setSezione(String sezione) {
        this.sezione = sezione;
        return this;
    }

    public RTIAnalyticsBuilder setSottosezione(String sottosezione) {
        this.sottosezione = sottosezione;
        return this;
    }

    public RTIAnalyticsBuilder setTitolo(String titolo) {
        this.titolo = titolo;
        return this;
    }

    public RTIAnalyticsBuilder setTipologia(String tipologia) {
        this.tipologia = tipologia;
        return this;
    }

    public RTIAnalyticsBuilder setRefresh(RTIAnalytics.Refresh refresh) {
        this.refresh = refresh;
        return this;
    }

    public RTIAnalyticsBuilder setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public RTIAnalyticsBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RTIAnalyticsBuilder setProgramma(String programma) {
        this.programma = programma;
        return this;
    }

    public RTIAnalyticsBuilder setPuntata(String puntata) {
        this.puntata = puntata;
        return this;
    }

    public RTIAnalyticsBuilder setUserId(String userId) {
        this.userid = userId;
        return this;
    }

    public RTIAnalyticsBuilder setCodiceF(String codiceF) {
        this.codiceF = codiceF;
        return this;
    }

    public RTIAnalyticsBuilder setOnair(RTIAnalytics.Onair onair) {
        this.onair = onair;
        return this;
    }

    public RTIAnalyticsBuilder setBrandOrConnect(String brand) {

        // Null or empty input falls back to the configured BRAND; any other text is kept as given.
        this.brand = TextUtils.isEmpty(brand) ? BRAND : brand;
        return this;
    }

    public RTIAnalyticsBuilder setNomedia(int nomedia) {
        this.nomedia = nomedia;
        return this;
    }

    public RTIAnalyticsBuilder setTotMedia(int totmedia) {
        this.totmedia = totmedia;
        return this;
    }

    public RTIAnalyticsBuilder setLogged(boolean logged) {
        this.logged = logged;
        return this;
    }

    public RTIAnalyticsBuilder create() {
        Log.i(TAG, "create map screen");
        // The logged flag is sent as one of two strings, LOGGATO or NO_LOGGATO.
        this.screenProperties = RTIAnalytics.createScreenProperties(sezione, sottosezione, titolo, tipologia, refresh, contentId,
                url, programma, puntata, nomedia, onair, brand, logged ? LOGGATO : NO_LOGGATO, userid, totmedia);

        // Added after the map is built, so the key is present even when codiceF is null.
        screenProperties.put(KeyManager.CODICEF, codiceF);

        return this;
    }

    /**
     * Calling this again resends the same map; call create again after changing any setter.
     */
    public void screen() {
        RTIAnalytics.screen(null, screenProperties);
    }
}
