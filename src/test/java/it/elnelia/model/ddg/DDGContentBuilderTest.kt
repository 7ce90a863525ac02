/*
 * Checks that each DDGContentBuilder keeps only the document it was given: a draft parsed first
 * must leave no trace on builders made afterwards, which must still be valid and return their own
 * titles.
 */
package it.elnelia.model.ddg

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older app's builder of the content service's JSON responses. */
@RunWith(RobolectricTestRunner::class)
class DDGContentBuilderTest {
    /**
     * Builds the smallest JSON document the builder reads, with status defaulting to published;
     * the title is inserted unescaped, so it must not hold quotes.
     */
    private fun doc(title: String, status: String = "published") = """{"data":{"status":"$status","title":"$title"}}"""

    @Test
    fun eachBuilderParsesItsOwnDocument() {
        // Built and read before the other two, so any state shared between builders would show up
        // in the checks below.
        DDGContentBuilder(doc("Draft", "draft")).buildDetailItem()
        val first = DDGContentBuilder(doc("First"))
        val second = DDGContentBuilder(doc("Second"))

        assertTrue("an earlier draft makes a later builder invalid", first.isValid())
        assertEquals("First", first.buildDetailItem().title)
        assertEquals("Second", second.buildDetailItem().title)
    }
}
