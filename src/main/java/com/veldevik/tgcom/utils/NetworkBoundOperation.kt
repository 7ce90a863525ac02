/*
 * Declares an abstract class generic over a response type, with no members.
 */
package com.veldevik.tgcom.utils

abstract class NetworkBoundOperation<ResponseType>
