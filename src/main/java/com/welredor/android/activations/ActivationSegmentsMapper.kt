/*
 * Declares an empty class that ActivationsProviderImpl takes as a constructor dependency.
 */
package com.welredor.android.activations

class ActivationSegmentsMapper
