/*
 * Chooses the news placeholder set, then exposes its fallback colour and its Int placeholder
 * values for each aspect ratio or size. Each top-level value is read once, when the object is
 * first initialised. Each of those reads resolves the definition anew, so later changes to the
 * core configuration do not reach them. The sport and TGCom accessors instead resolve on every
 * access. If the active set is of the other kind, they return a fresh default of the requested
 * kind.
 */
package it.mediaset.rtiuikitnews.styles

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.styles.placeholder.NewsPlaceHoldersDefinition
import it.mediaset.rtiuikitnews.styles.placeholder.NewsPlaceHoldersDefinition.SportPlaceHoldersDefinition
import it.mediaset.rtiuikitnews.styles.placeholder.NewsPlaceHoldersDefinition.TGComPlaceHoldersDefinition

object PlaceHolderDefinitions {
    /**
     * Custom getter with no backing field, so every read calls the resolver again.
     */
    private val newsPlaceHoldersDefinition: NewsPlaceHoldersDefinition
        get() = resolveNewsPlaceHoldersDefinition()

    val placeHolderFallbackColor: Color = newsPlaceHoldersDefinition.placeHolderFallbackColor

    val placeHolder_1_1: Int = newsPlaceHoldersDefinition.placeHolder_1_1

    val placeHolder_3_2: Int = newsPlaceHoldersDefinition.placeHolder_3_2

    val placeHolder_4_5: Int = newsPlaceHoldersDefinition.placeHolder_4_5

    val placeHolder_5_4: Int = newsPlaceHoldersDefinition.placeHolder_5_4

    val placeHolder_16_9: Int = newsPlaceHoldersDefinition.placeHolder_16_9

    val placeHolder_21_9: Int = newsPlaceHoldersDefinition.placeHolder_21_9

    val placeHolder_300x430: Int = newsPlaceHoldersDefinition.placeHolder_300x430

    val placeHolder_368x131: Int = newsPlaceHoldersDefinition.placeHolder_368x131

    val placeHolder_672x210: Int = newsPlaceHoldersDefinition.placeHolder_672x210

    val placeHolder_376x212: Int = newsPlaceHoldersDefinition.placeHolder_376x212

    val placeHolder_776x448: Int = newsPlaceHoldersDefinition.placeHolder_776x448

    val placeHolder_344x430: Int = newsPlaceHoldersDefinition.placeHolder_344x430

    val placeHolder_344x193: Int = newsPlaceHoldersDefinition.placeHolder_344x193

    val placeHolder_152x216: Int = newsPlaceHoldersDefinition.placeHolder_152x216

    private fun resolveNewsPlaceHoldersDefinition(): NewsPlaceHoldersDefinition {
        // A failing singleton lookup becomes null instead of propagating, so the fallbacks below
        // still apply.
        val core = runCatching { RTIUIKitCore.singleton() }.getOrNull()
        return core?.config?.defaultTheme?.placeHolders as? NewsPlaceHoldersDefinition
            ?: if (core?.configProperty == Property.SPORTMEDIASET) {
                SportPlaceHoldersDefinition()
            } else {
                TGComPlaceHoldersDefinition()
            }
    }

    val sportNewsPlaceHoldersDefinition: SportPlaceHoldersDefinition
        get() {
            return newsPlaceHoldersDefinition as? SportPlaceHoldersDefinition ?: SportPlaceHoldersDefinition()
        }

    val tgComNewsPlaceHoldersDefinition: TGComPlaceHoldersDefinition
        get() {
            return newsPlaceHoldersDefinition as? TGComPlaceHoldersDefinition ?: TGComPlaceHoldersDefinition()
        }

}
