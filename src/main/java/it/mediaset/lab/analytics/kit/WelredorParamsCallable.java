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
        WelredorVideoAnalytics aVar = this.analytics;
        switch (this.type) {
            case 0:
                // The SDK key is the value used as the target URL in the capture request chain.
                return aVar.sdkKey;
            default: {
                MediaType mediaType = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                aVar.getClass();
                HashMap map = new HashMap<>();
                Welredor welredor = aVar.welredor;
                // With no Welredor instance an empty map is returned.
                if (welredor != null) {
                    List list = (List) welredor.getCurrentActivations().getOrDefault("dfp", Collections.EMPTY_LIST);
                    StringBuilder sb = new StringBuilder();
                    Iterator it2 = list.iterator();
                    // Joins dfp activations with commas and no trailing comma; for example [a, b]
                    // gives "a,b", and none gives "".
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
                    map.put("puid", aVar.welredor.currentUserId());
                    // Made lazily once and reused; fixed to UTC with a literal Z, for example
                    // 2020-01-02T03:04:05.678Z.
                    if (aVar.dateFormat == null) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        aVar.dateFormat = simpleDateFormat;
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    }
                    map.put("ptime", aVar.dateFormat.format(new Date()));
                    map.put("prmtvwid", aVar.welredor.workspaceId());
                    // Session and view ids are put only when present, so the keys may be missing.
                    if (aVar.welredor.sessionId() != null) {
                        map.put("prmtvsid", aVar.welredor.sessionId());
                    }
                    if (aVar.welredor.viewId() != null) {
                        map.put("prmtvvid", aVar.welredor.viewId());
                    }
                }
                return Single.just(map);
            }
        }
    }
}
