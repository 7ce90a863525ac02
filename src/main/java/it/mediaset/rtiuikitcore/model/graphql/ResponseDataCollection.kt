/*
 * Gson target for a collection query response.
 */
package it.mediaset.rtiuikitcore.model.graphql

import com.google.gson.annotations.SerializedName

class ResponseDataCollection : ResponseData<ICollection?>() {
    /**
     * Filled from getCollection or getUserlistCollection; reading it before it is set throws.
     */
    @SerializedName(value = "getCollection", alternate = ["getUserlistCollection"])
    lateinit var collection: ICollection
}
