/*
 * Checks that DebugVisibilityState, given an object's serializer and 15, yields a SerialDescriptor
 * that carries the serializer's serial name; the suppressions give access to kotlinx's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mediaset.rtiuikitcore.view.common.imageloader.painter

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class DebugVisibilityStateTest {
    @Test
    fun anObjectsDescriptorCarriesTheObjectsSerialName() {
        val descriptor = DebugVisibilityState(ObjectSerializer("app.Signal", Any()), 15).invoke() as SerialDescriptor
        assertEquals("app.Signal", descriptor.serialName)
    }
}
