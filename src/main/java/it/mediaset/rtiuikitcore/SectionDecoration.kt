/*
 * Base for per-section offsets: subclasses fill outRect for a page's section index, and the
 * default leaves it unchanged.
 */
package it.mediaset.rtiuikitcore

import android.graphics.Rect

import it.mediaset.rtiuikitcore.model.graphql.IPage

abstract class SectionDecoration {
    open fun getItemOffsets(outRect: Rect, page: IPage, sectionIndex: Int) {}
}
