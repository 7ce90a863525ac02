/*
 * Hands Gson the ResponseDataCollection type, which it reads from this subclass's generic
 * superclass.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken
import it.mediaset.rtiuikitcore.model.graphql.ResponseDataCollection

class Collection2ResponseDataTypeToken : TypeToken<ResponseDataCollection?>()
