/*
 * Names four edges as enum constants: start, end, top and bottom.
 */
package it.mediaset.rtiuikitcore.utils

enum class ThresholdDirection {
  Start,
  End,
  Top,
  Bottom,
}
