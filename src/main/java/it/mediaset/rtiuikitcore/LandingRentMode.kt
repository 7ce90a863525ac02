/*
 * Stateless single-instance video page mode for the rent landing case.
 */
package it.mediaset.rtiuikitcore

object LandingRentMode : VideoPageMode()
