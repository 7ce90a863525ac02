/*
 * Binds a response's getSection key to section, left uninitialized when absent.
 */
package it.mediaset.rtiuikitcore.model.graphql

import com.google.gson.annotations.SerializedName

class ResponseDataSection: ResponseData<SectionInterface>() {
    @SerializedName("getSection")
    lateinit var section: SectionInterface
}
