/*
 * Holds one program entry: identifiers, titles, a media list, ratings, tags, genres, thumbnails
 * and a nested publish record. The constructor is package-private, so only code in this feed
 * package can build it directly, and it stores every argument without checks or copies. All fields
 * are final except thumbnails, which any holder can reassign later.
 */
package it.mediaset.lab.player.kit.internal.feed;

import com.google.gson.JsonObject;

import java.util.List;

public class ProgramAvailability
{
    public final String id;
    public final String guid;
    public final String title;
    /**
     * The list reference is stored as passed, so later changes to that list by its owner show
     * through here. The same holds for ratings, genres and tags.
     */
    public final List<Media> media;
    public final String mediasetprogram$brandId;
    public final String mediasetprogram$subBrandId;
    /**
     * Filled from the constructor parameter mediasetprogram$type; this is the only field whose
     * name differs from its parameter.
     */
    public final String programType;
    public final String mediasetprogram$duration;
    public final List<Ratings> ratings;
    public final String mediasetprogram$brandTitle;
    public final String mediasetprogram$subBrandTitle;
    public final String mediasetprogram$videoPageUrl;
    public final List<String> mediasetprogram$genres;
    public final String coverUrl;
    /**
     * The only non-final field, so it can be replaced after construction. It holds a raw Gson
     * JsonObject rather than a typed class.
     */
    public JsonObject thumbnails;
    public final String description;
    public final ProgramAvailability.PublishInfo mediasetprogram$publishInfo;
    public final String mediasetprogram$episodeId;
    public final List<Tags> tags;
    /**
     * Episode and season numbers are kept as strings here, so code that needs them as integers
     * must parse them and handle null or non-numeric text.
     */
    public final String tvSeasonEpisodeNumber;
    public final String tvSeasonNumber;
    public final String seriesId;

    /**
     * Argument order does not follow field order: ratings comes before the sub-brand id, so
     * positional calls must match this parameter list exactly.
     */
    ProgramAvailability(String id, String guid, String title, List<Media> media, String mediasetprogram$type,
                        String mediasetprogram$brandId, List<Ratings> ratings, String mediasetprogram$subBrandId,
                        String mediasetprogram$brandTitle, String mediasetprogram$subBrandTitle, String mediasetprogram$duration,
                        String mediasetprogram$videoPageUrl, List<String> mediasetprogram$genres, String coverUrl, String description,
                        JsonObject thumbnails, ProgramAvailability.PublishInfo mediasetprogram$publishInfo, String mediasetprogram$episodeId,
                        List<Tags> tags, String tvSeasonEpisodeNumber, String tvSeasonNumber, String seriesId)
    {
        this.id = id;
        this.guid = guid;
        this.title = title;
        this.media = media;
        this.mediasetprogram$brandId = mediasetprogram$brandId;
        this.mediasetprogram$subBrandId = mediasetprogram$subBrandId;
        this.programType = mediasetprogram$type;
        this.mediasetprogram$duration = mediasetprogram$duration;
        this.ratings = ratings;
        this.mediasetprogram$brandTitle = mediasetprogram$brandTitle;
        this.mediasetprogram$subBrandTitle = mediasetprogram$subBrandTitle;
        this.mediasetprogram$videoPageUrl = mediasetprogram$videoPageUrl;
        this.mediasetprogram$genres = mediasetprogram$genres;
        this.coverUrl = coverUrl;
        this.thumbnails = thumbnails;
        this.description = description;
        this.mediasetprogram$publishInfo = mediasetprogram$publishInfo;
        this.mediasetprogram$episodeId = mediasetprogram$episodeId;
        this.tags = tags;
        this.tvSeasonEpisodeNumber = tvSeasonEpisodeNumber;
        this.tvSeasonNumber = tvSeasonNumber;
        this.seriesId = seriesId;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ProgramAvailability and
     * cannot be created without one. Its constructor is package-private.
     */
    public class PublishInfo
    {
        public final String channel;
        public final String description;
        public final String last_published;

        PublishInfo(String channel, String description, String last_published)
        {
            this.channel = channel;
            this.description = description;
            this.last_published = last_published;
        }
    }
}
