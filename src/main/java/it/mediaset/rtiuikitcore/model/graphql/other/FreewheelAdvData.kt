/*
 * Implements AdvData by carrying an optional context and engine value.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.AdvEngine

data class FreewheelAdvData (
    override val context: AdvDataContext?,
    override val engine: AdvEngine?
): AdvData
