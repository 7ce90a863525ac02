/*
 * Declares LogStatus as an empty class with no members.
 */
package com.veldevik.tgcom.utils

class LogStatus
