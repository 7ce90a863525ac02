/*
 * Collects static helpers that keep no state beyond constant package lists. Identity strings are
 * built from the fixed name and version, and app data comes from the package manager, with
 * defaults when it is missing. A liveness check unwraps a context down to its activity. OkHttp
 * calls are wrapped as Singles that start only on subscribe. Small conversions cover query
 * strings, JSON objects, SHA-256 hex keys and colour strings.
 */
package it.mediaset.lab.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.internal.operators.single.SingleCreate;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the SDK: app and SDK identity, context checks, HTTP calls as Singles, JSON and
 * colour helpers.
 */
public final class SdkUtils {

    /**
     * SDK_NAME and SDK_VERSION form the prefix of both the identifier and the user agent, for
     * example "RTILabSDK/2.13.4".
     */
    public static final String SDK_NAME = "RTILabSDK";
    public static final String SDK_VERSION = "2.13.4";

    /*
     * Package-name lists of the publisher's apps. Their contents are not in this tree: the one
     * known is this app itself, one of the publisher's own (internal) apps; no app counts as a
     * token-only, primary or secondary app.
     */
    public static final List<String> TOKEN_ONLY_PACKAGES = Collections.emptyList();
    public static final List<String> PRIMARY_PACKAGES = Collections.emptyList();
    public static final List<String> SECONDARY_PACKAGES = Collections.emptyList();
    public static final List<String> videoPackages = Collections.emptyList();
    /**
     * emptyList and singletonList are immutable, so add or remove on any of these lists throws
     * UnsupportedOperationException.
     */
    public static final List<String> internalPackageNames = Collections.singletonList("it.obvara.tgcom");
    public static final List<String> DEFAULT_LIST = Collections.emptyList();
    public static final List<String> ITEMS = Collections.emptyList();

    private SdkUtils() {
    }

    // ---- identity ----

    public static String getSdkIdentifier(Context context) {
        // The context is not read, so every caller gets the same string.
        return SDK_NAME + "/" + SDK_VERSION;
    }

    public static String getUserAgent(Context context) {
        // With a release of "12" the result is "RTILabSDK/2.13.4 (Linux;Android 12)".
        return SDK_NAME + "/" + SDK_VERSION + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getAppName(Context context) {
        // A null context gives "" instead of throwing.
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // Falls back to the package name when loadLabel returns null.
        return label != null ? label.toString() : context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives "" when the package info is missing or has no versionName, so callers never
        // receive null.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0L;
        }
        // From Android P on, getLongVersionCode also carries versionCodeMajor in its upper 32
        // bits; on older releases the int versionCode is widened to long. Missing package info
        // gives 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * Looks up the app's own package with flag 0, which asks for no extra parts. A null context or
     * a NameNotFoundException both yield null, which the callers turn into "" or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** "tablet" on large screens, "smartphone" otherwise. */
    public static String getDeviceType(Context context) {
        // The mask keeps only the size bits of screenLayout. LARGE and XLARGE count as tablet;
        // SMALL, NORMAL and UNDEFINED (0) count as smartphone.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "smartphone";
    }

    // ---- context checks ----

    /** False for a null context, or an activity (also wrapped) that is finishing or destroyed. */
    public static boolean isContextAlive(Context context) {
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached. A
        // ContextThemeWrapper around an Activity is therefore judged by that Activity. The loop
        // stops on a null or self-referencing base, so it cannot spin forever; in that case the
        // wrapper itself is judged.
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        // Only a null argument gets here as null, because the loop never moves to a null base.
        if (c == null) {
            return false;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application, service and other non-activity contexts always count as alive.
        return true;
    }

    public static boolean isValidContext(Context context) {
        return isContextAlive(context);
    }

    // ---- HTTP ----

    /** Runs the call when subscribed; disposing cancels it. */
    public static SingleCreate<Response> executeAsync(OkHttpClient client, Request request) {
        // Nothing is sent until subscribe. Each subscriber creates its own Call, so subscribing
        // twice sends the request twice.
        return new SingleCreate<>(emitter -> {
            Call call = client.newCall(request);
            // The cancel hook is set before enqueue, so disposing at any point after subscribe
            // cancels the call. OkHttp then reports a failure, which tryOnError drops instead of
            // raising it as undeliverable.
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    // Every response arrives as success whatever its HTTP status, so callers must
                    // check the code. They also own the Response and must close its body.
                    emitter.onSuccess(response);
                }
            });
        });
    }

    /**
     * execute, executeRequest and getOkHttpResponseAsync all return the same lazy Single as
     * executeAsync.
     */
    public static SingleCreate<Response> execute(OkHttpClient client, Request request) {
        return executeAsync(client, request);
    }

    public static SingleCreate<Response> executeRequest(OkHttpClient client, Request request) {
        return executeAsync(client, request);
    }

    public static SingleCreate<Response> getOkHttpResponseAsync(OkHttpClient client, Request request) {
        return executeAsync(client, request);
    }

    /** Query parameters of the uri; of a repeated name the last value stays. */
    public static HashMap<String, String> parseQueryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        // getQueryParameterNames throws UnsupportedOperationException on opaque URIs such as
        // "mailto:x", so those URIs, like null, yield an empty map.
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            // Each name is listed once, and getQueryParameter returns the first decoded value for
            // it, so "?a=1&a=2" stores a=1.
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    // ---- JSON, hashes, colours ----

    /** Copies every member of source into target, replacing members of the same name. */
    public static void mergeJsonObjects(JsonObject target, JsonObject source) {
        // A null on either side makes the call a no-op.
        if (target == null || source == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            // add replaces a member with the same key: target {a:1,b:2} merged with source {b:3}
            // becomes {a:1,b:3}.
            target.add(entry.getKey(), entry.getValue());
        }
    }

    public static String sha256Hex(String value) {
        try {
            // Every Java platform must provide SHA-256, so the checked exception can only surface
            // wrapped as IllegalStateException.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A null value throws NullPointerException here.
            byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // %02x prints a byte as two lowercase digits and reads a negative byte as
                // unsigned: -1 becomes "ff" and 10 becomes "0a". The 32-byte hash gives 64
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key under which data of a user is kept: the SHA-256 of the uid. */
    public static String buildKey(String uid) {
        // The same uid always gives the same 64-character lowercase hex key; a null uid throws.
        return sha256Hex(uid);
    }

    /**
     * Web colours are #RRGGBBAA; Android parses #AARRGGBB. Moves the alpha to the front of an
     * eight-digit colour and adds the '#' when missing.
     */
    public static String normalizeColor(String color) {
        if (TextUtils.isEmpty(color)) {
            // null and "" are returned unchanged.
            return color;
        }
        String c = color.startsWith("#") ? color.substring(1) : color;
        if (c.length() == 8) {
            // "#FF000080" becomes "80FF0000" and returns as "#80FF0000". A six-digit value such as
            // "FF0000" only gains the '#', and so does any other length, since it is not expanded.
            c = c.substring(6) + c.substring(0, 6);
        }
        return "#" + c;
    }

    public static String resolveColor(String color) {
        // Gives the same result as normalizeColor.
        return normalizeColor(color);
    }
}
