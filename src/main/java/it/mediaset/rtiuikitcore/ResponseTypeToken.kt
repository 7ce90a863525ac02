/*
 * Gives Gson the type Any, so no target class is fixed in advance.
 */
package it.mediaset.rtiuikitcore

import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<Any>()
