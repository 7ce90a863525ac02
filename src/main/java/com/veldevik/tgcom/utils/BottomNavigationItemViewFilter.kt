/*
 * Predicate that is true only for BottomNavigationItemView instances; null gives false.
 */
package com.veldevik.tgcom.utils

import com.google.android.material.bottomnavigation.BottomNavigationItemView

class BottomNavigationItemViewFilter : (Any?) -> Boolean {

    override fun invoke(input: Any?): Boolean = input is BottomNavigationItemView
}
