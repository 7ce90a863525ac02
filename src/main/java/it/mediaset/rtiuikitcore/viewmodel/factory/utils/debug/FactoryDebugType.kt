/*
 * Six constants naming factory debug categories, from ALL to ITEM.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils.debug

enum class FactoryDebugType {
	ALL,
	GENERIC,
	AREA_CONTAINER,
	SECTION,
	COLLECTION,
	ITEM,
}
