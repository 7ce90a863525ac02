/*
 * Mutable alignment holder whose setters each return the same instance, so calls can be chained.
 */
package it.mediaset.rtiuikitcore.view.lazylist

class ItemAttributes {

    /**
     * Stays START until center() or end() changes it; start() restores it.
     */
    var horizontalAlign: HorizontalAlign = HorizontalAlign.START

    fun center(): ItemAttributes {
        horizontalAlign = HorizontalAlign.CENTER
        return this
    }

    fun end(): ItemAttributes {
        horizontalAlign = HorizontalAlign.END
        return this
    }

    fun start(): ItemAttributes {
        horizontalAlign = HorizontalAlign.START
        return this
    }
}
