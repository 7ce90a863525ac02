/*
 * Round-trips a LiveUpdate through an ObjectOutputStream and an ObjectInputStream and checks that
 * its date, title, id and milestone flag come back while its selection does not.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A live update written with Java serialization, as a bundle or object stream writes it, and read back. */
class LiveUpdateTest {

    @Test
    fun liveUpdateIsWrittenAndReadBack() {
        val update = LiveUpdate(Date(1_700_000_000_000), "Gol al 90'", "lu-1", true, null)
        // Selected before writing, so the false read back below shows that serialization does not
        // carry the selection.
        update.isSelectedFlow.value = true
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(update) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as LiveUpdate
        assertEquals(listOf(update.datetime, "Gol al 90'", "lu-1", true), listOf(read.datetime, read.title, read.id, read.milestone))
        assertFalse(read.isSelected)
    }
}
