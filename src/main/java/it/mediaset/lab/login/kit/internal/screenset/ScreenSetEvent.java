package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Common shape of screen set events; all fields may be null.
 */
public abstract class ScreenSetEvent {

  @Nullable public abstract Map<String, ?> eventData();

  @Nullable public abstract String screenSetId();

  @Nullable public abstract String startPage();
}
