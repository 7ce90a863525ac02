@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reports.files

import androidx.compose.ui.node.LayoutNode
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.welredor.queryengine.state.ExtendedAlgebra
import java.io.File
import kotlin.comparisons.compareValues

// Crashlytics event file names: "event" and a 10-digit counter.
private const val EVENT_NAME_LENGTH = 5 + 10

// Groups several unrelated comparators; [type] selects which ordering is applied.
class SortKeyComparator(val type: Int) : Comparator<Any?> {


    /**
     * Every branch casts both arguments without checking, so a value of the wrong type for the
     * chosen ordering throws ClassCastException.
     */
    override fun compare(file1: Any?, file2: Any?): Int {
        if (type == 0) {
            val f1 = file1 as File
            val f2 = file2 as File
            // Arguments are swapped, so files sort by name in descending order.
            return f2.name.compareTo(f1.name)
        }
        if (type == 1) {
            val f1 = file1 as File
            val f2 = file2 as File
            // Only the name prefix of length EVENT_NAME_LENGTH is compared; a name
            // shorter than that throws StringIndexOutOfBoundsException.
            return f1.name.substring(0, EVENT_NAME_LENGTH).compareTo(
                    f2.name.substring(0, EVENT_NAME_LENGTH))
        }

        if (type == 2) {
            val b1 = file1 as ByteArray?
            val b2 = file2 as ByteArray?
            if (b1 === b2) return 0
            // Null sorts before any array; the identity check above makes two nulls equal.
            if (b1 == null) return -1
            if (b2 == null) return 1
            val minLen = minOf(b1.size, b2.size)
            for (i in 0 until minLen) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                if (b1[i] != b2[i]) return b1[i] - b2[i]
            }
            // When one array is a prefix of the other, the shorter sorts first, e.g. [1,2] before
            // [1,2,0].
            if (b1.size != b2.size) {
                return b1.size - b2.size
            }
            return 0
        }

        if (type == 3) {
            // z-index first, placement order breaks ties
            val file1 = file1 as LayoutNode
            val file2 = file2 as LayoutNode
            val d1 = file1.measurePassDelegate.zIndex
            val d2 = file2.measurePassDelegate.zIndex
            // Equal z-index falls back to placement order so the result is deterministic.
            return if (d1 == d2) file1.placeOrder.compareTo(file2.placeOrder)
            else d1.compareTo(d2)
        }

        if (type == 4) {
            val file1 = file1 as Pair<*, *>
            val file2 = file2 as Pair<*, *>
            // Orders pairs by span (second minus first); for example (2,5) has span 3 and sorts
            // before (0,4) with span 4.
            return (file1.second as Number).toInt() - (file1.first as Number).toInt() -
                    ((file2.second as Number).toInt() - (file2.first as Number).toInt())
        }

        if (type == 5) {
            val file1 = file1 as ExtendedAlgebra<*>
            val file2 = file2 as ExtendedAlgebra<*>
            // Ascending order with Null first, then Values, then Errors; Errors compare among
            // themselves by their payload.
            if (file1 is ExtendedAlgebra.Null && file2 is ExtendedAlgebra.Null) return 0
            if (file1 is ExtendedAlgebra.Null) return -1
            if (file2 is ExtendedAlgebra.Null) return 1
            if (file1 is ExtendedAlgebra.Error && file2 is ExtendedAlgebra.Error)
                return compareValues(file1.error, file2.error)
            if (file1 is ExtendedAlgebra.Error) return 1
            if (file2 is ExtendedAlgebra.Error) return -1
            // Any other subtype combination is treated as equal.
            if (file1 !is ExtendedAlgebra.Value || file2 !is ExtendedAlgebra.Value) return 0
            return compareValues(file1.v as Comparable<Any?>?, file2.v as Comparable<Any?>?)
        }

        if (type == 6) {
            val file1 = file1 as ExtendedAlgebra<*>
            val file2 = file2 as ExtendedAlgebra<*>
            // Mirror of type 5 for Null and Error placement: Errors first, Values next, Null last,
            // while Values stay ascending.
            if (file1 is ExtendedAlgebra.Null && file2 is ExtendedAlgebra.Null) return 0
            if (file1 is ExtendedAlgebra.Null) return 1
            if (file2 is ExtendedAlgebra.Null) return -1
            if (file1 is ExtendedAlgebra.Error && file2 is ExtendedAlgebra.Error)
                return compareValues(file1.error, file2.error)
            if (file1 is ExtendedAlgebra.Error) return -1
            if (file2 is ExtendedAlgebra.Error) return 1
            if (file1 !is ExtendedAlgebra.Value || file2 !is ExtendedAlgebra.Value) return 0
            return compareValues(file1.v as Comparable<Any?>?, file2.v as Comparable<Any?>?)
        }

        if (type == 7) {
            val file1 = file1 as String
            val file2 = file2 as String
            // Sorts by the integer before the first colon; a non-numeric prefix throws
            // NumberFormatException.
            return file1.split(":")[0].toInt() - file2.split(":")[0].toInt()
        }

        if (type ==8)
        {
            val file1 = file1 as InstrumentData
            val file2 = file2 as InstrumentData
            // When the handler is flagged, or the comparison throws, every pair compares as 0.
            if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                try {
                    // Descending by timestamp, with a missing timestamp sorting first; two missing
                    // values still give -1, so nulls are not treated as equal.
                    return file1.compareTo(file2)
                } catch (localThrowable: Throwable) {
                    CrashShieldHandler.handleThrowable(localThrowable, ANRHandler::class.java)
                }
            }
            return 0
        }

        if (type == 9)
        {
            val file1 = file1 as InstrumentData
            val file2 = file2 as InstrumentData
          return file1.compareTo(file2)
        }

            // Any type not matched above uses this ordering: descending by timestamp, with the same null
            // handling as types 8 and 9.
            val file1 = file1 as ErrorReportData
            val file2 = file2 as ErrorReportData
            return file1.compareTo(file2)
    }


}
