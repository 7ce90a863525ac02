/*
 * Wraps a nullable string as generic additional info, shown by toString.
 */
package it.mediaset.rtiuikitcore

data class UUidInfo(
    val value: String?
) : GenericAdditionalInfo(){
    override fun toString(): String = "UUidInfo(value=$value)"
}
