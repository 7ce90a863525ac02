/*
 * Fetches widget content over HTTP with OkHttp and turns the JSON bodies into model objects, each
 * exposed as an RxJava Single. All three public methods follow the same chain: build a Request
 * through Util.createRequest with the stored user agent, run it through a RequestSubscriber on the
 * shared client, then parse the Response in a map step. The guid feed is decoded straight into
 * WidgetFeedData. The article and news paths pull the "data" object out by hand and map each
 * WidgetEntry onto a WidgetInfo through its Builder. Every parse step closes the response in
 * finally and reports any parsing failure as the same generic exception.
 */
package it.mediaset.lab.widget.kit.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.widget.kit.RequestSubscriber;
import it.mediaset.lab.widget.kit.internal.model.ContentBrand;
import it.mediaset.lab.widget.kit.internal.model.LaunchHorizontalImage;
import it.mediaset.lab.widget.kit.internal.model.Metainfo;
import it.mediaset.lab.widget.kit.internal.model.Paragraphs;
import it.mediaset.lab.widget.kit.internal.model.Station;
import it.mediaset.lab.widget.kit.internal.model.WidgetEntry;
import it.mediaset.lab.widget.kit.internal.model.WidgetFeedData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FeedEntryClient {
    final String userAgent;
    final OkHttpClient client;
    /**
     * Base URL for the guid lookup only; the article and news calls take a complete URL on each
     * call instead.
     */
    final HttpUrl programsFeedUrl;

    public FeedEntryClient(OkHttpClient client,
                           String userAgent,
                           @Nullable HttpUrl programsFeedUrl) {
        this.client = client;
        this.userAgent = userAgent;
        this.programsFeedUrl = programsFeedUrl;
    }

    /**
     * Nothing runs at assembly time, because defer builds the request anew on each subscription.
     * An exception from requestFeedByGuid therefore reaches the subscriber as an error instead of
     * being thrown to the caller. The network call happens in flatMap and parsing in map, so a
     * parse failure also ends the Single with an error.
     */
    public Single<WidgetFeedData> getFeedByGuid(@NonNull final String guid) {
        return Single.defer(() -> requestFeedByGuid(guid))
                .flatMap(this::buildFeedByGuidSource)
                .map(FeedEntryClient::parseFeedResponse);
    }

    /**
     * Passes the guid as the value of the query key "guid/-/" on the programs feed URL, with null
     * as the third argument to createRequest.
     */
    private SingleSource<Request> requestFeedByGuid(@NonNull String guid) throws Exception {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("guid/-/", guid);
        return Util.createRequest(
                this.programsFeedUrl.toString(),
                this.userAgent,
                null,
                queryParams);
    }

    /**
     * Creates a new Single for each request, so each subscription issues its own HTTP call on the
     * shared client.
     */
    private SingleSource<Response> buildFeedByGuidSource(Request request) throws Exception {
        return Single.create(new RequestSubscriber(client, request));
    }

    /**
     * Decodes the body as UTF-8 JSON into WidgetFeedData. Any exception, from a null body to
     * malformed JSON, is replaced by one with the message "Error on parsing entry". The finally
     * block closes the response on both paths, so the connection is released.
     */
    private static WidgetFeedData parseFeedResponse(Response response) throws Exception {
        try {
            Reader reader = new InputStreamReader(response.body().byteStream(), "UTF-8");
            return new Gson().fromJson(reader, WidgetFeedData.class);
        } catch (Exception e) {
            throw new Exception("Error on parsing entry");
        } finally {
            response.close();
        }
    }

    /**
     * Unlike getFeedByGuid, the request is created when this method is called, not on
     * subscription. No query parameters are added, so the url must already be complete. On success
     * the list holds exactly one element.
     */
    public Single<List<WidgetInfo>> getWidgetArticleEntry(String url) {
        return Util.createRequest(url, userAgent, null, null)
                .flatMap(this::buildArticleEntrySource)
                .map(this::readArticleEntries);
    }

    private SingleSource<Response> buildArticleEntrySource(Request request) throws Exception {
        return Single.create(new RequestSubscriber(client, request));
    }

    /**
     * Succeeds only when the body is a JSON object whose "data" member is itself an object. A null
     * document, a missing "data" or an array in its place all reach the throw below. That throw,
     * like any Gson error, is caught and rethrown with the same message, so callers cannot tell
     * the causes apart.
     */
    private List<WidgetInfo> readArticleEntries(Response response) throws Exception {
        try {
            Reader reader = new InputStreamReader(response.body().byteStream(), "UTF-8");

            final JsonObject jsonElement = new Gson().fromJson(reader, JsonObject.class);
            if (jsonElement != null) {
                JsonElement jsonElementData = jsonElement.getAsJsonObject().get("data");
                if (jsonElementData != null && jsonElementData instanceof JsonObject)
                    return parseWidgetArticleEntry((JsonObject) jsonElementData);
            }
            throw new Exception("Error on parsing entry");
        } catch (Exception e) {
            throw new Exception("Error on parsing entry");
        } finally {
            response.close();
        }
    }

    /**
     * Uses the same request chain as getWidgetArticleEntry, but the body is read as a list of news
     * items.
     */
    public Single<List<WidgetInfo>> getWidgetNewsEntry(String url) {
        return Util.createRequest(url, userAgent, null, null)
                .flatMap(this::buildNewsEntrySource)
                .map(this::readNewsEntries);
    }

    private SingleSource<Response> buildNewsEntrySource(Request request) throws Exception {
        return Single.create(new RequestSubscriber(client, request));
    }

    /**
     * Expects the shape {"data": {"items": [...]}}. If "items" is absent, get returns null and the
     * getAsJsonArray call fails; if it is not an array, getAsJsonArray throws. Either way the
     * catch turns the failure into the generic parsing error, as it does for a non-object "data".
     */
    private List<WidgetInfo> readNewsEntries(Response response) throws Exception {
        try {
            Reader reader = new InputStreamReader(response.body().byteStream(), "UTF-8");
            new TypeToken<Map<String, Object>>() {
            }.getType();

            final JsonObject jsonElement = new Gson().fromJson(reader, JsonObject.class);
            if (jsonElement != null) {
                JsonElement jsonElementData = jsonElement.getAsJsonObject().get("data");
                if (jsonElementData != null && jsonElementData instanceof JsonObject) {
                    final JsonArray items = jsonElementData.getAsJsonObject().get("items").getAsJsonArray();
                    if (items != null && items instanceof JsonArray) {
                        return parseWidgetNewsEntry((JsonArray) items);
                    }
                }
            }
            throw new Exception("Error on parsing entry");
        } catch (Exception e) {
            throw new Exception("Error on parsing entry");
        } finally {
            response.close();
        }
    }

    /**
     * Maps the whole "data" object to a single WidgetEntry and returns it as a one-element list.
     * Plain fields are copied as they are, nulls included. The nested station, brand, image and
     * metainfo values are read only when each step of their path is non-null, so a partial entry
     * still builds, just without those values.
     */
    private List<WidgetInfo> parseWidgetArticleEntry(JsonObject jsonObject) {
        List<WidgetInfo> items = new ArrayList<>();
        WidgetEntry widgetEntry = new Gson().fromJson(jsonObject, WidgetEntry.class);
        Station station = widgetEntry.station;
        ContentBrand contentBrand = widgetEntry.contentBrand;
        LaunchHorizontalImage launchHorizontalImage = widgetEntry.launch_horizontal_image;
        List<Paragraphs> paragraphs = widgetEntry.paragraphs;
        Metainfo metainfo = widgetEntry.metainfo;
        WidgetInfo.Builder builder = new WidgetInfo.Builder();

        builder.dateTime(widgetEntry.datetime)
                .linkUrl(widgetEntry.linkUrl)
                .launchTitle(widgetEntry.launch_title)
                .launch_eyelet(widgetEntry.launch_eyelet)
                .urlWeb(widgetEntry.urlWeb)
                .launchText(widgetEntry.launch_text)
                .launchTitle(widgetEntry.launch_title)
                .title(widgetEntry.title)
                .subTitle(widgetEntry.subTitle)
                .id(widgetEntry.id);

        if (station != null) {
            // Only index 0 is read. An empty tiStation list is skipped, because the size is
            // checked before get(0).
            if (station.tiStation != null && !station.tiStation.isEmpty() && station.tiStation.get(0) != null
                    && !TextUtils.isEmpty(widgetEntry.station.tiStation.get(0).stationName)) {
                builder.stationName(widgetEntry.station.tiStation.get(0).stationName);
            }
        }
        // Follows the same first-element rule as the station: the brand name is set only from a
        // non-null first tiContentBrand entry with a non-empty name.
        if (contentBrand != null) {
            if (contentBrand.tiContentBrand != null && !contentBrand.tiContentBrand.isEmpty() && contentBrand.tiContentBrand.get(0) != null
                    && !TextUtils.isEmpty(widgetEntry.contentBrand.tiContentBrand.get(0).brandName)) {
                builder.brandName(widgetEntry.contentBrand.tiContentBrand.get(0).brandName);
            }
        }
        if (launchHorizontalImage != null) {
            // Uses the url of the first "ti" entry of the first image format. Both lists must be
            // non-empty, or no image is set.
            if (launchHorizontalImage.imageFormat != null && !launchHorizontalImage.imageFormat.isEmpty() && launchHorizontalImage.imageFormat.get(0) != null &&
                    launchHorizontalImage.imageFormat.get(0).ti != null && !launchHorizontalImage.imageFormat.get(0).ti.isEmpty() && launchHorizontalImage.imageFormat.get(0).ti.get(0) != null) {
                builder.launchHorizontalImage(launchHorizontalImage.imageFormat.get(0).ti.get(0).url);
            }
        }
        // An empty or null metainfo name leaves dataMetaInfoName unset on the builder.
        if (metainfo != null) {
            if (!TextUtils.isEmpty(metainfo.name)) {
                builder.dataMetaInfoName(metainfo.name);
            }
        }
        // Paragraphs are set only on the article path; the news parser never sets them.
        if (paragraphs != null) {
            builder.paragraphs(paragraphs);
        }

        items.add(builder.build());

        return items;
    }

    /**
     * Decodes each array element into its own WidgetEntry and WidgetInfo, keeping the array order.
     * An empty array yields an empty list rather than an error. Example: an items array with two
     * entries produces two WidgetInfo objects, the first built from items[0].
     */
    private List<WidgetInfo> parseWidgetNewsEntry(JsonArray jsonArray) {
        List<WidgetInfo> items = new ArrayList<>();

        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement jsonElement = iterator.next();
            WidgetEntry widgetEntry = new Gson().fromJson(jsonElement, WidgetEntry.class);

            Station station = widgetEntry.station;
            ContentBrand contentBrand = widgetEntry.contentBrand;
            LaunchHorizontalImage launchHorizontalImage = widgetEntry.launch_horizontal_image;
            Metainfo metainfo = widgetEntry.metainfo;
            WidgetInfo.Builder builder = new WidgetInfo.Builder();

            // The news builder also receives launchLabel, which the article path leaves unset. The
            // station, brand, image and metainfo lookups below follow the same first-element rules
            // as parseWidgetArticleEntry.
            builder.dateTime(widgetEntry.datetime)
                    .linkUrl(widgetEntry.linkUrl)
                    .launchTitle(widgetEntry.launch_title)
                    .launch_eyelet(widgetEntry.launch_eyelet)
                    .urlWeb(widgetEntry.urlWeb)
                    .launchText(widgetEntry.launch_text)
                    .launchLabel(widgetEntry.launchLabel)
                    .launchTitle(widgetEntry.launch_title)
                    .title(widgetEntry.title)
                    .subTitle(widgetEntry.subTitle)
                    .id(widgetEntry.id);

            if (station != null) {
                if (station.tiStation != null && !station.tiStation.isEmpty() && station.tiStation.get(0) != null
                        && !TextUtils.isEmpty(widgetEntry.station.tiStation.get(0).stationName)) {
                    builder.stationName(widgetEntry.station.tiStation.get(0).stationName);
                }
            }
            if (contentBrand != null) {
                if (contentBrand.tiContentBrand != null && !contentBrand.tiContentBrand.isEmpty() && contentBrand.tiContentBrand.get(0) != null
                        && !TextUtils.isEmpty(widgetEntry.contentBrand.tiContentBrand.get(0).brandName)) {
                    builder.brandName(widgetEntry.contentBrand.tiContentBrand.get(0).brandName);
                }
            }
            if (launchHorizontalImage != null) {
                if (launchHorizontalImage.imageFormat != null && !launchHorizontalImage.imageFormat.isEmpty() && launchHorizontalImage.imageFormat.get(0) != null &&
                        launchHorizontalImage.imageFormat.get(0).ti != null && !launchHorizontalImage.imageFormat.get(0).ti.isEmpty() && launchHorizontalImage.imageFormat.get(0).ti.get(0) != null) {
                    builder.launchHorizontalImage(launchHorizontalImage.imageFormat.get(0).ti.get(0).url);
                }
            }
            if (metainfo != null) {
                if (!TextUtils.isEmpty(metainfo.name)) {
                    builder.dataMetaInfoName(metainfo.name);
                }
            }

            items.add(builder.build());

        }

        return items;
    }
}
