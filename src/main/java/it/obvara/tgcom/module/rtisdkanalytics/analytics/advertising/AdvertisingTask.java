/*
 * Looks up the advertising id off the main thread through RTIAdvertisingIdClient and reports the
 * outcome to an AdvertisingIdListener on the main thread. doInBackground turns any failure into a
 * null result, and onPostExecute maps null to the error callback and anything else to the success
 * callback.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.advertising;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class AdvertisingTask extends AsyncTask<Void, Integer, RTIAdvertisingIdClient.AdInfo> {
    private static final String ERROR = "AdvertisingTask: Google Play connection failed or called from the main thread";
    private static final String TAG = "AdvertisingTask";
    private Context mContext;
    private AdvertisingIdListener mListener;

    public AdvertisingTask(Context context, AdvertisingIdListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected RTIAdvertisingIdClient.AdInfo doInBackground(Void... params) {
        RTIAdvertisingIdClient.AdInfo adInfo;

        try {
            adInfo = RTIAdvertisingIdClient.getAdvertisingIdInfo(mContext);
        } catch (Exception e) {
            adInfo = null;
            Log.e(TAG, ERROR);
        }

        return adInfo;
    }

    @Override
    protected void onPostExecute(RTIAdvertisingIdClient.AdInfo adInfo) {
        super.onPostExecute(adInfo);

        // With no listener the result, success or failure, is dropped.
        if (mListener != null) {
            if (adInfo != null)
                mListener.onReceivedAdvertisingId(adInfo);
            else
                mListener.onErrorAdvertisingId();
        }
    }
}
