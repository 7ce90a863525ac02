/*
 * Tests a NavDestination and returns true when its b.e is not a key of the controller's m map.
 * Both branches run the same test, so a does not change the result.
 */
package androidx.navigation.internal

import androidx.navigation.NavDestination

public class c_2(@JvmField public val b: NavControllerImpl, @JvmField public val a: Int) : Function1<Any, Boolean> {

    public override fun invoke(param: Any): Boolean {
        return when (a) {
            0 -> {
                val destination = param as NavDestination;
                !b.m.containsKey(destination.b.e)
            }
            else -> {
                val destination = param as NavDestination;
                !b.m.containsKey(destination.b.e)
            }
        }
    }
}
