/*
 * Immutable holder for a text stream's source, language and type strings.
 */
package it.mediaset.lab.player.kit.internal;

public class SmilTextStream {
  public final String src;
  public final String lang;
  public final String type;

  public SmilTextStream(String src, String lang, String type) {
    this.src = src;
    this.lang = lang;
    this.type = type;
  }
}
