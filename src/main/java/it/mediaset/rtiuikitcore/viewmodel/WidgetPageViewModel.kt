package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.view_request.WidgetType

/**
 * View Model of a widget page
 */
interface WidgetPageViewModel: ViewModel {

    /**
     * @return the pageId
     * */
    val pageID: String?

    /**
     * @return the widgetType
     * */
    val widgetType: WidgetType
}
