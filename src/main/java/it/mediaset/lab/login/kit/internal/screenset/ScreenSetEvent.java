package it.mediaset.lab.login.kit.internal.screenset;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Common shape of screen set events; all fields may be null. Events that carry none of them
 * (hide, submit, validation and the like) keep the null defaults.
 */
public abstract class ScreenSetEvent {

  @Nullable public Map<String, ?> eventData() { return null; }

  @Nullable public String screenSetId() { return null; }

  @Nullable public String startPage() { return null; }
}
