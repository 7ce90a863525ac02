/*
 * Creates event builders selected by an integer event type and pre-fills each one with device,
 * network and session data. builderFor picks the concrete builder, copies carrier, connection,
 * orientation and version from deviceInfo and batch size and priority from session, and sets url
 * from viewPath. createBuilderFromState is an extension that takes viewPath from the current
 * pageState. That pageState must be null or an ActivePageState, or the cast there throws.
 */
package com.solraren.android.sdk

import android.content.Context

import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.system.DeviceInfo
import com.solraren.android.internal.features.initialize.SolrarenModule

internal class EventsBuildersFactory(
    applicationContext: Context,
    val session: Session,
    val userIdRestoreHelper: UserIdRestoreHelper,
    val deviceInfo: DeviceInfo,
) {
    /**
     * Read once at construction from the module instance for this context, and not refreshed
     * afterwards.
     */
    val configuration: Configuration =
        SolrarenModule.getInstance(applicationContext).configuration
    var pageState: PageState? = null

    @JvmOverloads
    fun <T : BaseEvent.BaseEventBuilder<out BaseEvent>> builderFor(
        eventType: Int,
        viewPath: String? = null
    ): T {
        // Pick the builder for the event type, then fill in the device and session data
        val builder: BaseEvent.BaseEventBuilder<out BaseEvent> = when (eventType) {
            -2 -> TypeMinus2Event.Builder()
            16 -> Type16Event.Builder()
            30 -> Type30Event.Builder()
            0 -> Type0Event.Builder()
            1 -> Type1Event.Builder()
            2 -> Type2Event.Builder()
            4 -> Type4Event.Builder()
            5 -> Type5Event.Builder()
            6 -> Type6Event.Builder()
            18 -> Type18Event.Builder()
            19 -> Type19Event.Builder()
            8 -> Type8Event.Builder()
            9 -> SlowSwipeEvent.Builder()
            10 -> SwipeEvent.Builder()
            21 -> Type21Event.Builder()
            22 -> Type22Event.Builder()
            23 -> Type23Event.Builder()
            24 -> Type24Event.Builder()
            25 -> Type25Event.Builder()
            // Any type that is not listed above, such as 3 or 7, gets a DefaultTypeEvent.Builder.
            26 -> Type26Event.Builder()
            else -> DefaultTypeEvent.Builder()
        }

        // T is erased at runtime, so this cast does not check anything here. If a caller asks for
        // a builder type that does not match the event type, the ClassCastException surfaces only
        // where the result is used as T.
        @Suppress("UNCHECKED_CAST")
        return builder.apply {
            carrierId = deviceInfo.networkOperator
            connectionType = deviceInfo.getActiveConnectionType()
            orientation = deviceInfo.getScreenOrientation()
            originVersion = deviceInfo.getVersionOrigin(deviceInfo.buildInformation)
            batchSize = session.batchSize
            priority = session.priority
            // A null or empty viewPath leaves url at the builder's own default.
            viewPath?.let { if (it.isNotEmpty()) url = it }
        } as T
    }

    companion object {
        @JvmStatic
        fun EventsBuildersFactory.createBuilderFromState(
            eventType: Int
        ): BaseEvent.BaseEventBuilder<out BaseEvent> =
            builderFor<BaseEvent.BaseEventBuilder<out BaseEvent>>(
                eventType,
                (pageState as ActivePageState?)?.url
            )
    }
}
