package com.veldevik.tgcom.ui.generic

/**
 * A page item drawn as a full-width vertical card; a run of such items is never grouped into
 * grid columns.
 */
interface NewsItemVerticalComponent
