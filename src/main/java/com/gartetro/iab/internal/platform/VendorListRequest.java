/*
 * Downloads a vendor-list JSON document on a background thread and hands the body, or an error
 * message, to a delegate on the main thread. doInBackground picks a versioned or default file name
 * from its first argument and reads the whole response. On an I/O failure it returns null and
 * records the message in a field, which onPostExecute checks before reporting.
 */
package com.gartetro.iab.internal.platform;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class VendorListRequest extends AsyncTask<String, Void, String> {

    public RequestInterface delegate;

    private String errorMessage;

    public VendorListRequest(RequestInterface delegate){
        this.delegate = delegate;
    }

    @Override
    public String doInBackground(String... search_parameter) {
        String urlAddress = "";
        // At least one argument is required, because indexing [0] with none throws. An empty
        // argument selects the unversioned file; any other value is inserted before the extension,
        // so "42" requests vendorlist.42.json.
        if( !search_parameter[0].isEmpty() ) {
            urlAddress = "https://cdn.gartetro.com/cs/tcf/v2/vendorlist" + "." + search_parameter[0] + ".json";
        }else{
            urlAddress = "https://cdn.gartetro.com/cs/tcf/v2/vendorlist.json";
        }

        try {
            URL url = new URL(urlAddress);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            InputStreamReader in = new InputStreamReader(connection.getInputStream());
            BufferedReader streamReader = new BufferedReader(in);
            StringBuilder responseStrBuilder = new StringBuilder();
            String inputStr;
            // readLine strips line terminators, so the returned JSON has its lines joined with no
            // separator between them.
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);

            streamReader.close();
            in.close();
            return responseStrBuilder.toString();
        } catch (IOException e) {
            // The error is passed on from onPostExecute on the main thread, which still follows
            // with a null result, so the delegate hears about a failure twice.
            errorMessage = "Error in get vendor list request: " + e.getLocalizedMessage();
        }
        return null;

    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (errorMessage != null) {
            delegate.getVendorListResultError(errorMessage);
        }
        delegate.getVendorListResult(result);
    }
}
