/*
 * Two constants; name() and valueOf use these exact uppercase spellings.
 */
package com.welredor.android

/**
 * Where an event counts: on the device only, or also on the server.
 */
enum class EventType {
    CLIENT_SIDE,
    SERVER_SIDE,
}
