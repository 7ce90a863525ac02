package it.mediaset.rtiuikitcore.utils

import io.reactivex.annotations.Experimental
import java.lang.reflect.ParameterizedType

/**
 * Workaround for lack of `let` in compact code when using of multiple nullable params.<br>
 * in that case, we should use `if (param1 != null && param2 != null) {...}` and use eventually
 * smart casting to be sure that both parameters are non-null, instead we can use `allLet`:
 * ```
 * allLet(param1, param2) {
 *     // closure, e.g. doSomethingWithParams()
 * }
 * ```
 */
internal fun <T1, T2> allLet(param1: T1?, param2: T2?, closure: (param1: T1, param2: T2) -> Unit, elseClosure: (() -> Unit)? = null) {
    if (param1 != null && param2 != null) {
        closure(param1, param2)
    } else {
        elseClosure?.invoke()
    }
}

/**
 * Obtain the class which describes the generic type.
 * @param indexOfGeneric the index of the type which will be taken into account when info about generics will be retrieved.
 */
internal fun <T : Any> T.getClassOfGenericsType(indexOfGeneric: Int = 0): Class<*>? =
    javaClass.genericSuperclass
        .let { it as? ParameterizedType }
        ?.actualTypeArguments
        ?.getOrNull(indexOfGeneric)
        ?.let { it as? Class<*> }

internal val Any.TAG: String
    /**
     * Uses the simple class name, which is empty for anonymous classes.
     */
    inline get() = javaClass.simpleName

inline fun <T> ifOrNull(condition: Boolean, crossinline fn: () -> T) = if (condition) fn() else null

/**
 * Safe cast to a generic class (e.g. widget being a generic of a parent class)
 */
@Experimental
@Suppress("UNCHECKED_CAST")
fun <T> Any.safeCastToGenericClassOrNull(toBeCasted: Any, indexOfGeneric: Int = 0): T? {
    val classOfGenericsType: Class<*>? = getClassOfGenericsType(indexOfGeneric)
    // The cast is unchecked, but isInstance has already confirmed the runtime type; a null from
    // the lookup also yields null.
    return if (classOfGenericsType?.isInstance(toBeCasted) == true) {
        // true cast
        toBeCasted as T
    } else {
        // wrong type
        null
    }
}
