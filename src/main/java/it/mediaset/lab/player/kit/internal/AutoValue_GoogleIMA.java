/*
 * Immutable set of eight ad request parameters: six Strings (iu, descriptionUrl, vid, cmsid,
 * cuepoints, pp), an Integer vidD and a raw Map custParams. The constructor stores everything
 * unchecked. equals and hashCode use iu and descriptionUrl without null guards and handle the
 * other six null-safely. Comparison goes through the other object's accessors, so any GoogleIMA
 * with equal accessor results is equal.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.Map;

final class AutoValue_GoogleIMA extends GoogleIMA {

  public final String iu;
  public final String descriptionUrl;
  public final String vid;
  public final String cmsid;
  public final Integer vidD;
  public final String cuepoints;
  public final String pp;
  public final Map custParams;

  /**
   * Parameter order matches field order; seven of the eight are Strings or sit next to Strings, so
   * swapped arguments compile without warning.
   */
  public AutoValue_GoogleIMA(
      String iu,
      String descriptionUrl,
      String vid,
      String cmsid,
      Integer vidD,
      String cuepoints,
      String pp,
      Map custParams) {
    this.iu = iu;
    this.descriptionUrl = descriptionUrl;
    this.vid = vid;
    this.cmsid = cmsid;
    this.vidD = vidD;
    this.cuepoints = cuepoints;
    this.pp = pp;
    // The Map is kept as given, so changes made by the caller after construction affect equality
    // and hashing.
    this.custParams = custParams;
  }

  @Override
  public final String iu() {
    return iu;
  }

  @Override
  public final String descriptionUrl() {
    return descriptionUrl;
  }

  @Override
  public final String vid() {
    return vid;
  }

  @Override
  public final String cmsid() {
    return cmsid;
  }

  @Override
  public final Integer vidD() {
    return vidD;
  }

  @Override
  public final String cuepoints() {
    return cuepoints;
  }

  @Override
  public final String pp() {
    return pp;
  }

  @Override
  public final Map custParams() {
    return custParams;
  }

  @Override
  public final String toString() {
    return "GoogleIMA{"
        + "iu=" + iu + ", "
        + "descriptionUrl=" + descriptionUrl + ", "
        + "vid=" + vid + ", "
        + "cmsid=" + cmsid + ", "
        + "vidD=" + vidD + ", "
        + "cuepoints=" + cuepoints + ", "
        + "pp=" + pp + ", "
        + "custParams=" + custParams
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoogleIMA) {
      GoogleIMA that = (GoogleIMA) o;
      // iu and descriptionUrl are dereferenced directly, while the other six compare null-safely,
      // where null equals only null.
      return this.iu.equals(that.iu())
          && this.descriptionUrl.equals(that.descriptionUrl())
          && (this.vid == null ? that.vid() == null : this.vid.equals(that.vid()))
          && (this.cmsid == null ? that.cmsid() == null : this.cmsid.equals(that.cmsid()))
          && (this.vidD == null ? that.vidD() == null : this.vidD.equals(that.vidD()))
          && (this.cuepoints == null ? that.cuepoints() == null : this.cuepoints.equals(that.cuepoints()))
          && (this.pp == null ? that.pp() == null : this.pp.equals(that.pp()))
          && (this.custParams == null ? that.custParams() == null : this.custParams.equals(that.custParams()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Eight rounds of multiplying by 1000003 and XORing in a field hash, in field order, with null
    // adding 0. For example, vidD 120 adds 120, exactly as Integer.hashCode gives it.
    h$ *= 1000003;
    h$ ^= iu.hashCode();
    h$ *= 1000003;
    h$ ^= descriptionUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (vid == null) ? 0 : vid.hashCode();
    h$ *= 1000003;
    h$ ^= (cmsid == null) ? 0 : cmsid.hashCode();
    h$ *= 1000003;
    h$ ^= (vidD == null) ? 0 : vidD.hashCode();
    h$ *= 1000003;
    h$ ^= (cuepoints == null) ? 0 : cuepoints.hashCode();
    h$ *= 1000003;
    h$ ^= (pp == null) ? 0 : pp.hashCode();
    h$ *= 1000003;
    h$ ^= (custParams == null) ? 0 : custParams.hashCode();
    return h$;
  }

}
