/*
 * Stateless static helpers in four groups. The unboxing and parsing methods turn null or malformed
 * input into 0 or false instead of throwing, with many names forwarding to the same few
 * implementations. The language methods reduce codes reported by the player to two-letter ISO
 * codes and to display names. The request methods wrap okhttp request building in a Single, so the
 * url is parsed and headers are set only on subscription, and a bad url reaches the subscriber as
 * an error on that Single.
 */
package it.mediaset.lab.sdk.internal;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Small helpers shared by the SDK and the kits: null-safe unboxing, language codes, query strings
 * and the building of backend requests.
 */
public final class Util {

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_USER_AGENT = "User-Agent";

    private Util() {
    }

    // ---- null-safe unboxing ----

    /** A null flag counts as false. */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean toBoolean(Boolean value) {
        return isTrue(value);
    }

    /**
     * Gives true only for a case-insensitive "true"; "yes", "1" and null all give false.
     */
    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static boolean parseBoolean(Boolean value) {
        return isTrue(value);
    }

    public static boolean parseBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static int toInt(Integer value) {
        return value != null ? value : 0;
    }

    /** Parses a decimal number; a null or malformed text gives 0. */
    public static int toInt(String value) {
        return parseNumber(value);
    }

    public static int safeInt(Integer value) {
        return toInt(value);
    }

    public static int intValue(Integer value) {
        return toInt(value);
    }

    public static int unbox(Integer value) {
        return toInt(value);
    }

    public static int valueOrZero(Integer value) {
        return toInt(value);
    }

    /**
     * Trims the text and then parses it in base 10. " 42 " gives 42, while "4.2", "abc" or a value
     * beyond the int range such as 3000000000 give 0, the same result as null or empty text.
     */
    public static int parseNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Truncates toward zero, so 4.9 gives 4.
     */
    public static int parseNumber(Number value) {
        return value != null ? value.intValue() : 0;
    }

    public static long toLong(Long value) {
        return value != null ? value : 0L;
    }

    public static long toLong(Integer value) {
        return value != null ? value.longValue() : 0L;
    }

    /**
     * Follows the same rules as parseNumber, applied over the long range.
     */
    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long safeLong(Long value) {
        return toLong(value);
    }

    public static long safeLong(Integer value) {
        return toLong(value);
    }

    public static long unboxLong(Long value) {
        return toLong(value);
    }

    public static long orZero(Long value) {
        return toLong(value);
    }

    public static long orZero(Integer value) {
        return toLong(value);
    }

    public static double toDouble(Long value) {
        return value != null ? value.doubleValue() : 0d;
    }

    /** Milliseconds to whole seconds; null gives 0. */
    public static long toSeconds(Long millis) {
        // Truncates the result, so 1999 ms gives 1 second.
        return millis != null ? TimeUnit.MILLISECONDS.toSeconds(millis) : 0L;
    }

    public static long toSeconds(Integer millis) {
        return millis != null ? TimeUnit.MILLISECONDS.toSeconds(millis) : 0L;
    }

    public static long dateToMillis(Date date) {
        return date != null ? date.getTime() : 0L;
    }

    public static long dateToMillis(Long millis) {
        return toLong(millis);
    }

    public static <T> Optional<T> toOptional(T value) {
        return Optional.ofNullable(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(Collection<?> value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isNotEmpty(Object[] value) {
        return value != null && value.length > 0;
    }

    // ---- text ----

    public static String format(String template, Object... args) {
        // Formats with the device locale, so under an Italian locale "%.1f" applied to 1.5 gives
        // "1,5".
        return String.format(Locale.getDefault(), template, args);
    }

    /** Simple class name of an object, for error codes. */
    public static String nameOf(Object o) {
        if (o == null) {
            return "null";
        }
        // A Class argument is named after itself rather than after Class, so nameOf(String.class)
        // gives "String".
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        return c.getSimpleName();
    }

    /** Message, class and cause chain of an error, as JSON. */
    public static JSONObject errorDetails(Throwable error) {
        JSONObject json = new JSONObject();
        try {
            // Recurses down the cause chain and stops when a cause is null or is the error itself.
            // A null message leaves the "message" key out, because org.json removes a key that is
            // put with a null value.
            if (error != null) {
                json.put("type", error.getClass().getName());
                json.put("message", error.getMessage());
                if (error.getCause() != null && error.getCause() != error) {
                    json.put("cause", errorDetails(error.getCause()));
                }
            }
        } catch (JSONException ignored) {
            // put only fails on non-finite numbers
        }
        return json;
    }

    // ---- languages ----

    /** ISO 639 code as the player reports it ("ita", "it-IT") to a two-letter lower-case code. */
    public static String normalizeLanguageCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }
        // Keeps only the part before the first '-' or '_', so "it-IT" becomes "it".
        String lang = code.split("[-_]")[0];
        Locale locale = new Locale(lang);
        try {
            // Both "it" and "ita" give "ita" at this point, and the loop then finds the two-letter
            // code with that ISO3 code, so both inputs return "it". A code with no ISO3 form
            // throws here and falls through to return the lower-cased first part of the input.
            String iso3 = locale.getISO3Language();
            for (String iso2 : Locale.getISOLanguages()) {
                Locale l = new Locale(iso2);
                if (l.getISO3Language().equalsIgnoreCase(iso3)) {
                    return iso2.toLowerCase(Locale.ROOT);
                }
            }
        } catch (java.util.MissingResourceException ignored) {
            // unknown code: keep it as given
        }
        return lang.toLowerCase(Locale.ROOT);
    }

    public static String formatLanguage(String code) {
        return normalizeLanguageCode(code);
    }

    public static String parseLanguage(String code) {
        return normalizeLanguageCode(code);
    }

    /** Display name of a language code in the device language ("it" -> "italiano"). */
    public static String toLanguageName(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }
        // Falls back to the code as given when the locale has no display name.
        String name = new Locale(normalizeLanguageCode(code)).getDisplayLanguage();
        return TextUtils.isEmpty(name) ? code : name;
    }

    // ---- query strings ----

    /** key=value pairs joined by '&', URL-encoded when encode is true. */
    public static String toQueryString(Map<String, ?> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Pairs with a null key or a null value are dropped, and '&' goes only between the
                // pairs that are kept. For example, {q=a b, n=null} with encode set gives "q=a+b",
                // because URLEncoder turns spaces into '+'. Pairs follow the map's iteration
                // order, and a null map gives an empty string.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(encode ? encode(entry.getKey()) : entry.getKey())
                        .append('=')
                        .append(encode ? encode(String.valueOf(entry.getValue())) : String.valueOf(entry.getValue()));
            }
        }
        return sb.toString();
    }

    public static String encodeParams(Map<String, ?> params, boolean encode) {
        return toQueryString(params, encode);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so the unencoded fallback is not
            // reached in practice.
            return value;
        }
    }

    // ---- requests ----

    public static <T> Single<List<T>> filter(List<T> items, Predicate<? super T> predicate) {
        // Lazy: the predicate runs once per item on subscription, and the Single emits the kept
        // items in their original order.
        return Observable.fromIterable(items).filter(predicate).toList();
    }

    /**
     * GET request on url with the query parameters; token goes in the Authorization header as a
     * bearer token, the headers map is added as given.
     */
    public static Single<Request> buildRequest(String url, String token, Map<String, String> headers,
                                               Map<String, ?> params, String userAgent) {
        // fromCallable defers building until subscription, so an invalid url reaches the
        // subscriber as an IllegalArgumentException rather than being thrown here. Here headers
        // come before params, which is the reverse of the four-argument overloads.
        return Single.fromCallable(() -> newRequestBuilder(url, params, token, headers, userAgent).build());
    }

    public static Single<Request> buildRequest(String url, String token, Map<String, ?> params, Map<String, String> headers) {
        return buildRequest(url, token, headers, params, null);
    }

    public static Single<Request> createRequest(String url, String userAgent, Map<String, ?> params, Map<String, String> headers) {
        // Sends no token, only the user agent.
        return buildRequest(url, null, headers, params, userAgent);
    }

    public static Single<Request> request(String url, String token, Map<String, ?> params, Map<String, String> headers) {
        return buildRequest(url, token, headers, params, null);
    }

    /** POST of the parameters as a form body. */
    public static Single<Request> buildFormRequest(String url, String token, Map<String, ?> params, Map<String, String> headers) {
        // Puts the parameters in the form body rather than the query string, dropping null keys
        // and values in the same way, and sets no user agent.
        return Single.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        body.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            return newRequestBuilder(url, null, token, headers, null).post(body.build()).build();
        });
    }

    private static Request.Builder newRequestBuilder(String url, Map<String, ?> params, String token,
                                                     Map<String, String> headers, String userAgent) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // addQueryParameter encodes each value and appends it after any query string the
                // url already carries.
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        // A null or empty token adds no Authorization header.
        if (!TextUtils.isEmpty(token)) {
            builder.header(HEADER_AUTHORIZATION, "Bearer " + token);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header(HEADER_USER_AGENT, userAgent);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header() replaces any earlier value, and the headers map is applied last, so
                    // an Authorization or User-Agent entry in the map overrides the token or the
                    // user agent passed as arguments.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }
}
