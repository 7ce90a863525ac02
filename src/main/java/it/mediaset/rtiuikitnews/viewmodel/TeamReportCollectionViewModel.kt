package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel

/**
 * A collection of match reports.
 */
interface TeamReportCollectionViewModel : CollectionViewModel
