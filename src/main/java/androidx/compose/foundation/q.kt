/*
 * Bundles several one-argument callbacks into a Function1 that captures two objects (c, d) and an
 * int (b), with the branch picked by a. Mode 0 places a child shifted by a clamped scroll value,
 * and mode 1 writes a string into a text field buffer and then sets the cursor. Mode 2 handles
 * stale entries of a recompose scope's object-to-int map against a composition, and the other
 * modes pass the captured values to DAO members or wrapTextLines. Each call uses only the captured
 * fields and its argument.
 */
package androidx.compose.foundation

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import com.welredor.android.event.db.EventDao_Impl
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import it.mediaset.rtiuikitnews.view.compose.card.wrapTextLines

public class q(
    public val c: Any,
    public val b: Int,
    public val d: Any,
    public val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds mode 1 from a cursor offset, the text to insert and a list that goes along with the
     * inserted range.
     */
    public constructor(b: Int, c: String, d: ArrayList<*>) : this(c, b, d, 1)

    public override fun invoke(p: Any?): Any? {
        when (a) {
            0 -> {
                val node = this.c as ScrollNode
                val placeable = this.d as Placeable
                val scope = p as Placeable.PlacementScope
                val maxScroll = this.b
                // The value read is clamped to [0, b] and negated, so with b = 100 a reading of
                // 150 gives -100 and -5 gives 0.
                var scroll = (node.o.a as SnapshotMutableIntStateImpl).f()
                if (scroll < 0) scroll = 0
                val offset = (if (scroll <= maxScroll) scroll else maxScroll).unaryMinus()
                // When node.p is true the offset moves the child on y, otherwise on x.
                val vertical = node.p
                val xOffset = if (vertical) 0 else offset
                val yOffset = if (vertical) offset else 0
                scope.a = true
                Placeable.PlacementScope.r(scope, placeable, xOffset, yOffset, null, 12)
                val unit = Unit
                scope.a = false
                return unit
            }
            1 -> {
                val s = this.c as String
                val list = this.d as List<Any?>
                val buffer = p as TextFieldBuffer
                val composition = buffer.e
                val cursorOffset = this.b
                // Text goes over the composition range if there is one, else over the selection.
                // Both pack start in the high 32 bits and end in the low 32, so (2 shl 32) or 7
                // means 2 to 7.
                if (composition != null) {
                    val packedRange = composition.a
                    val start = (packedRange shr 32).toInt()
                    androidx.compose.foundation.text.input.internal.b(buffer, start, (4294967295L and packedRange).toInt(), s)
                    // buffer.c gets the list only for non-empty text, with the range from start to
                    // start plus its length.
                    if (s.isNotEmpty()) buffer.c(start, s.length + start, list)
                } else {
                    val rangeConstant = TextRange.c
                    val selection = buffer.d
                    val selectionStart = (selection shr 32).toInt()
                    androidx.compose.foundation.text.input.internal.b(buffer, selectionStart, (4294967295L and selection).toInt(), s)
                    if (s.isNotEmpty()) buffer.c(selectionStart, s.length + selectionStart, list)
                }
                val rangeConstant = TextRange.c
                val newSelection = buffer.d
                val newStart = (newSelection shr 32).toInt()
                // A positive cursorOffset counts from newStart, and zero or less from newStart
                // minus the text length; the result is then clamped to the buffer. With newStart 8
                // and text of length 3, offset 1 gives 8 and offset 0 gives 5.
                val coerceIn = ((if (cursorOffset > 0) (newStart + cursorOffset) - 1 else (newStart + cursorOffset) - s.length)).coerceIn(0, buffer.b.length)
                buffer.e(androidx.compose.ui.text.a(coerceIn, coerceIn))
                return Unit
            }
            2 -> {
                val recomposeScope = this.c as RecomposeScopeImpl
                val obj = this.d
                val composition = p as Composition
                val token = this.b
                // Work happens only if the scope's e still equals the captured token, d is the
                // scope's own f and the composition is a CompositionImpl.
                if (recomposeScope.e == token) {
                    val mutableObjectIntMap = obj as MutableObjectIntMap<Any?>
                    if (mutableObjectIntMap == recomposeScope.f && composition is CompositionImpl) {
                        val metadata = mutableObjectIntMap.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            // Scans each 8-slot metadata group and visits only the occupied slots.
                            while (true) {
                                var slots = metadata[group]
                                // A group is passed over only when each of its eight bytes has bit
                                // 7 set and bit 0 clear; such bytes never pass the under-128 test
                                // below.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group but the last has 8 slots counted, and the last
                                    // has 7: for group == lastGroup the shift yields 1, otherwise
                                    // 0.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0..<slotCount) {
                                        if ((slots and 255L) < 128L) {
                                            val index = (group shl 3) + slot
                                            val instance = mutableObjectIntMap.b[index]
                                            // An entry is stale when its stored int differs from
                                            // token. ScopeMap.c then runs for it on composition.g.
                                            // A derived state also goes through ScopeMap.d on
                                            // composition.j when composition.g.c is false, and
                                            // through the scope's g. Finally the map's g gets its
                                            // index.
                                            val stale = mutableObjectIntMap.c[index] != token
                                            if (stale) {
                                                val mutableScatterMap = composition.g
                                                ScopeMap.c(mutableScatterMap, instance, recomposeScope)
                                                if (instance is DerivedState<*>) {
                                                    val derivedState = instance as DerivedState<*>
                                                    if (!mutableScatterMap.c(derivedState)) {
                                                        val scopeMap = composition.j
                                                        ScopeMap.d(scopeMap, derivedState)
                                                    }
                                                    val dependencyArray = recomposeScope.g
                                                    if (dependencyArray != null) {
                                                        dependencyArray.l(instance)
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                mutableObjectIntMap.g(index)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    }
                }
                return Unit
            }
            // Modes 3 and 4 pass the captured DAO, int and entity values to static DAO members and
            // return their result.
            3 -> {
                return EventDao_Impl.o(this.c as EventDao_Impl, this.b, this.d as Array<EventEntity>)
            }
            4 -> {
                return ThirdPartyDataDao_Impl.h(this.b, this.c as ThirdPartyDataDao_Impl, this.d as ThirdPartyDataUsageEntity)
            }
            else -> {
                return wrapTextLines(this.c as String, this.b, this.d as MutableState<Any?>, p as TextLayoutResult)
            }
        }
    }
}
