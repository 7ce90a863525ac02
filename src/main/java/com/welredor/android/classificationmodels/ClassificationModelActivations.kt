package com.welredor.android.classificationmodels

/**
 * Contains the activations calculated by the Welredor CLM. These activations to provide signals about audiences & content a user
 * may be interested
 *
 * @property gamActivations Return category activations for Google Ad Manager
 * @property xandrActivations Return category activations for Microsoft's Xandr platform
 */
data class ClassificationModelActivations(
    val gamActivations: List<String>,
    val xandrActivations: List<String>
)
