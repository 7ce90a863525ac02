package com.veldevik.tgcom.net

/**
 * The app's own REST service (built on the placeholder Retrofit); the repository calls none of its
 * endpoints.
 */
interface TGComApi
