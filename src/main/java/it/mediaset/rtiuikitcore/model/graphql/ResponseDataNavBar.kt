/*
 * Gson target that maps the getNav field to navBar; reading navBar before it is set throws.
 */
package it.mediaset.rtiuikitcore.model.graphql

import com.google.gson.annotations.SerializedName
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar

class ResponseDataNavBar : ResponseData<NavBar>() {
    @SerializedName("getNav")
    lateinit var navBar: NavBar
}
