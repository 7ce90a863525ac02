/*
 * Sets outRect.bottom to zero for every section position and leaves the other sides of outRect
 * untouched.
 */
package com.veldevik.tgcom.ui.common

import android.graphics.Rect
import it.mediaset.rtiuikitcore.SectionDecoration
import it.mediaset.rtiuikitcore.model.graphql.IPage

class TGComSectionDecoration: SectionDecoration() {

    override fun getItemOffsets(outRect: Rect, page: IPage, position: Int) {
        outRect.bottom = 0
    }
}
