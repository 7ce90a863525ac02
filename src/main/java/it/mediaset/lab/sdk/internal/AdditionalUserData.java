/*
 * Immutable value holding an optional synthetic user info and an optional segmentation info. The
 * two static factories build the generated subclass directly. The @AutoGson mark lets the adapter
 * factory point Gson at that subclass.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import org.jetbrains.annotations.Contract;

@AutoGson
@AutoValue
public abstract class AdditionalUserData {

  @Contract("_, _ -> new")
  @NonNull
  public static AdditionalUserData create(
      @Nullable SyntheticUserInfo syntheticUserInfo,
      @Nullable SegmentationInfo segmentationInfo) {
    return new AutoValue_AdditionalUserData(syntheticUserInfo, segmentationInfo);
  }

  @Contract(" -> new")
  @NonNull
  public static AdditionalUserData empty() {
    // Both parts are null, so any two instances made here are equal to each other and to
    // create(null, null).
    return new AutoValue_AdditionalUserData(null, null);
  }

  @Nullable
  public abstract SyntheticUserInfo syntheticUserInfo();

  @Nullable
  public abstract SegmentationInfo segmentationInfo();
}
