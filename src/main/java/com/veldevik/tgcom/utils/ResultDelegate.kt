/*
 * Declares an empty marker interface with no members to implement.
 */
package com.veldevik.tgcom.utils

interface ResultDelegate
