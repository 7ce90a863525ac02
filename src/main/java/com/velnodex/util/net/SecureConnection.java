/*
 * Declares an empty interface that types can implement; it requires no methods.
 */
package com.velnodex.util.net;

public interface SecureConnection
{
}
