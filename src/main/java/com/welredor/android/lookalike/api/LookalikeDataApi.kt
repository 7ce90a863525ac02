package com.welredor.android.lookalike.api

/**
 * The lookalike models of a workspace. Its requests are added with the classes that make them.
 */
interface LookalikeDataApi
