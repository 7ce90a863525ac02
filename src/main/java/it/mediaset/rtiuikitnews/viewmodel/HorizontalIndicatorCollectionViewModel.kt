package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A collection drawn as a horizontal pager with a position indicator.
 */
interface HorizontalIndicatorCollectionViewModel : CollectionViewModel
