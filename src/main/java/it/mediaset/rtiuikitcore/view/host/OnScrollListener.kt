/*
 * Callback contract through which a scrolling page reports its scroll deltas.
 */
package it.mediaset.rtiuikitcore.view.host

interface OnScrollListener
{
    fun onScrolled(
        uiHelper: PageUiHelper,
        isScrolling: Boolean,
        dx: Int,
        dy: Int
    )
}
