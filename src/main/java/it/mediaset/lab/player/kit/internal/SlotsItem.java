/*
 * AutoValue-annotated value class that declares no properties.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SlotsItem {
}
