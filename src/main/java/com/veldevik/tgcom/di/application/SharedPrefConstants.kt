/*
 * Declares an empty class; it holds no fields, constants or methods.
 */
package com.veldevik.tgcom.di.application

class SharedPrefConstants
