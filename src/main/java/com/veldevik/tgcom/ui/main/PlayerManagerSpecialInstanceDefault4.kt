/*
 * Kodein type token capturing the TGComUIKit type as a private singleton.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.repo.TGComUIKit
import org.kodein.type.TypeReference

private object PlayerManagerSpecialInstanceDefault4 : TypeReference<TGComUIKit>()
