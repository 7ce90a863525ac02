/*
 * Holds ten optional color strings and merges two such sets field by field, filling each null in a
 * base set from a second set.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

/**
 * A serializable data holder in which any field may be null and no color format is checked.
 */
data class ColorSchema(
        val alertColor: String?,
        val bgColor: String?,
        val cardBgColor: String?,
        val ctaTextColor: String?,
        val mainColor: String?,
        val navBgColor: String?,
        val navSecondaryBgColor: String?,
        val tabBgColor: String?,
        val tabFocusColor: String?,
        val textColor: String?
) : Serializable {

    companion object {
        /**
         * Accepts null arguments: a null base gives override's values, a null override gives
         * base's values, and both null gives all-null fields, but the result itself is never null.
         */
        fun withNullableOverridedNullValues(base: ColorSchema?, override: ColorSchema?): ColorSchema {
            return ColorSchema(
                    base?.alertColor ?: override?.alertColor,
                    base?.bgColor ?: override?.bgColor,
                    base?.cardBgColor ?: override?.cardBgColor,
                    base?.ctaTextColor ?: override?.ctaTextColor,
                    base?.mainColor ?: override?.mainColor,
                    base?.navBgColor ?: override?.navBgColor,
                    base?.navSecondaryBgColor ?: override?.navSecondaryBgColor,
                    base?.tabBgColor ?: override?.tabBgColor,
                    base?.tabFocusColor ?: override?.tabFocusColor,
                    base?.textColor ?: override?.textColor
                    )
        }

        /**
         * Base wins wherever it is non-null: base mainColor "A" with override "B" gives "A", while
         * base bgColor null with override "C" gives "C". Returns a new instance.
         */
        fun withOverridedNullValues(base: ColorSchema, override: ColorSchema): ColorSchema {
            return ColorSchema(
                    base.alertColor ?: override.alertColor,
                    base.bgColor ?: override.bgColor,
                    base.cardBgColor ?: override.cardBgColor,
                    base.ctaTextColor ?: override.ctaTextColor,
                    base.mainColor ?: override.mainColor,
                    base.navBgColor ?: override.navBgColor,
                    base.navSecondaryBgColor ?: override.navSecondaryBgColor,
                    base.tabBgColor ?: override.tabBgColor,
                    base.tabFocusColor ?: override.tabFocusColor,
                    base.textColor ?: override.textColor
            )
        }
    }
}
