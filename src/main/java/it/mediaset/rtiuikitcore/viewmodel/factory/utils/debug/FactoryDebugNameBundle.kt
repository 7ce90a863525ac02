/*
 * Groups an on/off flag with a set of FactoryDebugType values.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils.debug

data class FactoryDebugNameBundle(
	val isActive: Boolean,
	val types: Set<FactoryDebugType>,
)
