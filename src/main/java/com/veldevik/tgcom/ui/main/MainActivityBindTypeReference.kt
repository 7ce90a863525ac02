/*
 * Subclassing TypeReference lets Kodein read AppCompatActivity as the generic type at runtime.
 */
package com.veldevik.tgcom.ui.main

import androidx.appcompat.app.AppCompatActivity
import org.kodein.type.TypeReference

internal class MainActivityBindTypeReference : TypeReference<AppCompatActivity>()
