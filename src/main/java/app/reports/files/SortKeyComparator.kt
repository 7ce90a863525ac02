/*
 * Orders values for sorting, with the constructor's type choosing one of several independent
 * rules: file names, byte arrays, layout nodes, number pairs, nullable query results,
 * colon-prefixed strings and instrument report records. Each branch casts both arguments to its
 * own type, so the caller must pass values that match the chosen type or a ClassCastException
 * follows. The file-level suppression lets the code reach members not otherwise visible here, such
 * as those read on LayoutNode.
 */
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


    override fun compare(left: Any?, right: Any?): Int {
        if (type == 0) {
            val f1 = left as File
            val f2 = right as File
            // Reverse name order: "b.txt" sorts before "a.txt".
            return f2.name.compareTo(f1.name)
        }
        if (type == 1) {
            val f1 = left as File
            val f2 = right as File
            // Only the name prefix of length EVENT_NAME_LENGTH is compared; a name
            // shorter than that throws StringIndexOutOfBoundsException.
            return f1.name.substring(0, EVENT_NAME_LENGTH).compareTo(
                    f2.name.substring(0, EVENT_NAME_LENGTH))
        }

        if (type == 2) {
            val b1 = left as ByteArray?
            val b2 = right as ByteArray?
            if (b1 === b2) return 0
            // A null array sorts before any non-null one, and the same instance or two nulls
            // compare as equal.
            if (b1 == null) return -1
            if (b2 == null) return 1
            val minLen = minOf(b1.size, b2.size)
            for (i in 0 until minLen) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01, and the first
                // differing byte decides the result.
                if (b1[i] != b2[i]) return b1[i] - b2[i]
            }
            // This is reached only when one array is a prefix of the other, and the shorter array
            // then comes first.
            if (b1.size != b2.size) {
                return b1.size - b2.size
            }
            return 0
        }

        if (type == 3) {
            // z-index first, placement order breaks ties
            val left = left as LayoutNode
            val right = right as LayoutNode
            // A lower zIndex sorts first, so 0f comes before 1f whatever the placement order.
            val d1 = left.measurePassDelegate.zIndex
            val d2 = right.measurePassDelegate.zIndex
            return if (d1 == d2) left.placeOrder.compareTo(right.placeOrder)
            else d1.compareTo(d2)
        }

        if (type == 4) {
            val left = left as Pair<*, *>
            val right = right as Pair<*, *>
            // Compares the spans second minus first: pair (2, 10) has span 8 and pair (5, 8) has
            // span 3, so (5, 8) sorts first.
            return (left.second as Number).toInt() - (left.first as Number).toInt() -
                    ((right.second as Number).toInt() - (right.first as Number).toInt())
        }

        if (type == 5) {
            val left = left as ExtendedAlgebra<*>
            val right = right as ExtendedAlgebra<*>
            // Null sorts before everything and errors sort after every value; two values compare
            // their contents with compareValues, which also puts a null inner value first.
            if (left is ExtendedAlgebra.Null && right is ExtendedAlgebra.Null) return 0
            if (left is ExtendedAlgebra.Null) return -1
            if (right is ExtendedAlgebra.Null) return 1
            if (left is ExtendedAlgebra.Error && right is ExtendedAlgebra.Error)
                return compareValues(left.error, right.error)
            if (left is ExtendedAlgebra.Error) return 1
            if (right is ExtendedAlgebra.Error) return -1
            // Any other pairing of subtypes counts as equal.
            if (left !is ExtendedAlgebra.Value || right !is ExtendedAlgebra.Value) return 0
            return compareValues(left.v as Comparable<Any?>?, right.v as Comparable<Any?>?)
        }

        if (type == 6) {
            val left = left as ExtendedAlgebra<*>
            val right = right as ExtendedAlgebra<*>
            if (left is ExtendedAlgebra.Null && right is ExtendedAlgebra.Null) return 0
            // Mirrors type 5: Null sorts last and errors sort before values, while two errors or
            // two values compare the same way as in type 5.
            if (left is ExtendedAlgebra.Null) return 1
            if (right is ExtendedAlgebra.Null) return -1
            if (left is ExtendedAlgebra.Error && right is ExtendedAlgebra.Error)
                return compareValues(left.error, right.error)
            if (left is ExtendedAlgebra.Error) return -1
            if (right is ExtendedAlgebra.Error) return 1
            if (left !is ExtendedAlgebra.Value || right !is ExtendedAlgebra.Value) return 0
            return compareValues(left.v as Comparable<Any?>?, right.v as Comparable<Any?>?)
        }

        if (type == 7) {
            val left = left as String
            val right = right as String
            // Only the text before the first colon counts, and it must parse as an Int: "3:b"
            // sorts before "12:a", and a non-numeric prefix throws NumberFormatException.
            return left.split(":")[0].toInt() - right.split(":")[0].toInt()
        }

        if (type ==8)
        {
            val left = left as InstrumentData
            val right = right as InstrumentData
            // If the crash shield has flagged ANRHandler, no comparison runs and every pair counts
            // as equal; a throwable from compareTo is handed to the shield, and 0 is returned
            // after it.
            if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                try {
                    // Descending by timestamp, with a missing timestamp sorting first; two missing
                    // values still give -1, so nulls are not treated as equal.
                    return left.compareTo(right)
                } catch (localThrowable: Throwable) {
                    CrashShieldHandler.handleThrowable(localThrowable, ANRHandler::class.java)
                }
            }
            return 0
        }

        if (type == 9)
        {
            val left = left as InstrumentData
            val right = right as InstrumentData
          // Same ordering as type 8 but without the crash shield, so exceptions from compareTo
          // reach the caller.
          return left.compareTo(right)
        }

            // Any type not matched above uses this ordering: descending by timestamp, with the same null
            // handling as types 8 and 9.
            val left = left as ErrorReportData
            val right = right as ErrorReportData
            return left.compareTo(right)
    }


}
