/*
 * Turns an AdRequest error code into a readable message, which PublisherDfpManager passes to its
 * listener's onError when a load fails.
 */
package it.obvara.tgcom.publisher;

import com.google.android.gms.ads.AdRequest;

class PublisherDFPError {

    static String getError(int code){

        switch (code){

            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Something happened internally; for instance, an invalid response was received from the ad server";

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "The ad request was invalid; for instance, the ad unit ID was incorrect";

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "The ad request was unsuccessful due to network connectivity";


            case AdRequest.ERROR_CODE_NO_FILL:
                return "The ad request was successful, but no ad was returned due to lack of ad inventory";


                // Any code other than the four known constants gets a generic message instead of
                // an exception.
                default:

                    return "Unkonw Error";
        }

    }
}
