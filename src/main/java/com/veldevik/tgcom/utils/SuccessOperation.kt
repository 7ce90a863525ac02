/*
 * A stateless singleton instance of Operation with no added members.
 */
package com.veldevik.tgcom.utils

object SuccessOperation : Operation()
