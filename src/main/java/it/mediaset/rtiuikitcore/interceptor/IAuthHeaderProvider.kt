package it.mediaset.rtiuikitcore.interceptor

interface IAuthHeaderProvider {

    /**
     * To be called on auth pre request and/or unauthorized error
     * depending on the Cause parameter
     */
    suspend fun provideAuthHeader(cause: Cause, operation:String?): Map<String, String?>?

    enum class Cause {
        // PRE_REQUEST is asked before every call; UNAUTHORIZED only after a 401 response.
        PRE_REQUEST, UNAUTHORIZED
    }

}
