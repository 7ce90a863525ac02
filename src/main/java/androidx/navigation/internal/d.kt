/*
 * Tests a String key and returns true when it is not contained in the deep link's b(). Both
 * branches are the same, so a does not change the result.
 */
package androidx.navigation.internal

import androidx.navigation.NavDeepLink

public class d(@JvmField public val b: NavDeepLink, @JvmField public val a: Int) : Function1<Any, Boolean> {

    public override fun invoke(param: Any): Boolean {
        return when (a) {
            0 -> {
                val key = param as String;
                !b.b().contains(key)
            }
            else -> {
                val key = param as String;
                !b.b().contains(key)
            }
        }
    }
}
