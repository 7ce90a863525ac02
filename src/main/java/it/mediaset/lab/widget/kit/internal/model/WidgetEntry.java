/*
 * Gson model for one widget entry, the object that ties the other models together. It holds a
 * Station, a ContentBrand, a LaunchHorizontalImage, a Metainfo and a list of Paragraphs, plus many
 * text fields. Fields without @SerializedName take their JSON key from the field name under Gson's
 * default naming, which is why some keep underscores such as launch_title. Every field except
 * launchLabel, metainfo and paragraphs is final, so only those three can be replaced after
 * construction.
 */
package it.mediaset.lab.widget.kit.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WidgetEntry {
    public final String id;
    public final String title;
    public final Station station;
    public final String ddg_date;
    public final String datetime;
    public final String launch_title;
    public final String status;
    @SerializedName("link_url")
    public final String linkUrl;
    @SerializedName("url_web")
    public final String urlWeb;
    public final String target;
    public final String launch_text;
    @SerializedName("launch_horizontal_image")
    public final LaunchHorizontalImage launch_horizontal_image;
    public final String launch_eyelet;
    @SerializedName("content_brand")
    public final ContentBrand contentBrand;
    /**
     * JSON key is all lowercase while the field is subTitle, so renaming the field does not change
     * what is read.
     */
    @SerializedName("subtitle")
    public final String subTitle;
    @SerializedName("launch_label")
    public String launchLabel;

    @SerializedName("metainfo")
    public Metainfo metainfo;

    @SerializedName("paragraphs")
    public List<Paragraphs> paragraphs;

    /**
     * Parameter order differs from field order, and 13 of the 18 parameters are Strings, so
     * callers must match by name rather than position. Every argument, null included, is stored as
     * given.
     */
    public WidgetEntry(LaunchHorizontalImage launch_horizontal_image, String subTitle, List<Paragraphs> paragraphs, ContentBrand contentBrand, String launch_eyelet, String title, String launch_text, String datetime, String launch_title, String target, String ddg_date, Station station, String id, Metainfo metainfo, String urlWeb, String linkUrl, String status, String launchLabel) {
        this.launch_horizontal_image = launch_horizontal_image;
        this.launch_eyelet = launch_eyelet;
        this.title = title;
        this.launch_text = launch_text;
        this.datetime = datetime;
        this.launch_title = launch_title;
        this.target = target;
        this.ddg_date = ddg_date;
        this.station = station;
        this.id = id;
        this.metainfo = metainfo;
        this.status = status;
        this.urlWeb = urlWeb;
        this.linkUrl = linkUrl;
        this.contentBrand = contentBrand;
        this.paragraphs = paragraphs;
        this.subTitle = subTitle;
        this.launchLabel = launchLabel;
    }
}
