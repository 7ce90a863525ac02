/*
 * Lists the preference keys the SDK stores values under, and builds a typed, named adapter for one
 * key through a RepositoryAdapterFactory.
 */
package com.welredor.android.common

import java.lang.reflect.Type

/**
 * The keys the SDK stores its values under.
 */
enum class RepositoryKey(val key: String) {
    DeviceId("device_id"),
    UserId("user_id"),
    SessionId("session_id"),
    LastActivityTimestamp("last_activity_timestamp"),
    UserIdToMetricChance("user_id_to_metric_chance"),
    ExternalQueryStates("external_query_states"),
    InternalQueryStates("internal_query_states"),
    MigratedLegacyQueryStates("migrated_legacy_query_states"),
    LastSentState("last_sent_state"),
    LookalikeData("lookalike_data"),
    ThirdPartyData("third_party_data"),
    StateSyncScript("state_sync_script");

    /**
     * Passes this entry's key string, not its enum name, so values are stored under e.g.
     * "device_id"; changing a string means values saved under the old one are no longer read.
     */
    fun <T> create(factory: RepositoryAdapterFactory, type: Type): NamedRepositoryAdapter<T> =
        factory.create(key, type)

    fun createStringAdapter(factory: RepositoryAdapterFactory): NamedRepositoryAdapter<String> =
        create(factory, String::class.java)
}
