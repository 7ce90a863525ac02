/*
 * Complete ad configuration: the IMA and tagless settings from AdConfigBase plus a FreeWheel
 * section, built only through Builder, which passes itself to the private constructor.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class AdConfig extends AdConfigBase {
  @Required
  private final FreeWheel freewheel;

  private AdConfig(Builder builder) {
    super(builder);
    freewheel = builder.freewheel;
  }

  @NonNull
  public FreeWheel freewheel() {
    return freewheel;
  }

  public static class Builder extends AdConfigBase.Builder<Builder> {
    private FreeWheel freewheel;

    /**
     * The setter is spelled freeWheel, while the field and accessor use freewheel.
     */
    public Builder freeWheel(FreeWheel freewheel) {
      this.freewheel = freewheel;
      return this;
    }

    @Override
    public AdConfig build() {
      return new AdConfig(this);
    }
  }
}
