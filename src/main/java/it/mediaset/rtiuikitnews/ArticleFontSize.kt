/*
 * Carries an article text size as a percentage, as GenericAdditionalInfo.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo

data class ArticleFontSize(val textSizePercent: Float) : GenericAdditionalInfo()
