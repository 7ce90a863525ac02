/*
 * Gathers static helpers for the app's screens: HTML tag stripping, duration parsing, device and
 * display measurements, image URL choice for content boxes, store, share and restart intents,
 * redirect lookup and installed-app checks. The methods are independent of each other, except that
 * the image URL pickers call getDisplayDensity with a null activity, which reads the display
 * through the application context, and query connection speed. The only mutable shared state is
 * displayRatio, which getHeightToDisplay reads.
 */
package it.obvara.tgcom.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.net.Connectivity;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.elnelia.model.ddg.DDGImageFormat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {

    private static final String TAG = "Utils";

    private static double displayRatio = 0.5625; // 9/16
    /**
     * Key read from each bypass-host config map; its value is matched as a substring of the URL.
     */
    private static final String BYPASSABLE_HOST_TAG = "host";

    public static String removeHtmlTag(String text) {

        if (text != null) {
            // The lazy .*? stops at the first '>', so "a<b>c</b>" becomes "ac"; a '<' with no
            // later '>' is kept, and because '.' skips line breaks, a tag split across lines
            // stays.
            return text.replaceAll("\\<.*?>", "");
        } else {
            return "";
        }

    }

    public static String retrieveImage(ArrayList<DDGImageFormat> listImage, int rwidth) {

        String url = null;
        // The first element whose rwidth matches gives the URL; with no match, or an empty list,
        // the result is null.
        for (int i = 0; i < listImage.size(); i++) {

            if (listImage.get(i).getRwidth() == rwidth) {
                url = listImage.get(i).getUrl();
                break;
            }
        }

        return url;

    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive and avoids repeating the maker: manufacturer "acme"
        // with model "acme X1" gives "Acme X1", and with model "X1" it also gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest as is; null or empty input gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Opens the app only when force is true and a case-insensitive scan of installed packages
     * finds it. Otherwise it opens the store listing through the market: scheme, and falls back to
     * the web listing when nothing handles that scheme.
     */
    public static void openAppLink(Activity activity, Context context, String packageName, boolean force) {
        if (activity == null
                || context == null
                || packageName == null
                || packageName.trim().isEmpty()) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled = false;

        if (force) { // Check app installed if force = true
            List<ApplicationInfo> appInstalledInfoList =
                    packageManager.getInstalledApplications(0);
            for (ApplicationInfo appInstalledInfo : appInstalledInfoList) {
                if (appInstalledInfo != null
                        && appInstalledInfo.packageName.equalsIgnoreCase(packageName)) {
                    appInstalled = true;
                    break;
                }
            }
        }

        // With force false, appInstalled stays false, so the store listing opens even if the app
        // is present.
        if (appInstalled) {
            activity.startActivity(packageManager.getLaunchIntentForPackage(packageName));
        } else {
            try {
                Intent intentUpdatePlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                activity.startActivity(intentUpdatePlayStore);

            } catch (ActivityNotFoundException anfe) {

                Intent intentUpdatePlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                activity.startActivity(intentUpdatePlayStore);
            }
        }

    }

    public static String getFacebookProfileImageURL(String userID) {
        return "https://graph.facebook.com/" + userID + "/picture?type=large";
    }

    /**
     * Null or empty input is rejected before the platform email pattern must match the whole text.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static void hideSoftKeyboard(Activity activity) {

        // Only a focused view supplies the window token needed to hide the keyboard; with no focus
        // nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Subtracts ten density-scaled pixels from the screen width and scales by displayRatio. For
     * example, width 1080 at density 3.0 gives padding 3 and 1080 - 30 = 1050, and 1050 * 0.5625 =
     * 590.625, truncated to 590.
     */
    public static int getHeightToDisplay(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cast truncates the density, so 2.75 becomes a padding unit of 2.
        int padding = (int) metrics.density;
        int height = (metrics.widthPixels - (10 * padding));
        return (int) ((double) height * displayRatio);
    }

    /**
     * Returns the density scale truncated to an int, e.g. 2.75 gives 2. A null activity makes it
     * read the default display through App's context.
     */
    public static int getDisplayDensity(Activity activity) {

        // Check for view density
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity != null)
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        else
            ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        return (int) (metrics.density);
    }

    public static String getLandscapeImageURL(DDGSpaceBox bean) {
        int density = getDisplayDensity(null);
        String imgURL = bean.getImage1288x724();

        // A straordinary box with a non-empty 1288x724 image returns that image at once; every
        // other box gets the 312x176 URL at the end.
        if (bean.isStraordinary() && bean.getStraordinaryImage1288x724().length() > 0)
            return bean.getStraordinaryImage1288x724();

        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM: {
                imgURL = bean.getImage312x176();
                break;
            }
            case DisplayMetrics.DENSITY_HIGH: {
                imgURL = bean.getImage312x176();
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                imgURL = bean.getImage426x426();
                break;
            }
            case DisplayMetrics.DENSITY_XXHIGH: {
                imgURL = bean.getImage828x468();
                break;
            }
            default:
                break;
        }

        boolean isFastNetwork = Connectivity.isConnectedFast(App.getContext());
        if (!isFastNetwork) {
            imgURL = bean.getImage312x176();
        }

        if (imgURL != null) {

        }

        // The selected URL is not used: the 312x176 image is always returned
        return bean.getImage312x176();
    }

    public static String getSquaredImageURL(DDGSpaceBox bean) {

        int density = getDisplayDensity(null);
        String imgURL = bean.getImage426x426();

        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
            case DisplayMetrics.DENSITY_HIGH: {
                imgURL = bean.getImage284x284();
                break;
            }
            case DisplayMetrics.DENSITY_XHIGH: {
                imgURL = bean.getImage284x284();
                break;
            }
            default:
                break;
        }

        boolean isFastNetwork = Connectivity.isConnectedFast(App.getContext());
        if (!isFastNetwork) {
            imgURL = bean.getImage284x284();
        }

        if (imgURL != null) {

        }

        // The selected URL is not used: the 284x284 image is always returned
        return bean.getImage284x284();
    }

    /**
     * Finishes the caller and then starts the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP,
     * so the launcher screen comes up again.
     */
    public static void invokeAppRestart(Activity activity) {

        PackageManager pm = App.getContext().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(App.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.finish();
        activity.startActivity(intent);
    }

    public static void shareContent(String linkURL, Context context) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkURL);
        shareIntent.setType("text/plain");

        // FLAG_ACTIVITY_NEW_TASK lets the chooser start when context is not an Activity.
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.share_link))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Below API 21 it makes one request and returns the Location header of a 3xx reply, or null
     * for any other code or on an I/O error. From API 21 on it returns the input unchanged.
     */
    public static String getRedirUri(String fullUrl) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            Log.d(TAG,"Verions SDK < 5.0");
            // Permitting everything lets this network call run on the calling thread, and the
            // policy stays set on that thread after return.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            HttpURLConnection uc = null;
            try {
                uc = (HttpURLConnection) new URL(fullUrl).openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (uc == null) {
                return null;
            }

            // Redirects are not followed, so the 3xx reply itself and its Location header can be
            // read.
            uc.setInstanceFollowRedirects(false);

            String redir = null;
            try {
                uc.connect();
                int code = uc.getResponseCode();

                if (code > 299 && code < 400)
                    redir = uc.getHeaderField( "Location" );
            } catch (IOException e) {
                e.printStackTrace();
            }
            return redir;
        } else {
            Log.d(TAG,"Verions SDK >= 5.0");
            return fullUrl;
        }
    }

    /**
     * Returns the usable screen height in pixels.
     */
    public static int getExtraPrefetch(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Returns the first TextView child whose text equals the activity title, or null when none
     * matches.
     */
    public static TextView getTextViewByToolbar(Toolbar toolbar, Activity activity) {

        for (int i = 0; i < toolbar.getChildCount(); i++) {

            View view = toolbar.getChildAt(i);

            if (view instanceof TextView) {

                if (((TextView) view).getText().equals(activity.getTitle())) {

                    return (TextView) view;
                }
            }
        }

        return null;
    }

    /**
     * Splits text on each literal "$icon" and puts the next image from imagesId in that place,
     * drawn over a single space. For example, "Live $icon now" with one id becomes "Live ", an
     * image span, then " now ". Markers beyond the number of ids are removed without an image, and
     * empty text gives an empty builder.
     */
    public static SpannableStringBuilder getTextWithImage(final Context context, String text, int ...imagesId) {

        SpannableStringBuilder sBuilder = new SpannableStringBuilder();

        if (!text.isEmpty()) {

            // The trailing space keeps a final "$icon" from being lost, since split drops trailing
            // empty strings.
            text = text + " ";
            String[] arrayString = text.split(Pattern.quote("$icon"));
            for (int i = 0; i < arrayString.length; i++) {

                sBuilder.append(arrayString[i]);
                // An image goes only between pieces and only while ids remain.
                if (i <= imagesId.length - 1 && i < arrayString.length - 1) {

                    sBuilder.append(" ");
                    sBuilder.setSpan(new ImageSpan(context, imagesId[i]), sBuilder.length() - 1, sBuilder.length(), 0);
                }
            }
        }

        return sBuilder;
    }

    /**
     * Reads colon-separated fields as seconds, minutes, hours and so on from the right. For
     * example, "01:02:03.5" gives 3 + 2*60 + 1*3600 = 3723. A non-numeric field, including the
     * empty string, makes parseInt throw NumberFormatException.
     */
    public static Double getDurationFromString(String duration) {

        String[] units = duration.split(":"); //will break the string up into an array
        double seconds = 0;

        if (units == null || units.length == 0)
            return (double) 0;

        // Any fractional part of the last field is dropped, so "03.5" counts as 3 seconds.
        if (units[units.length - 1].contains(".")) {
            units[units.length - 1] = units[units.length - 1].substring(0, units[units.length - 1].indexOf('.'));
        }

        for (int i = 0; i < units.length; i++) {

            Integer value = Integer.parseInt(units[(units.length - 1) - i]);

            if (value != null) {
                // Field i from the right weighs 60^i seconds.
                int minToCheck = (int) Math.pow(60, i);
                seconds += value * minToCheck;
            }

        }

        return seconds;
    }

    /**
     * Asks the SDK's current activity's package manager whether the package exists; with no
     * current activity the answer is false.
     */
    public static boolean appInstalledOrNot(String uri) {

        if (RTISdk.getCurrentActivity() != null) {

            PackageManager pm = RTISdk.getCurrentActivity().getPackageManager();
            boolean app_installed;
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, String.format("Package %s not found", uri));
                app_installed = false;
            }
            return app_installed;
        } else
            return false;
    }

    /**
     * Returns the first configured host map whose "host" value appears anywhere in url; for
     * example, an entry with host "abc" matches any url containing "abc". It returns null when the
     * config key is absent, when the value is not an ArrayList, or when no host matches.
     */
    @Nullable
    public static Map<String, String> isBypassableHost(String url) {

        if (!RTIConfig.configuration.containsKey("app.search.bypass.host")) {
            Log.w(TAG, "app.search.bypass.host isn't defined in RTIConfig");
            return null;
        }

        ArrayList<Map<String, String>> arrayBypassableHost;
        try {
            arrayBypassableHost = (ArrayList<Map<String, String>>) RTIConfig.configuration.get("app.search.bypass.host");
        } catch (Exception e) {
            Log.w(TAG, "app.search.bypass.host doesn't contains correct array");
            return null;
        }

        for (int i = 0; i < arrayBypassableHost.size(); i++) {

            Map<String, String> bypassHost = arrayBypassableHost.get(i);
            if (url.contains(bypassHost.get(BYPASSABLE_HOST_TAG)))
                return bypassHost;
        }

        return null;
    }

    /**
     * Compute the size in pixel of the bottom system button panel
     *
     * @param activity the current activity
     * @return The size in pixel of the bottom system button panel, 0 if no button pane is present
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getSoftButtonsBarSizePort(Activity activity) {
        // getRealMetrics is only available with API 17 and +
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            // getRealMetrics overwrites the same metrics object, so the usable height has to be
            // read first; for example, a real height of 2340 and a usable height of 2214 give 126.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        }
        return 0;
    }
}
