/*
 * Common base type for referrer records such as PlayerButtonReferrer.
 */
package com.veldevik.tgcom.ui.main.util.referrercontext

abstract class Referrer
