/*
 * Declares RetrofitManager as a class with no properties, methods or state.
 */
package it.elnelia.manager

class RetrofitManager
{
}
