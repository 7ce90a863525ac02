/*
 * Sealed root for title variants; TextTitle extends it.
 */
package com.veldevik.tgcom.vo

sealed class Title
