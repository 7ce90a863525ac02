/*
 * Carries display data for a widget (brand, date, launch texts and image, links, station, titles
 * and paragraphs) as nullable final fields filled once from a Builder. Callers chain Builder
 * setters in any order and then call build(). Any setter not called leaves its field null, and
 * each getter returns its field exactly as stored.
 */
package it.mediaset.lab.widget.kit.internal;

import androidx.annotation.Nullable;

import it.mediaset.lab.widget.kit.internal.model.Paragraphs;

import java.util.List;

public class WidgetInfo {
	@Nullable
	private final String brandName;
	@Nullable
	private final String dateTime;
	@Nullable
	private final String dataMetaInfoName;
	@Nullable
	private final String id;
	@Nullable
	private final String launchHorizontalImage;
	@Nullable
	private final String launchLabel;
	@Nullable
	private final String launchText;
	@Nullable
	private final String launchTitle;
	@Nullable
	private final String launch_eyelet;
	@Nullable
	private final String linkUrl;
	@Nullable
	private final String stationName;
	@Nullable
	private final String urlWeb;
	@Nullable
	private final String title;
	@Nullable
	private final String subTitle;
	/**
	 * The list reference is kept as given, not copied, so changes the caller makes to that list
	 * later show through paragraphs().
	 */
	@Nullable
	private final List<Paragraphs> paragraphsList;


	/**
	 * Copies each of the fifteen builder fields one to one, with no checks or defaults, so a
	 * Builder with no setters called yields an instance whose getters all return null.
	 */
	public WidgetInfo(Builder builder) {
	  brandName = builder.brandName;
	  dateTime = builder.dateTime;
	  dataMetaInfoName = builder.dataMetaInfoName;
	  id = builder.id;
	  launchHorizontalImage = builder.launchHorizontalImage;
	  launchLabel = builder.launchLabel;
	  launchText = builder.launchText;
	  launchTitle = builder.launchTitle;
	  launch_eyelet = builder.launch_eyelet;
	  linkUrl = builder.linkUrl;
	  stationName = builder.stationName;
	  urlWeb = builder.urlWeb;
	  title = builder.title;
	  subTitle = builder.subTitle;
	  paragraphsList = builder.paragraphsList;
  }



	public String brandName() {
    return this.brandName;
  }

  public String dataMetaInfoName() {
    return this.dataMetaInfoName;
  }

  public String dateTime() {
    return this.dateTime;
  }

  public String id() {
    return this.id;
  }

  public String launchHorizontalImage() {
    return this.launchHorizontalImage;
  }

  public String launchLabel() {
    return this.launchLabel;
  }

  public String launchText() {
    return this.launchText;
  }

  public String launchTitle() {
    return this.launchTitle;
  }

  public String launch_eyelet() {
    return this.launch_eyelet;
  }

  public String linkUrl() {
    return this.linkUrl;
  }

  public String stationName() {
    return this.stationName;
  }

  public String subTitle() {
    return this.subTitle;
  }

  public String title() {
    return this.title;
  }

  public String urlWeb() {
    return this.urlWeb;
  }

  public List<Paragraphs> paragraphs() {
    return this.paragraphsList;
  }

  /**
   * Mutable and unsynchronized; each setter overwrites its field and returns this, so a later call
   * for the same field wins. One Builder can call build() several times, each call giving a
   * separate WidgetInfo with the fields current at that moment, though all of them share any
   * paragraphs list.
   */
  public static class Builder {
		private String brandName;
		private String dataMetaInfoName;
		private String dateTime;
		private String id;
		private String launchHorizontalImage;
		private String launchLabel;
		private String launchText;
		private String launchTitle;
		private String launch_eyelet;
		private String linkUrl;
		private String stationName;
		private String urlWeb;
		private String title;
		private String subTitle;
		private List<Paragraphs> paragraphsList;

		/**
		 * Setters store values as given, without parsing or validation; dateTime, for example,
		 * stays a plain String in whatever format the caller supplies.
		 */
		public Builder dateTime(String dateTime) {
	    this.dateTime = dateTime;
	    return this;
    }

    public Builder dataMetaInfoName(String name) {
    	this.dataMetaInfoName = name;
    	return this;
    }

    public Builder brandName(String brandName) {
    	this.brandName = brandName;
    	return this;
    }

    public Builder launchText(String text) {
    	this.launchText = text;
    	return this;
    }

    public Builder launch_eyelet(String eyelet) {
    	this.launch_eyelet = eyelet;
    	return this;
    }

    public Builder launchHorizontalImage(String image) {
    	this.launchHorizontalImage = image;
    	return this;
    }

    public Builder launchLabel(String label) {
    	this.launchLabel = label;
    	return this;
    }

    public Builder launchTitle(String title) {
    	this.launchTitle = title;
    	return this;
    }

    public Builder linkUrl(String linkUrl) {
    	this.linkUrl = linkUrl;
    	return this;
    }

    public Builder stationName(String stationName) {
    	this.stationName = stationName;
    	return this;
    }

    public Builder id(String id) {
    	this.id = id;
    	return this;
    }

    public Builder urlWeb(String urlWeb) {
    	this.urlWeb = urlWeb;
    	return this;
    }

    public Builder title(String title) {
    	this.title = title;
    	return this;
    }

		public Builder paragraphs(List<Paragraphs> paragraphs) {
			this.paragraphsList = paragraphs;
			return this;
		}

    public Builder subTitle(String subtitle) {
    	this.subTitle = subtitle;
    	return this;
    }

    /**
     * The constructor reads this builder's fields right now, so setters called afterwards do not
     * change the returned instance.
     */
    public WidgetInfo build() {
      return new WidgetInfo(this);
    }

  }
}
