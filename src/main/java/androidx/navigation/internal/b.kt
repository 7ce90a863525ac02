/*
 * Supplies five one-argument functions chosen by a, and each case casts the argument to the type
 * it needs. Cases 2 and 3 are identical, and case 1 changes the builder it receives and returns
 * Unit instead of a value.
 */
package androidx.navigation.internal

import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder

public class b(@JvmField public val a: Int) : Function1<Any?, Any?> {

    public override fun invoke(param: Any?): Any? {
        return when (a) {
            0 -> {
                val extras = param as CreationExtras
                val savedStateHandle = SavedStateHandleSupport.a(extras)
                // Builds the view model around the SavedStateHandle that SavedStateHandleSupport.a
                // takes from the creation extras.
                NavBackStackEntryImpl.SavedStateViewModel(savedStateHandle)
            }
            1 -> {
                val builder = param as NavOptionsBuilder
                builder.c = true
                Unit
            }
            2 -> {
                val destination = param as NavDestination
                val parent = destination.c
                // Returns the parent only when its g.c equals the destination's own b.e. A missing
                // parent or any mismatch gives null.
                if (parent != null && parent.g.c == destination.b.e) parent else null
            }
            3 -> {
                val destination = param as NavDestination
                val parent = destination.c
                if (parent != null && parent.g.c == destination.b.e) parent else null
            }
            else -> {
                val destination = param as NavDestination
                destination.b.e
            }
        }
    }
}
