package com.veldevik.tgcom.ui.version_wall

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

/**
 * Kind 0 builds the activity's DI container on top of its parent container and binds the
 * activity as [AppCompatActivity]; any other kind provides the activity itself.
 */
class VersionWallDiLambda(
    private val activity: VersionWallActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(receiver: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0 runs as the DI builder block, so the receiver must be a DI.MainBuilder or
                // the cast throws.
                with(receiver as DI.MainBuilder) {
                    // Extending the parent first lets this container resolve everything the parent
                    // binds, with the activity binding added on top.
                    extend(activity.closestKodein)
                    bind<AppCompatActivity>() with provider { activity }
                }
                // The builder block yields Unit; only the other kind returns the activity.
                Unit
            }
            else -> activity
        }
    }
}
