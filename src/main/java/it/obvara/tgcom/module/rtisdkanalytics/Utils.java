/*
 * Static helpers for the analytics module: building the JSON envelope for one event, stripping
 * null values from property maps, and reformatting date strings. bigDataJson puts together the
 * event name, its properties, app, device, locale, optional user and library data, a fresh random
 * id and a send time. It reads shared state from RTIConfig and RTIAnalytics, and getOsName
 * supplies the Android version-code name through reflection. removeNullItem edits the map it is
 * given in place, and dateFormatter returns null instead of throwing on input it cannot parse.
 */
package it.obvara.tgcom.module.rtisdkanalytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.lang.reflect.Field;
import java.text.DateFormat;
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
     * Property keys and values are written with toString, so props must be non-null and hold no
     * null values; passing it through removeNullItem first removes the null values.
     */
    public static JSONObject bigDataJson(Context context, String userId, String eventName, Map<String, String> props){

        // Three-letter country code of the current configuration locale, for example "ITA" for an
        // Italian locale, sent under "loc".
        final String pa = context.getResources().getConfiguration().locale.getISO3Country();
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;
        int versionCode = info.versionCode;
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("e",eventName);
            JSONObject jobProps = new JSONObject();
            for (Map.Entry<String, String> entry : props.entrySet()) {
                jobProps.put(entry.getKey().toString(), entry.getValue().toString());
            }
            jObject.put("p", jobProps);

            JSONObject jobContext = new JSONObject();

            JSONObject jobApp = new JSONObject();
            jobApp.put("n",context.getApplicationContext().getPackageName());
            jobApp.put("v",versionName);
            // The build string joins name and code: versionName 3.2 and versionCode 45 give
            // "3.2.45".
            jobApp.put("b", versionName + "." + String.valueOf(versionCode));
            jobContext.put("a",jobApp);

            JSONObject jobDevice = new JSONObject();
            jobDevice.put("id",RTIConfig.getUUID());
            // The advertising id is added only once it has been retrieved and only while the user
            // has not opted out.
            if(RTIAnalytics.isAdvertisingIdRetrieved() && !RTIAnalytics.isOptOutPrivacy()) {
                jobDevice.put("idfa", RTIAnalytics.getAdvertisingId());
            }
            jobDevice.put("m", Build.MODEL);
            String dName = it.obvara.tgcom.util.Utils.getDeviceName();
            // When no device name is found, brand plus model, for example "Google Pixel", is used
            // instead.
            if(dName == null){
                jobDevice.put("n", Build.BRAND + " " + Build.MODEL);
            }else{
                jobDevice.put("n", dName);
            }
            jobDevice.put("o", getOsName());
            jobDevice.put("ov", Build.VERSION.RELEASE);
            jobContext.put("d",jobDevice);

            jobContext.put("loc",pa);

            // A null or empty user id leaves "u" out rather than sending an empty value.
            if(userId != null && !userId.isEmpty())
                jobContext.put("u",userId);

            JSONObject jobLib = new JSONObject();
            jobLib.put("n","rti-analytics-android");
            jobLib.put("v",RTIAnalytics.version());
            jobContext.put("lib",jobLib);

            jObject.put("c",jobContext);

            //UUID generation
            jObject.put("id",UUID.randomUUID());

            // Fixed envelope format version, separate from the library version sent under "lib".
            jObject.put("v","1.0.0");

            // Local time with millisecond precision and a numeric offset such as +0100, using
            // English so the output does not depend on the device locale.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            s.setTimeZone(cal.getTimeZone());

            jObject.put("sentAt", s.format(cal.getTime()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObject;

    }

    private static String getOsName()
    {
        // Scans the public constants of Build.VERSION_CODES for the one equal to the running SDK
        // level, so SDK_INT 28 yields "P"; with no match it returns null, and JSONObject.put then
        // leaves "o" out.
        Field[] fields=Build.VERSION_CODES.class.getFields();
        for(Field field : fields)
        {
            String fieldName=field.getName();
            int fieldValue=-1;// some default value;

            try
            {
                // The fields are static, so the instance argument is ignored; a non-int field
                // throws IllegalArgumentException and keeps the -1 default, which never equals
                // SDK_INT.
                fieldValue=field.getInt(new Object());
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }

            if(fieldValue==Build.VERSION.SDK_INT)
            {
                return fieldName;
            }
        }
        return null;
    }

    public static Map<String, String> removeNullItem(Map<String, String> map) {
        if(map == null){
            return null;
        }

        // Removal goes through the iterator so the map can shrink inside the loop without a
        // ConcurrentModificationException; the caller's own map is changed and then returned.
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, String> mapEntry = it.next();
            if(mapEntry.getValue() == null) {
                it.remove();
            }
        }

        return map;
    }

    public static String dateFormatter(String dateToFormat, String pattern, String inputPattern) {
        // Both formats use the Italian locale, so month and day names are parsed and printed in
        // Italian; an input pattern "dd/MM/yyyy" with output pattern "d MMMM" prints the month
        // spelled out in Italian.
        DateFormat currentDateFormat = new SimpleDateFormat(inputPattern, Locale.ITALY);
        DateFormat formattedDateFormat = new SimpleDateFormat(pattern, Locale.ITALY);

        Date currentDate;
        try {
            currentDate = currentDateFormat.parse(dateToFormat);
        } catch (ParseException pe) {
            // Input that does not match inputPattern yields null rather than an exception.
            return null;
        }

        String formattedDate = null;
        if (null != currentDate) {
            formattedDate = formattedDateFormat.format(currentDate);
        }

        return formattedDate;
    }

}
