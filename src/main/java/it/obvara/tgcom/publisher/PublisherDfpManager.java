package it.obvara.tgcom.publisher;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Classe singleton di accesso alle api di DFP per il rendering delle banner
 * <p>
 * <p>
 * - Per configurare la componente del targeting - mediareach - richiamere:
 * {@link #getDFPBanner(String, Map, AdSize...)}
 * <p>
 * - Per il late loading usare:
 * {@link #getDFPBanner(String, AdSize...)}
 * <p>
 * - Per gestire l'interstitial usare:
 * {@link #getDFPInterstitial(String)}
 */

public class PublisherDfpManager {

    private static final String TAG = "PublisherDfpManager";

    private static final String TEST_DEVICE_ID_ONE = "A99127C2691F461EBD413F4B2DD7E401";
    private static final String TEST_DEVICE_ID_TWO = "DA7FCBED4C9CD8E6019DF63F1CB3991E";


    public static final String GENDER = "gender";
    public static final String BITHDAY = "bithday";

    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";




    private static PublisherDfpManager instance;

    private PublisherInterstitialAd mPublisherInterstitialAd;


    private Context mContext;
    private boolean isDebugMode = false;
    private boolean isInizialized = false;


    private PublisherDfpListener mListener;


    private PublisherDfpManager() {

    }

    public static PublisherDfpManager getInstance() {
        if (instance == null) {
            instance = new PublisherDfpManager();
        }

        return instance;
    }


    /**
     * Stores the context used to build ad views; call it before any banner or interstitial
     * request.
     */
    public void init(Context context) {
        isInizialized = true;
        this.mContext = context;
    }


    /**
     * Costruttore per il calcolo di una adView in base ai parametri di configurazione passati
     *
     * @param adUnit String - adUnit to identify AdView in interstitial mode
     * @param sizes  AdSize... - Dimensioni attese
     * @return AdView configurata
     */
    public PublisherAdView getDFPBanner(String adUnit, AdSize... sizes) {
        return getDFPBanner(adUnit, null, sizes);
    }

    /**
     * Costruttore per il calcolo di una adView in base ai parametri di configurazione passati
     *
     * @param adUnit            String - adUnit to identify AdView in interstitial mode
     * @param excludedCategorys List<String> - insert the list of all excluded custom target
     * @param sizes             AdSize... - Dimensioni attese
     * @return AdView configurata
     */
    public PublisherAdView getDFPBanner(String adUnit, Map<String, String> customtarget, ArrayList<String> excludedCategorys, AdSize... sizes) {
        if (!isInizialized) {
            throw new IllegalStateException(TAG + " not inizialized");
        }

        // An empty ad unit throws, while the interstitial path only reports the problem to the
        // listener.
        if (TextUtils.isEmpty(adUnit)) {

            throw new IllegalArgumentException(TAG + " mpt is missing");
        }

        PublisherAdView mPublisherAdView = new PublisherAdView(mContext);
        // A banner with no sizes passed still calls setAdSizes with an empty array.
        mPublisherAdView.setAdSizes(sizes);
        mPublisherAdView.setAdUnitId(adUnit);


        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();


        // The advertising id is sent as custom targeting on every request.
        builder.addCustomTargeting("device_id", RTIAnalytics.getAdvertisingId());
        builder.setContentUrl("https://www.newsportal.example");

        if (isDebugMode) {
            builder.addTestDevice(TEST_DEVICE_ID_ONE);
            builder.addTestDevice(TEST_DEVICE_ID_TWO);

            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }


        // Entries with a null value are removed from the caller's map itself, so the caller sees
        // the change.
        if (customtarget != null) {
            Iterator<Map.Entry<String, String>> iterator = customtarget.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();


                if (entry.getValue() == null) {
                    iterator.remove();
                } else {

                    String key = entry.getKey();
                    String value = entry.getValue();

                    // Gender and birthday keys become request fields; every other key is sent as
                    // custom targeting.
                    switch (key) {
                        case GENDER:

                            if (value.equals(GENDER_FEMALE)) {
                                builder.setGender(PublisherAdRequest.GENDER_FEMALE);
                            } else if (value.equals(GENDER_MALE)) {
                                builder.setGender(PublisherAdRequest.GENDER_MALE);
                            } else {
                                // Any gender value other than "male" or "female" is sent as
                                // unknown.
                                builder.setGender(PublisherAdRequest.GENDER_UNKNOWN);
                            }

                            break;

                        case BITHDAY:
                            // A birthday that does not match dd-MM-yyyy throws and aborts the
                            // whole banner request.
                            builder.setBirthday(getBirthdayDate(value));
                            break;


                        default:
                            builder.addCustomTargeting(key, value);
                            break;
                    }
                }


            }


        }

        // Each excluded category is added in the order given.
        if (null != excludedCategorys) {

            for (String excludCat : excludedCategorys) {
                builder.addCategoryExclusion(excludCat);
            }
        }


        // Set an AdListener.
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                if (mListener != null) {
                    mListener.onClosedAd();
                    Log.i(TAG, "onAdClosed");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                if (mListener != null) {
                    mListener.onError(PublisherDFPError.getError(errorCode));
                }
                // The failure is logged even when no listener is set.
                Log.w(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                if (mListener != null) {
                    mListener.onLeftApp();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (mListener != null) {
                    mListener.onLoadAd();
                }
            }
        });

        mPublisherAdView.loadAd(builder.build());

        //return ad view
        return mPublisherAdView;
    }


    /**
     * Costruttore per il calcolo di una adView in base ai parametri di configurazione passati
     *
     * @param adUnit      String - adUnit to identify AdView in interstitial mode
     * @param customParam Map<String, String> - Set custom param to PublisherAdRequest builder
     * @param sizes       AdSize... - Dimensioni attese
     * @return AdView configurata
     */
    public PublisherAdView getDFPBanner(String adUnit, Map<String, String> customParam, AdSize... sizes) {
        return getDFPBanner(adUnit, customParam, null, sizes);
    }

    /**
     * Method helper for date parser
     *
     * @param date dd-MM-yyyy
     * @return parsed date, or null if date is null
     */
    private Date getBirthdayDate(String date) {

        //Test Bithday data
        if (date == null) {
            Log.w(TAG, "Data is null");
            return null;
        }


        // Parsing is lenient by default, so values like 32-13-2000 roll over into a later date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            // The parse error is thrown as an unchecked exception, so callers are not forced to
            // catch it.
            throw new IllegalArgumentException(TAG + "Set Date like " + "dd-MM-yyyy");
        }


    }

    /**
     * Loads an interstitial for the given ad unit
     *
     * @param mpt -  Mpt value to identify adunitId
     *
     */

    public void getDFPInterstitial(String mpt) {
        if (!isInizialized) {
            throw new IllegalStateException(TAG + " not inizialized");
        }

        // An empty ad unit is reported through the listener as an error instead of throwing.
        if (TextUtils.isEmpty(mpt)) {
            if (mListener != null) {
                mListener.onError(TAG + " mpt is missing");
            }

            return;
        }


        mPublisherInterstitialAd = new PublisherInterstitialAd(mContext);
        mPublisherInterstitialAd.setAdUnitId(mpt);
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();


        builder.addCustomTargeting("device_id", RTIAnalytics.getAdvertisingId());

        if (isDebugMode) {

            builder.addTestDevice(TEST_DEVICE_ID_ONE);
            builder.addTestDevice(TEST_DEVICE_ID_TWO);

            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }


        // The listener is attached only after loadAd, so it comes after the load has started.
        mPublisherInterstitialAd.loadAd(builder.build());


        // Set an AdListener.
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (mListener != null) {
                    mListener.onClosedAd();
                }
                Log.w(TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (mListener != null) {
                    mListener.onError(PublisherDFPError.getError(errorCode));
                }
                Log.w(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                if (mListener != null) {
                    mListener.onLeftApp();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (mListener != null) {
                    mListener.onLoadAd();
                }
            }

        });
    }


    /**
     * Rendering dell'interstitial per l'interstitial ricevuto tramite il metodo:
     * {@link #getDFPInterstitial(String)}
     */
    public boolean showInterstitial() {
        // Shows the ad only when one has finished loading; false means nothing was shown.
        if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
            mPublisherInterstitialAd.show();
            return true;
        }
        return false;
    }


    /**
     * Setting of Listener callback
     *
     * @param listener {@link PublisherDfpListener}
     */
    public void setListener(PublisherDfpListener listener) {
        // One listener is shared by every banner and the interstitial; passing null stops the
        // callbacks.
        mListener = listener;

    }

    /**
     * Flag for Development mode and active Target_test_device
     */
    public void setDebugMode() {
        isDebugMode = true;
    }


}
