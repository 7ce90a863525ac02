/*
 * Holds the global player config set by init, which turns null into all-null fields; reading
 * before init throws.
 */
package it.mediaset.rtiuikitnews.config

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 8)
object LocalConfig {
    lateinit var PLAYER_CONFIG: LocalPlayerKitConfig
        private set

    fun init(config: LocalPlayerKitConfig?){
        this.PLAYER_CONFIG = config ?: LocalPlayerKitConfig(null, null)
    }
}
