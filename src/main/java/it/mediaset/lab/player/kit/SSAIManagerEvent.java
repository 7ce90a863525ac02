package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

/**
 * AutoValue type with no properties.
 */
@AutoValue
abstract class SSAIManagerEvent {

}
