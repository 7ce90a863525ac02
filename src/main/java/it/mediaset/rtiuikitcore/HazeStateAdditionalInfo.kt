/*
 * Bundles an optional Haze state and a set of excluded keys with a base z index, then derives four
 * ascending layer values by adding fixed offsets 1 to 4 to that base.
 */
package it.mediaset.rtiuikitcore

import dev.chrisbanes.haze.HazeState

/**
 * All parameters default, so HazeStateAdditionalInfo() has no haze state, no exclusions and layers
 * 1f to 4f; a base of 0.5f gives 1.5f, 2.5f, 3.5f and 4.5f.
 */
data class HazeStateAdditionalInfo(
    val hazeState: HazeState? = null,
    val excludeKeysSet: Set<String> = setOf(),
    val backgroundZIndex: Float = 0f
): GenericAdditionalInfo() {

    // Layer offsets match the deprecated constants below, which cannot be referenced here.
    val areaZLayer: Float get() = backgroundZIndex + 1f
    val sectionZLayer: Float get() = backgroundZIndex + 2f
    val collectionZLayer: Float get() = backgroundZIndex + 3f
    val itemZLayer: Float get() = backgroundZIndex + 4f

    /**
     * These constants are private and deprecated at error level, so any reference fails to
     * compile.
     */
    private companion object {
        @Deprecated(
            "This reference is to be used for area only",
            level = DeprecationLevel.ERROR
        )
        const val AREA_Z_LAYER: Float = 1f

        @Deprecated(
            "This reference is to be used for sections only",
            level = DeprecationLevel.ERROR
        )
        const val SECTION_Z_LAYER: Float = 2f

        @Deprecated(
            "This reference is to be used for collections only",
            level = DeprecationLevel.ERROR
        )
        const val COLLECTION_Z_LAYER: Float = 3f
        @Deprecated(
            "This reference is to be used for items only",
            level = DeprecationLevel.ERROR
        )
        const val ITEM_Z_LAYER: Float = 4f
    }

}
