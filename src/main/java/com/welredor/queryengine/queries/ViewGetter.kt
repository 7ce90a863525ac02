/*
 * Function object returning an effect's currentView; the companion holds one shared instance.
 */
package com.welredor.queryengine.queries

internal class ViewGetter : (QueryEffect) -> String? {
    override fun invoke(p1: QueryEffect): String? {
        return p1.currentView
    }

    companion object {
        val viewGetter = ViewGetter()
    }
}
