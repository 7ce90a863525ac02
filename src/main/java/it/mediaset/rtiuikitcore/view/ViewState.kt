package it.mediaset.rtiuikitcore.view

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema

/**
 * Holds the element state bundle and the color schema of a view.
 */
class ViewState {
    /**
     * Both fields are mutable and may be null.
     */
    var stateBundle: ElementStateBundle?
    var colorSchema: ColorSchema?

    constructor(stateBundle: ElementStateBundle?, colorSchema: ColorSchema?) {
        this.stateBundle = stateBundle
        this.colorSchema = colorSchema
    }
}
