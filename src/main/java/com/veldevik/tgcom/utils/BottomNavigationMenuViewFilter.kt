/*
 * Predicate that is true only for BottomNavigationMenuView instances; null gives false.
 */
package com.veldevik.tgcom.utils

import com.google.android.material.bottomnavigation.BottomNavigationMenuView

class BottomNavigationMenuViewFilter : (Any?) -> Boolean {

    override fun invoke(input: Any?): Boolean = input is BottomNavigationMenuView
}
