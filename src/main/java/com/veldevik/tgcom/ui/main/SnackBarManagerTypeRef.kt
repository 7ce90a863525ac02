/*
 * Subclassing TypeReference keeps SnackBarManager's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager

import org.kodein.type.TypeReference

class SnackBarManagerTypeRef : TypeReference<SnackBarManager>()
