package com.veldevik.tgcom.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type that exposes no view fields to callers.
 */
public final class ItemDrawerBinding implements ViewBinding {
}
