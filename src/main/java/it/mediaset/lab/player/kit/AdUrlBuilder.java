/*
 * Turns a PlayRequest and a parameter map into ad requests. As a Function it hands both to the
 * AdProvider's loadAds. As a BiFunction it takes an HttpUrl.Builder and a mute flag, merges the
 * request's IMA custom parameters into a copy of the map, and appends the fixed set of ad-tag
 * query parameters, returning the finished URL string.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.internal.GoogleIMA;
import it.mediaset.lab.sdk.internal.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.HttpUrl;

public final class AdUrlBuilder implements BiFunction, Function {
    public final PlayRequest request;
    public final Map params;

    public AdUrlBuilder(PlayRequest playRequest, Map map) {
        this.request = playRequest;
        this.params = map;
    }

    /**
     * This constructor fills the same two fields; only the argument order differs.
     */
    public AdUrlBuilder(Map map, PlayRequest playRequest) {
        this.params = map;
        this.request = playRequest;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Map map = this.params;
        return ((AdProvider) obj).loadAds(this.request, map);
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        HttpUrl.Builder builder = (HttpUrl.Builder) obj;
        Boolean bool = (Boolean) obj2;
        // The map is copied so that merging custom parameters never changes this.params between
        // calls.
        HashMap hashMap = new HashMap(this.params);
        GoogleIMA ima = this.request.adTargeting.getGoogleIma();
        // With no custom parameters, cust_params carries only the entries of this.params.
        if (ima.custParams() != null) {
            Map map = ima.custParams();
            Object[] objArr = {"userType"};
            ArrayList arrayList = new ArrayList(1);
            Object key = objArr[0];
            Objects.requireNonNull(key);
            arrayList.add(key);
            List filterKeys = Collections.unmodifiableList(arrayList);
            // The key list here holds just userType, so the custom parameters go through
            // FilteredMapPutter with that list rather than being copied in full.
            if (filterKeys != null && !filterKeys.isEmpty()) {
                map.forEach(new FilteredMapPutter(filterKeys, hashMap));
            } else {
                hashMap.putAll(map);
            }
        }
        // descriptionUrl is passed as is. vid, cmsid, vid_d, allcues and pp turn null into an
        // empty string, and vid_d goes through String.valueOf.
        HttpUrl.Builder withDescription = builder.addQueryParameter("description_url", ima.descriptionUrl());
        String videoId = ima.vid();
        HttpUrl.Builder withVideoId = withDescription.addQueryParameter("vid", videoId == null ? "" : videoId);
        String cmsId = ima.cmsid();
        HttpUrl.Builder withDuration = withVideoId.addQueryParameter("cmsid", cmsId == null ? "" : cmsId)
                .addQueryParameter("vid_d", ima.vidD() != null ? String.valueOf(ima.vidD()) : "");
        String allCues = ima.cuepoints();
        HttpUrl.Builder withCues = withDuration.addQueryParameter("allcues", allCues == null ? "" : allCues);
        String pp = ima.pp();
        // vpmute is 1 when the flag is true and 0 otherwise. cust_params is the merged map encoded
        // by Util.encodeParams, and every later parameter is a constant. For example, a true flag
        // and the map {a=1} give vpmute=1 and cust_params built from {a=1} plus any copied custom
        // entries.
        return withCues.addQueryParameter("pp", pp != null ? pp : "").addQueryParameter("vpmute", bool.booleanValue() ? "1" : "0").addQueryParameter("ad_rule", "1").addQueryParameter("cust_params", Util.encodeParams(hashMap, true)).addQueryParameter("env", "vp").addQueryParameter("gdfp_req", "1").addQueryParameter("plcmt", "1").addQueryParameter("vpa", "auto").addQueryParameter("output", "vmap").addQueryParameter("unviewed_position_start", "1").build().toString();
    }
}
