/*
 * Gson target whose item comes from getItem or getNextSimilar, and stays null otherwise.
 */
package it.mediaset.rtiuikitcore.model.graphql

import com.google.gson.annotations.SerializedName

class ResponseDataItem : ResponseData<IItem?>() {
    @SerializedName(value = "getItem", alternate = ["getNextSimilar"])
    var item: IItem? = null
}
