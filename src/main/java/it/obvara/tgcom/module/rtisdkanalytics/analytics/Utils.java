/*
 * Builds the JSON event records that RTIService sends and offers small helpers for maps and dates.
 * bigDataJson assembles each record with the event name "e", properties "p", and context "c". The
 * context holds app, device, locale, an optional user token and library data. The record also gets
 * a fresh "id", a format version "v" and a "sentAt" timestamp. getOsName supplies the device OS
 * name by reflecting over Build.VERSION_CODES; removeNullItem and dateFormatter stand alone.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Questo metodo permette di montare un json composto dalle informazioni sul tipo di applicazione, il token dell'utente,
     * tipo di azione sollevata, dispositivo sui cui e' stata sollevata, sistema operativo e paese di circolazione
     */
    public static JSONObject bigDataJson(Context context, String userToken, String event, Map<String, String> params) {
        // Three-letter ISO country code of the current locale, for example "ITA".
        String country = context.getResources().getConfiguration().locale.getISO3Country();
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        int versioncode = pInfo.versionCode;

        JSONObject bigData = new JSONObject();
        try {
            bigData.put("e", event);

            JSONObject pJson = new JSONObject();
            // Each key and value must be non-null, since toString is called on both.
            // removeNullItem can strip null values beforehand.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                pJson.put(entry.getKey().toString(), entry.getValue().toString());
            }
            bigData.put("p", pJson);

            JSONObject cJson = new JSONObject();
            JSONObject pack = new JSONObject();
            pack.put("n", context.getApplicationContext().getPackageName());
            pack.put("v", version);
            // The build label joins name and code: versionName "2.3" with versionCode 45 gives
            // "2.3.45".
            pack.put("b", version+"."+String.valueOf(versioncode));
            cJson.put("a", pack);
            JSONObject dJson = new JSONObject();
            dJson.put("id", RTIConfig.getUUID());
            // The advertising id is added only when it has been retrieved and the user has not
            // opted out.
            if(RTIAnalytics.isAdvertisingIdRetrieved() && !RTIAnalytics.isOptOutPrivacy()) {
                dJson.put("idfa", RTIAnalytics.getAdvertisingId());
            }
            dJson.put("m", Build.MODEL);
            String deviceName = it.obvara.tgcom.util.Utils.getDeviceName();
            // Without a device name, brand and model are joined with a space.
            if(deviceName == null) {
                dJson.put("n", Build.BRAND+" "+Build.MODEL);

            }
            else {
                dJson.put("n", deviceName);
            }

            dJson.put("o", getOsName());
            dJson.put("ov", Build.VERSION.RELEASE);

            cJson.put("d", dJson);
            cJson.put("loc", country);

            // "u" is written only for a non-empty token. RTIService checks for it to decide
            // whether to exchange the token before sending.
            if(userToken != null && !userToken.isEmpty()) {
                cJson.put("u", userToken);
            }
            JSONObject libJson = new JSONObject();
            libJson.put("n", "rti-analytics-android");
            libJson.put("v", RTIAnalytics.version());
            cJson.put("lib", libJson);

            bigData.put("c", cJson);

            // A random UUID for each record, which RTIService passes to the listener as the event
            // id.
            bigData.put("id", UUID.randomUUID());
            bigData.put("v", "1.0.0");

            // Local time with milliseconds and a numeric zone offset such as +0100, formatted with
            // the English locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            df.setTimeZone(cal.getTimeZone());
            bigData.put("sentAt", df.format(cal.getTime()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSON errors are only printed, so the returned record may be partly filled.
        return bigData;
    }

    /**
     * @return il nome della costante di Build.VERSION_CODES che corrisponde all'SDK in uso, oppure null
     */
    private static String getOsName() {
        // Reads the value of each public constant. For static fields the object passed to getInt
        // is ignored. The first field whose value equals SDK_INT wins, and fields that cannot be
        // read keep -1 and so never match. Returns null when no constant matches, for example on
        // an SDK newer than the constants list.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;
            try {
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (fieldValue == android.os.Build.VERSION.SDK_INT) {
                return fieldName;
            }
        }

        return null;
    }

    /**
     * Removes entries with null values from the given map in place and returns that same map. A
     * null input gives null, and keys are not checked.
     */
    public static Map<String, String> removeNullItem(Map<String, String> data) {
        if(data == null) return null;

        Iterator<Map.Entry<String, String> > iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, String> entry = iterator.next();

            if (entry.getValue() == null) {
                iterator.remove();
            }
        }

        return data;
    }

    /**
     * Date formatter: converte la data da inFormat a outFormat, null se non interpretabile
     */
    public static String dateFormatter(String date, String outFormat, String inFormat) {

        // The output pattern comes before the input pattern in the arguments: with inFormat
        // "dd/MM/yyyy" and outFormat "yyyy-MM-dd" the text is read as day/month/year and written
        // as year-month-day. Both use the Italian locale, so month and day names are Italian.
        // Unparsable text gives null, and parse may accept input with extra text after a match.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inFormat, Locale.ITALY);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outFormat, Locale.ITALY);
        Date convertedDate;

        try {
            convertedDate = inputFormat.parse(date);

        } catch (ParseException e) {
            return null;
        }

        if(convertedDate == null) return null;

        return outputFormat.format(convertedDate);
    }
}
