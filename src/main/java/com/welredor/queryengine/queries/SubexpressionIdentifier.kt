/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.welredor.queryengine.queries

class SubexpressionIdentifier
