/*
 * Abstract AdditionalInfo subtype that other classes extend, as HazeStateAdditionalInfo does.
 */
package it.mediaset.rtiuikitcore

abstract class GenericAdditionalInfo: AdditionalInfo()
