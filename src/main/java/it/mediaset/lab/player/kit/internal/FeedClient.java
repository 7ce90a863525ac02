package it.mediaset.lab.player.kit.internal;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.FeedRequest;
import it.mediaset.lab.ovp.kit.FeedResponse;
import it.mediaset.lab.ovp.kit.RTILabOVPKit;
import it.mediaset.lab.player.kit.ProgramInfo;
import it.mediaset.lab.player.kit.internal.feed.AllListings;
import it.mediaset.lab.sdk.internal.feed.Station;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Feed queries backed by three base URLs fixed at construction. Each method builds a FeedRequest,
 * passes Gson a reflected List type so the JSON array is parsed into the right element class, and
 * fetches through the shared RTILabOVPKit instance. The result is a Single that either maps the
 * response data or fails. The lookups by guid and by call sign keep only the first match and fail
 * when nothing comes back; the list queries pass the data through as is.
 */
public class FeedClient {
  final HttpUrl programsFeedUrl;
  final HttpUrl stationsUrl;
  final HttpUrl schedulesFeedUrl;

  public FeedClient(@NonNull HttpUrl programsFeedUrl,
                    @NonNull HttpUrl stationsUrl, @NonNull HttpUrl schedulesFeedUrl) {
    this.programsFeedUrl = programsFeedUrl;
    this.stationsUrl = stationsUrl;
    this.schedulesFeedUrl = schedulesFeedUrl;
  }

  public Single<ProgramInfo> getProgramByGuid(@NonNull String guid) {
    // The guid goes in through addPathSegment, which percent-encodes it as a single segment, so a
    // slash inside it cannot split the path. The fixed "guid/-/" part is added pre-encoded.
    HttpUrl.Builder builder = programsFeedUrl.newBuilder()
        .addEncodedPathSegments("guid/-/")
        .addPathSegment(guid);
    // The anonymous TypeToken subclass keeps the generic List<ProgramInfo> type despite erasure,
    // so Gson builds ProgramInfo elements and not maps.
    Type type = new TypeToken<List<ProgramInfo>>() {
    }.getType();
    return RTILabOVPKit.getInstance().<List<ProgramInfo>>getFeed(FeedRequest.builder().url(builder.toString())
            .build(), type)
        .map(feedResponse -> {
          // A null or empty list fails the Single with ProgramNotFound; with several matches, only
          // the first is returned.
          if (feedResponse.data() != null && feedResponse.data().size() > 0) {
            return feedResponse.data().get(0);
          } else {
            throw new ProgramNotFound();
          }
        });
  }

  public Single<Station> getStationByCallSign(@NonNull String callsign) {
    Map<String, List<String>> map = new HashMap<>();
    // Sent as the query parameter byCallSign with a single value; the feed is expected to filter
    // server-side, and the first station returned is used.
    map.put("byCallSign", Arrays.asList(callsign));
    Type type = new TypeToken<List<Station>>() {
    }.getType();
    return RTILabOVPKit.getInstance()
        .<List<Station>>getFeed(FeedRequest.builder()
                .url(stationsUrl.toString())
                .queryParams(map)
                .build(),
            type)
        .map(feedResponse -> {
          if (feedResponse.data() != null && feedResponse.data().size() > 0) {
            return feedResponse.data().get(0);
          } else {
            // The failure message includes the call sign to help trace which lookup found nothing.
            throw new Exception("cannot find station by callSign " + callsign);
          }
        });
  }

  public Single<List<Station>> getAllStations() {
    Type type = new TypeToken<List<Station>>() {
    }.getType();
    return RTILabOVPKit.getInstance()
        .<List<Station>>getFeed(FeedRequest.builder()
                .url(stationsUrl.toString())
                .build(),
            type)
        .map(FeedResponse::data);
  }

  public Single<List<AllListings>> getAllSchedules() {
    // Builds a one-second listing window from the current time in epoch milliseconds. For example,
    // at 1000 the filter becomes "1000~2000", which asks for the schedule entries airing at this
    // moment.
    Calendar calendar = Calendar.getInstance();
    Long currentTime = calendar.getTimeInMillis();
    calendar.add(Calendar.SECOND, 1);
    Long timePlusOneSecond = calendar.getTimeInMillis();
    HashMap<String, List<String>> map = new HashMap<>();
    List<String> list = new ArrayList<>();
    list.add(currentTime + "~" + timePlusOneSecond);
    map.put("byListingTime", list);
    Type type = new TypeToken<List<AllListings>>() {
    }.getType();
    return RTILabOVPKit.getInstance()
        .<List<AllListings>>getFeed(FeedRequest.builder()
                .url(schedulesFeedUrl.toString())
                .queryParams(map)
                .build(),
            type)
        .map(FeedResponse::data);
  }
}
