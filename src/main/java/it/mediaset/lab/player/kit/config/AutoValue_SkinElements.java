/*
 * Immutable value holding nine skin-element names, all required. The builder enforces this twice:
 * each setter throws NullPointerException on null, and build lists every field still unset in one
 * IllegalStateException. Because no built instance can hold a null, equals, hashCode and toString
 * call methods on the fields without null checks. Adding a field means extending the builder, the
 * missing-field check, the constructor, equals, hashCode and toString together.
 */
package it.mediaset.lab.player.kit.config;

import app.color.ValueHelpers;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_SkinElements extends SkinElements {

  @Required
  private final String live;
  @Required
  private final String vod;
  @Required
  private final String floating;
  @Required
  private final String livePreview;
  @Required
  private final String floatingAd;
  @Required
  private final String ad;
  @Required
  private final String preAd;
  @Required
  private final String binge;
  @Required
  private final String endWithNext;

  /**
   * Private; only Builder.build calls it, after checking that no argument is null.
   */
  private AutoValue_SkinElements(
      String live,
      String vod,
      String floating,
      String livePreview,
      String floatingAd,
      String ad,
      String preAd,
      String binge,
      String endWithNext) {
    this.live = live;
    this.vod = vod;
    this.floating = floating;
    this.livePreview = livePreview;
    this.floatingAd = floatingAd;
    this.ad = ad;
    this.preAd = preAd;
    this.binge = binge;
    this.endWithNext = endWithNext;
  }

  @Override
  @Required
  public String live() {
    return live;
  }

  @Override
  @Required
  public String vod() {
    return vod;
  }

  @Override
  @Required
  public String floating() {
    return floating;
  }

  @Override
  @Required
  public String livePreview() {
    return livePreview;
  }

  @Override
  @Required
  public String floatingAd() {
    return floatingAd;
  }

  @Override
  @Required
  public String ad() {
    return ad;
  }

  @Override
  @Required
  public String preAd() {
    return preAd;
  }

  @Override
  @Required
  public String binge() {
    return binge;
  }

  @Override
  @Required
  public String endWithNext() {
    return endWithNext;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SkinElements implementation field by field through its accessors, and the first
    // mismatch short-circuits the rest.
    if (o instanceof SkinElements) {
      SkinElements that = (SkinElements) o;
      if (live.equals(that.live()) && vod.equals(that.vod()) && floating.equals(that.floating())
          && livePreview.equals(that.livePreview()) && floatingAd.equals(that.floatingAd())
          && ad.equals(that.ad()) && preAd.equals(that.preAd()) && binge.equals(that.binge())
          && endWithNext.equals(that.endWithNext())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order. It starts with live.hashCode() ^ 1000003, then for
    // each next field multiplies by 1000003 and XORs that field's hash, letting int overflow wrap.
    // Reordering fields changes every hash, so equals and hashCode must cover the same fields.
    return ((((((((live.hashCode() ^ 1000003) * 1000003 ^ vod.hashCode()) * 1000003 ^ floating.hashCode()) * 1000003
        ^ livePreview.hashCode()) * 1000003 ^ floatingAd.hashCode()) * 1000003 ^ ad.hashCode()) * 1000003
        ^ preAd.hashCode()) * 1000003 ^ binge.hashCode()) * 1000003 ^ endWithNext.hashCode();
  }

  @Override
  public String toString() {
    // Fields appear in declaration order, and only the last value goes through
    // ValueHelpers.appendToString.
    return ValueHelpers.appendToString(new StringBuilder("SkinElements{live=").append(live).append(", vod=").append(vod)
        .append(", floating=").append(floating).append(", livePreview=").append(livePreview)
        .append(", floatingAd=").append(floatingAd).append(", ad=").append(ad).append(", preAd=").append(preAd)
        .append(", binge=").append(binge).append(", endWithNext="), endWithNext, "}");
  }

  /**
   * Setters may be called in any order and repeated, and the last value set wins.
   */
  public static final class Builder extends SkinElements.Builder {
    private String live;
    private String vod;
    private String floating;
    private String livePreview;
    private String floatingAd;
    private String ad;
    private String preAd;
    private String binge;
    private String endWithNext;
    @Override
    public SkinElements build() {
      // Collects the name of every unset field before failing, so one error reports them all. With
      // only vod and binge unset, the message is "Missing required properties: vod binge".
      String missing = "";
      if (this.live == null) {
        missing += " live";
      }
      if (this.vod == null) {
        missing += " vod";
      }
      if (this.floating == null) {
        missing += " floating";
      }
      if (this.livePreview == null) {
        missing += " livePreview";
      }
      if (this.floatingAd == null) {
        missing += " floatingAd";
      }
      if (this.ad == null) {
        missing += " ad";
      }
      if (this.preAd == null) {
        missing += " preAd";
      }
      if (this.binge == null) {
        missing += " binge";
      }
      if (this.endWithNext == null) {
        missing += " endWithNext";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments pass in declaration order, which must match the constructor's parameter order:
      // all nine are Strings, so a swap would still compile.
      return new AutoValue_SkinElements(
          this.live,
          this.vod,
          this.floating,
          this.livePreview,
          this.floatingAd,
          this.ad,
          this.preAd,
          this.binge,
          this.endWithNext);
    }
    /**
     * Rejects null immediately, so a field that build reports as missing means its setter was
     * never called.
     */
    @Override
    public SkinElements.Builder live(String live) {
      if (live == null) {
        throw new NullPointerException("Null live");
      }
      this.live = live;
      return this;
    }

    @Override
    public SkinElements.Builder vod(String vod) {
      if (vod == null) {
        throw new NullPointerException("Null vod");
      }
      this.vod = vod;
      return this;
    }

    @Override
    public SkinElements.Builder floatingAd(String floatingAd) {
      if (floatingAd == null) {
        throw new NullPointerException("Null floatingAd");
      }
      this.floatingAd = floatingAd;
      return this;
    }

    @Override
    public SkinElements.Builder floating(String floating) {
      if (floating == null) {
        throw new NullPointerException("Null floating");
      }
      this.floating = floating;
      return this;
    }

    @Override
    public SkinElements.Builder ad(String ad) {
      if (ad == null) {
        throw new NullPointerException("Null ad");
      }
      this.ad = ad;
      return this;
    }

    @Override
    public SkinElements.Builder livePreview(String livePreview) {
      if (livePreview == null) {
        throw new NullPointerException("Null livePreview");
      }
      this.livePreview = livePreview;
      return this;
    }

    @Override
    public SkinElements.Builder endWithNext(String endWithNext) {
      if (endWithNext == null) {
        throw new NullPointerException("Null endWithNext");
      }
      this.endWithNext = endWithNext;
      return this;
    }

    @Override
    public SkinElements.Builder preAd(String preAd) {
      if (preAd == null) {
        throw new NullPointerException("Null preAd");
      }
      this.preAd = preAd;
      return this;
    }

    @Override
    public SkinElements.Builder binge(String binge) {
      if (binge == null) {
        throw new NullPointerException("Null binge");
      }
      this.binge = binge;
      return this;
    }

  }

}
