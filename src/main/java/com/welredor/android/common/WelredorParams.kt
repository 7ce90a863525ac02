/*
 * Declares a public interface with no members, so any class may implement it.
 */
package com.welredor.android.common

interface WelredorParams
