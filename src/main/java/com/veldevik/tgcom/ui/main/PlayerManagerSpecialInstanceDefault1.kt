/*
 * Kodein type token capturing the Activity type as a private singleton.
 */
package com.veldevik.tgcom.ui.main

import android.app.Activity
import org.kodein.type.TypeReference

private object PlayerManagerSpecialInstanceDefault1 : TypeReference<Activity>()
