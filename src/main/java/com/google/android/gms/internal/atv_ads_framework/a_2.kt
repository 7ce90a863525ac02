package com.google.android.gms.internal.atv_ads_framework

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import it.mediaset.rtiuikitcore.type.Collection
import it.mediaset.rtiuikitcore.type.Item
import kotlin.jvm.internal.TypeIntrinsics

/**
 * Shared helper that the schema types (it.mediaset.rtiuikitcore.type), the deserializers and the
 * query interpreter call under this short name. Each member passes on to the Apollo 4 API or to
 * the Kotlin runtime.
 */
object a_2 {

    /** Argument definition of a field argument, by name. */
    @JvmStatic
    fun c(name: String): CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name).build()

    /** Object type with no interfaces, by name. */
    @JvmStatic
    fun f(name: String): ObjectType = ObjectType.Builder(name).build()

    /** Object type that implements the Collection interface. */
    @JvmStatic
    fun d(collection: Collection.Companion, builder: ObjectType.Builder): ObjectType =
        builder.interfaces(listOf(collection.type)).build()

    /** Object type that implements the Item interface. */
    @JvmStatic
    fun e(item: Item.Companion, builder: ObjectType.Builder): ObjectType =
        builder.interfaces(listOf(item.type)).build()

    /** Appends the class of the value found, then the given text. */
    @JvmStatic
    fun w(value: Any?, text: String, builder: StringBuilder) {
        builder.append(value?.let { it::class })
        builder.append(text)
    }

    /** Evaluates the argument and checks that it is a function of the given arity. */
    @JvmStatic
    fun <P> i(interpreter: Interpreter<P>, lookups: Interpreter.Lookups, json: QJson, message: String, arity: Int): Any {
        val value = interpreter.evaluate(lookups, json) ?: throw NullPointerException(message)
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity)
    }
}
