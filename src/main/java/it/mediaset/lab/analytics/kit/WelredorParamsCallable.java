/*
 * Supplies Welredor values on demand: type 0 returns the stored SDK key, and any other type builds
 * a map of targeting parameters wrapped in a Single. The map holds the dfp activations joined by
 * commas, the current user id, the current time as a UTC timestamp and the workspace id. It also
 * holds the session and view ids when they are set.
 */
package it.mediaset.lab.analytics.kit;

import com.welredor.android.Welredor;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import okhttp3.MediaType;

public final class WelredorParamsCallable implements Callable {
    public final int type;
    public final WelredorVideoAnalytics analytics;

    public WelredorParamsCallable(WelredorVideoAnalytics analytics, int type) {
        this.type = type;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return analytics.sdkKey;
            default: {
                MediaType mediaType = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                analytics.getClass();
                HashMap map = new HashMap<>();
                Welredor welredor = analytics.welredor;
                // With no Welredor instance an empty map is returned.
                if (welredor != null) {
                    // A missing dfp entry becomes an empty list, which yields an empty string. For
                    // example, activations a and b give "a,b".
                    List list = (List) welredor.getCurrentActivations().getOrDefault("dfp", Collections.EMPTY_LIST);
                    StringBuilder sb = new StringBuilder();
                    Iterator it2 = list.iterator();
                    if (it2.hasNext()) {
                        while (true) {
                            sb.append((CharSequence) it2.next());
                            if (!it2.hasNext()) {
                                break;
                            }
                            sb.append((CharSequence) ",");
                        }
                    }
                    map.put("welredor", sb.toString());
                    map.put("puid", analytics.welredor.currentUserId());
                    // The formatter is created on first use and cached on the analytics object.
                    // Setting UTC makes the literal Z suffix match the printed time, so a moment
                    // of 10:15:30.250 UTC ends in T10:15:30.250Z.
                    if (analytics.dateFormat == null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        analytics.dateFormat = simpleDateFormat;
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    }
                    map.put("ptime", analytics.dateFormat.format(new Date()));
                    map.put("prmtvwid", analytics.welredor.workspaceId());
                    // The session and view ids are optional keys, and a null value omits the key
                    // instead of storing null.
                    if (analytics.welredor.sessionId() != null) {
                        map.put("prmtvsid", analytics.welredor.sessionId());
                    }
                    if (analytics.welredor.viewId() != null) {
                        map.put("prmtvvid", analytics.welredor.viewId());
                    }
                }
                return Single.just(map);
            }
        }
    }
}
