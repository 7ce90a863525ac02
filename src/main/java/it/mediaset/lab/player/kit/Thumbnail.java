/*
 * Holds one image url, read by Gson from the "url" key; it is the value type of ProgramInfo's
 * thumbnails map.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnail {
  @Expose
  @SerializedName("url")
  public final String url;

  public Thumbnail(String url) {
    this.url = url;
  }
}
