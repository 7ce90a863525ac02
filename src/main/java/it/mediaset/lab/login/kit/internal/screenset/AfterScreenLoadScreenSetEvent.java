/*
 * Event value carrying only the possibly null currentScreen, declared higher in the hierarchy;
 * create wraps it in the concrete class.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AfterScreenLoadScreenSetEvent extends ScreenLoadScreenSetEvent {

  static AfterScreenLoadScreenSetEvent create(@Nullable String currentScreen) {
    return new AutoValue_AfterScreenLoadScreenSetEvent(currentScreen);
  }

}
