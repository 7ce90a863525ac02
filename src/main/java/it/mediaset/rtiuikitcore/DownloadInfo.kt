/*
 * Sealed set of download states carried as additional info: stateless states are singletons, while
 * progress, queue novelty and suspension cause carry data.
 */
package it.mediaset.rtiuikitcore

sealed class DownloadInfo: AdditionalInfo() {
    /**
     * progress is a var, so one instance can be updated in place, and equality uses its current
     * value.
     */
    data class Downloading(var progress: Float): DownloadInfo()
    object Neutral : DownloadInfo()
    object Wait : DownloadInfo()
    object Failed : DownloadInfo()
    object Completed : DownloadInfo()
    object ExpiredRenew: DownloadInfo()
    object ExpiredDelete: DownloadInfo()
    object UnavailableDelete: DownloadInfo()
    data class Queued(val isNew: Boolean): DownloadInfo()
    data class Suspended(val reason: SuspendedReason): DownloadInfo()
    
    enum class SuspendedReason {
        USER, CONNECTION
    }
}
