/*
 * Builds the predicate closures that a query evaluator runs against values of the generic property
 * type P, and leaves every type check, index lookup and path lookup to the supplied PropertyType.
 * Most factories resolve a path with resolveProperty, convert the result with asString, asDouble
 * or asBoolean, and compare it to a literal, giving false when the path or the conversion yields
 * null. Most variants ending in Alt treat the input itself as an array and succeed when some
 * element matches after the path is looked up inside it. Array factories filter elements, then
 * count, fold or check them before testing the result. Binary-string variants compare shortHash of
 * the text, built from the injected hash and encode functions, against the given strings.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson
import java.util.Locale

/**
 * The unchecked suppression covers the many casts of PropertyType results back to P, and of
 * PropertyObject or Double values passed as P.
 */
@Suppress("UNCHECKED_CAST")
class Predicates<P>(
    val propertyType: PropertyType<P>,
    val hashFunction: (ByteArray) -> ByteArray,
    val encodeFunction: (ByteArray) -> String,
) {
    /**
     * Fixed single-key path read by timeOf; the time predicates without Alt look up only this key
     * on the value they receive.
     */
    private val timePath = listOf("time")

    /**
     * Negating counterpart of id(), held as a property instead of being built on each call.
     */
    val notBooleanId: (Boolean) -> Boolean = { !it }

    fun id(): (Boolean) -> Boolean = { it }

    /**
     * A null input still goes to the wrapped predicate, so not(p)(null) is true whenever p(null)
     * is false.
     */
    fun not(predicate: (P?) -> Boolean): (P?) -> Boolean = { p -> !predicate(p) }

    /**
     * True only when every predicate holds, stopping at the first false; an empty list gives true.
     */
    fun and(predicates: List<(P?) -> Boolean>): (P?) -> Boolean = boolLoop(predicates, true)

    /**
     * True when some predicate holds, stopping at the first true; an empty list gives false.
     */
    fun or(predicates: List<(P?) -> Boolean>): (P?) -> Boolean = boolLoop(predicates, false)

    // Stops at the first predicate whose result differs from the expected one
    private fun boolLoop(predicates: List<(P?) -> Boolean>, expected: Boolean): (P?) -> Boolean = { p ->
        var result = expected
        for (predicate in predicates) {
            // Only a result that differs from expected changes the outcome: for and (expected
            // true), the first false sets result to false and ends the loop.
            if (predicate(p) != expected) {
                result = !expected
                break
            }
        }
        result
    }

    // An empty array is tested as a single null element
    internal fun anyElementMatches(p: P, predicate: (P?) -> Boolean): Boolean {
        // asInteger of the value is used as its element count; a value that gives no count makes
        // the test false without calling predicate.
        val length = propertyType.asInteger(p as Any) ?: return false
        if (length == 0) {
            // So a null check (p == null) matches an empty array, while comparisons that go
            // through asString or asDouble fail on null.
            return predicate(null)
        }
        for (index in 0 until length) {
            // Elements are fetched one at a time through convertWithIndex, and the loop returns on
            // the first match, so later elements are never converted.
            if (predicate((propertyType.convertWithIndex(index, p as Any) as P?))) {
                return true
            }
        }
        return false
    }

    /**
     * Gives the elements that pass filter as PropertyObjects, or null when the value has no count.
     * Null elements and elements that asPropertyObject cannot convert are skipped. An empty list
     * is a real result, distinct from null.
     */
    internal fun filterElements(p: P, filter: (P?) -> Boolean): List<PropertyObject<P>>? {
        val length = propertyType.asInteger(p as Any) ?: return null
        val result = ArrayList<PropertyObject<P>>(length)
        for (index in 0 until length) {
            val element = (propertyType.convertWithIndex(index, p as Any) as P?) ?: continue
            val obj = if (element is PropertyObject<*>) {
                element as PropertyObject<P>
            } else {
                propertyType.asPropertyObject(element)
            }
            // filter sees the object form of the element, not the raw element.
            if (obj != null && filter(obj as P)) {
                result.add(obj)
            }
        }
        return result
    }

    internal fun asBoolean(p: P?): Boolean? = if (p != null) propertyType.asBoolean(p) else null

    /**
     * Kotlin Numbers, such as the Double count passed by arrayLength and the totals passed by
     * arrayFunction, are read directly without going through propertyType.
     */
    internal fun asDouble(p: P?): Double? {
        if (p is Number) {
            return p.toDouble()
        }
        return if (p != null) propertyType.asDouble(p) else null
    }

    internal fun asString(p: P?): String? = if (p != null) propertyType.asString(p) else null

    // Returns [expected] as soon as a filtered element gives it, otherwise its opposite
    internal fun checkElements(p: P, predicate: (P?) -> Boolean, filter: (P?) -> Boolean, expected: Boolean): Boolean {
        // A value with no count gives false for either expected. For expected false
        // (arrayIntersection), the result is false once a filtered element fails predicate, and
        // true otherwise, including when filter keeps nothing.
        val length = propertyType.asInteger(p as Any) ?: return false
        for (index in 0 until length) {
            val element = (propertyType.convertWithIndex(index, p as Any) as P?)
            if (element != null && filter(element) && predicate(element) == expected) {
                return expected
            }
        }
        return !expected
    }

    /**
     * A null value, a missing time key or a time that asLong cannot read all give null, which
     * every time predicate turns into false.
     */
    internal fun timeOf(p: P?): Long? {
        val time = if (p != null) resolveProperty(timePath, p) else null
        return if (time != null) propertyType.asLong(time) else null
    }

    /**
     * Used by the Alt time predicates on the value itself at the given path, not on array
     * elements.
     */
    internal fun longAt(paths: List<String>, p: P?): Long? {
        val value = if (p != null) resolveProperty(paths, p) else null
        return if (value != null) propertyType.asLong(value) else null
    }

    // Aho-Corasick search over the lower-cased text; an empty automaton always matches
    fun ahoCorasickMatches(identifier: FSMIdentifier, text: String): Boolean {
        // patterns[state] lists the characters with an edge out of state, transitions[state][i] is
        // the target for the i-th of them, outputs is used as the fallback state table, and
        // accepting marks states where a pattern ends.
        val chars = identifier.patterns
        val transitions = identifier.transitions
        val failures = identifier.outputs
        val accepting = identifier.accepting
        if (chars.isEmpty()) {
            return true
        }
        // Locale.ROOT keeps the lower-casing independent of the JVM default locale; for example,
        // 'I' becomes 'i' even under a Turkish default.
        val lower = text.lowercase(Locale.ROOT)
        var state = 0
        for (c in lower) {
            var index = chars[state].indexOf(c)
            // Follows fallback links until some state has an edge for c or the root is reached; at
            // the root with no edge, the character is skipped and state stays 0.
            while (state > 0 && index == -1) {
                state = failures[state]
                index = chars[state].indexOf(c)
            }
            if (index != -1) {
                state = transitions[state][index]
                // Returns on the first accepting state, so only the presence of some pattern is
                // reported, not which one or how many.
                if (accepting[state]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resolves paths once with PropertyObject.resolve and applies each predicate to that same
     * value, stopping at the first false. A null event or an unresolved path gives false; an empty
     * predicate list gives true for a resolved value.
     */
    fun allPredicates(paths: List<String>, predicates: List<(P?) -> Boolean>): (PropertyObject<P>?) -> Boolean = { obj ->
        val value = obj?.resolve(paths) as P?
        if (value != null) {
            var result = true
            for (predicate in predicates) {
                result = predicate(value)
                if (!result) break
            }
            result
        } else {
            false
        }
    }

    fun always(): (P?) -> Boolean = { true }

    /**
     * Same resolution as allPredicates but true on the first passing predicate; an empty list
     * gives false.
     */
    fun anyPredicate(paths: List<String>, predicates: List<(P?) -> Boolean>): (PropertyObject<P>?) -> Boolean = { obj ->
        val value = obj?.resolve(paths) as P?
        if (value != null) {
            var result = false
            for (predicate in predicates) {
                result = predicate(value)
                if (result) break
            }
            result
        } else {
            false
        }
    }

    /**
     * Treats p as the array and is true when some element's string at paths hashes to one of
     * values; values becomes a set once, when the predicate is built.
     */
    fun binaryStringArrayContainsAlt(paths: List<String>, values: List<String>): (P?) -> Boolean {
        val target = values.toSet()
        return { p ->
            p != null && anyElementMatches(p) { element ->
                asString(resolveProperty(paths, element))?.let { shortHash(it) in target } ?: false
            }
        }
    }

    /**
     * A missing time gives false here as well, so this is not the negation of timeEqual.
     */
    fun timeNotEqual(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it != t.toLong() } ?: false }

    /**
     * Takes the array at paths and is true only when no element's own string hashes into values; a
     * missing array gives false. An empty array passes null to the element test, which fails, so
     * it counts as excluding.
     */
    fun binaryStringArrayExcludes(paths: List<String>, values: List<String>): (P?) -> Boolean {
        val avoid = values.toSet()
        return { p ->
            resolveProperty(paths, p)?.let { array ->
                !anyElementMatches(array) { element -> asString(element)?.let { shortHash(it) in avoid } ?: false }
            } ?: false
        }
    }

    fun timeNotEqualAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it != t.toLong() } ?: false }
    }

    /**
     * A null p gives false, but any other p, including one with no count (where anyElementMatches
     * gives false), counts as excluding.
     */
    fun binaryStringArrayExcludesAlt(paths: List<String>, values: List<String>): (P?) -> Boolean {
        val avoid = values.toSet()
        return { p ->
            p != null && !anyElementMatches(p) { element ->
                asString(resolveProperty(paths, element))?.let { shortHash(it) in avoid } ?: false
            }
        }
    }

    /**
     * value is compared with the eight-character hash, so it must be in the encoded form that
     * shortHash produces, not the plain text.
     */
    fun binaryStringEquals(value: String, paths: List<String>): (P?) -> Boolean {
        return { p -> asString(resolveProperty(paths, p))?.let { shortHash(it) == value } ?: false }
    }

    fun binaryStringNotEquals(value: String, paths: List<String>): (P?) -> Boolean {
        return { p -> asString(resolveProperty(paths, p))?.let { shortHash(it) != value } ?: false }
    }

    /**
     * PropertyObject inputs resolve the path themselves with resolveAll; any other non-null value
     * goes to propertyType.convertWithProperties, and null stays null.
     */
    fun resolveProperty(pathOverride: List<String>, left: P?): P? {
        return if (left is PropertyObject<*>) {
            left.resolveAll(pathOverride) as P?
        } else {
            left?.let { propertyType.convertWithProperties(pathOverride, it) as P? }
        }
    }

    // First eight characters of the encoded hash of the UTF-8 bytes
    fun shortHash(key: String): String {
        // substring(0, 8) throws StringIndexOutOfBoundsException if the encoded hash has fewer
        // than eight characters.
        val bytes = key.toByteArray(Charsets.UTF_8)
        return encodeFunction(hashFunction(bytes))
            .substring(0, 8)
    }

    /**
     * The conversion is chosen from the literal's type on each call. QLong compares as a Double,
     * so 3 matches 3.0; QNull matches only a null input. A value that cannot be converted gives
     * null, which equals no string, number or boolean literal.
     */
    fun isEqual(lit: QJson.QJsonPrimitive): (P?) -> Boolean = { p ->
        when (lit) {
            is QJson.QJsonPrimitive.QString -> asString(p) == lit.value
            is QJson.QJsonPrimitive.QDouble -> asDouble(p) == lit.value
            is QJson.QJsonPrimitive.QLong -> asDouble(p) == lit.value.toDouble()
            is QJson.QJsonPrimitive.QBoolean -> asBoolean(p) == lit.value
            is QJson.QJsonPrimitive.QNull -> p == null
        }
    }

    fun isEqualLitRef(l2: String): (P?) -> Boolean = { p -> asString(p) == l2 }

    /**
     * Values that asDouble cannot read give false in all four comparisons, as does NaN under IEEE
     * rules.
     */
    fun isGreater(double: Double): (P?) -> Boolean = { p -> asDouble(p)?.let { it > double } ?: false }

    fun isGreaterEqual(double: Double): (P?) -> Boolean = { p -> asDouble(p)?.let { it >= double } ?: false }

    fun isLess(double: Double): (P?) -> Boolean = { p -> asDouble(p)?.let { it < double } ?: false }

    fun isLessEqual(double: Double): (P?) -> Boolean = { p -> asDouble(p)?.let { it <= double } ?: false }

    /**
     * Unlike isNotEqualLitRef, a null or unreadable value counts as not equal and gives true,
     * except with a QNull literal, where null gives false.
     */
    fun isNotEqual(lit: QJson.QJsonPrimitive): (P?) -> Boolean = { p -> !isEqual(lit)(p) }

    fun isNotEqualLitRef(l2: String): (P?) -> Boolean = { p -> asString(p)?.let { it != l2 } ?: false }

    /**
     * Case-sensitive containment; an empty l2 matches every value that converts to a string.
     */
    fun isSubstring(l2: String): (P?) -> Boolean = { p -> asString(p)?.contains(l2) ?: false }

    fun propertyAhoCorasickSearch(paths: List<String>, fsm: FSMIdentifier): (P?) -> Boolean {
        return { p -> asString(resolveProperty(paths, p))?.let { ahoCorasickMatches(fsm, it) } ?: false }
    }

    fun propertyAhoCorasickSearchAlt(paths: List<String>, fsm: FSMIdentifier): (P?) -> Boolean {
        return { p ->
            p != null && anyElementMatches(p) { element ->
                asString(resolveProperty(paths, element))?.let { ahoCorasickMatches(fsm, it) } ?: false
            }
        }
    }

    /**
     * The array is taken at paths and each element is compared as a string; an empty array
     * compares null with value and fails.
     */
    fun propertyContainsLitRef(value: String, paths: List<String>): (P?) -> Boolean = { p ->
        resolveProperty(paths, p)?.let { array -> anyElementMatches(array) { asString(it) == value } } ?: false
    }


    /**
     * The comparator is chosen once from the literal type when the predicate is built, unlike
     * isEqual. With QNull, an empty array or a null element matches.
     */
    fun propertyContains(paths: List<String>, lit: QJson.QJsonPrimitive): (P?) -> Boolean {
        val cmp: (P?) -> Boolean = when (lit) {
            is QJson.QJsonPrimitive.QString -> { p -> asString(p) == lit.value }
            is QJson.QJsonPrimitive.QDouble -> { p -> asDouble(p) == lit.value }
            is QJson.QJsonPrimitive.QLong -> { p -> asDouble(p) == lit.value.toDouble() }
            is QJson.QJsonPrimitive.QBoolean -> { p -> asBoolean(p) == lit.value }
            is QJson.QJsonPrimitive.QNull -> { p -> p == null }
        }

        return { p -> resolveProperty(paths, p)?.let { anyElementMatches(it, cmp) } ?: false }
    }

    fun propertyEqual(paths: List<String>, lfield: QJson.QJsonPrimitive): (P?) -> Boolean {
        return { p -> isEqual(lfield)(resolveProperty(paths, p)) }
    }

    /**
     * evaluatePropertyPredicate gives false for a missing path before the string comparison runs.
     */
    fun propertyEqualLitRef(cell: String, paths: List<String>): (P?) -> Boolean {
        val predicate: (P?) -> Boolean = { value -> asString(value) == cell }
        return paths.evaluatePropertyPredicate(predicate)
    }

    fun propertyEqualLitRefAlt(cell: String, paths: List<String>): (P?) -> Boolean {
        return { p -> p != null && anyElementMatches(p) { element -> asString(resolveProperty(paths, element)) == cell } }
    }

    fun propertyEqualAlt(paths: List<String>, lfield: QJson.QJsonPrimitive): (P?) -> Boolean = { p ->
        p != null && anyElementMatches(p) { element -> isEqual(lfield)(resolveProperty(paths, element)) }
    }

    /**
     * The Number threshold is turned into a Double on each evaluation; for example, Int 5 becomes
     * 5.0, so a value of 5.5 passes.
     */
    fun propertyGreater(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicate(double) { value, target -> value > target }
    }

    fun propertyGreaterEqual(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicate(double) { value, target -> value >= target }
    }

    fun propertyGreaterEqualAlt(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicateAlt(double) { value, target -> value >= target }
    }

    fun propertyGreaterAlt(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicateAlt(double) { value, target -> value > target }
    }

    fun propertyLess(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicate(double) { value, target -> value < target }
    }

    fun propertyLessEqual(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicate(double) { value, target -> value <= target }
    }

    fun propertyLessEqualAlt(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicateAlt(double) { value, target -> value <= target }
    }

    fun propertyLessAlt(paths: List<String>, double: Number): (P?) -> Boolean {
        return paths.evaluatePropertyNumberPredicateAlt(double) { value, target -> value < target }
    }

    /**
     * Negating propertyEqual means a missing path gives true for any non-null literal, since null
     * equals none of them, and false for QNull.
     */
    fun propertyNotEqual(paths: List<String>, lfield: QJson.QJsonPrimitive): (P?) -> Boolean {
        return not(propertyEqual(paths, lfield))
    }

    /**
     * Unlike propertyNotEqual, a missing or non-string value gives false.
     */
    fun propertyNotEqualLitRef(l2: String, paths: List<String>): (P?) -> Boolean {
        val or1: (P?) -> Boolean = { value -> asString(value)?.let { it != l2 } ?: false }
        return paths.evaluatePropertyPredicate(or1)
    }

    fun propertyNotEqualLitRefAlt(cell: String, paths: List<String>): (P?) -> Boolean {
        return { p ->
            p != null && anyElementMatches(p) { element ->
                asString(resolveProperty(paths, element))?.let { it != cell } ?: false
            }
        }
    }

    /**
     * True only when no element equals the literal, whereas propertyNotEqualLitRefAlt is satisfied
     * by one differing element.
     */
    fun propertyNotEqualAlt(paths: List<String>, lfield: QJson.QJsonPrimitive): (P?) -> Boolean {
        return not(propertyEqualAlt(paths, lfield))
    }

    /**
     * Types other than String, Number and Boolean throw when the predicate is built, not when it
     * runs; Numbers compare as Double, so Int 2 matches 2.0.
     */
    fun arrayContains(value: Any): (P?) -> Boolean {
        val compare: (P?) -> Boolean = when (value) {
            is String -> { x -> asString(x) == value }
            is Number -> { x -> asDouble(x) == value.toDouble() }
            is Boolean -> { x -> asBoolean(x) == value }
            else -> throw IllegalArgumentException("invalid property type $value")
        }

        // Return whether the property matches any element
        return fun(p: P?): Boolean {
            return if (p != null) anyElementMatches(p, compare) else false
        }
    }

    fun propertySubString(value: String, paths: List<String>): (P?) -> Boolean {
        val predicate: (P?) -> Boolean = { property -> asString(property)?.contains(value) ?: false }
        return paths.evaluatePropertyPredicate(predicate)
    }

    /**
     * p itself is the array, and each element is compared as a string with cell.
     */
    fun arrayContainsLitRef(cell: String): (P?) -> Boolean {
        fun compare(s: P?): Boolean = asString(s) == cell

        // Return whether the property matches any element
        return fun(p: P?): Boolean {
            return if (p != null) anyElementMatches(p, ::compare) else false
        }
    }

    fun propertySubStringAlt(unsafecell: String, paths: List<String>): (P?) -> Boolean {
        return { p ->
            p != null && anyElementMatches(p) { element ->
                asString(resolveProperty(paths, element))?.contains(unsafecell) ?: false
            }
        }
    }

    /**
     * This Alt form resolves the array at paths and compares its elements directly, while most
     * other Alt forms iterate p and resolve paths inside each element.
     */
    fun arrayContainsLitRefAlt(cell: String, paths: List<String>): (P?) -> Boolean {
        fun compare(element: P?): Boolean = asString(element) == cell

        return fun(p: P?): Boolean {
            val array = resolveProperty(paths, p)
            return if (array != null) anyElementMatches(array, ::compare) else false
        }
    }

    /**
     * Inclusive at both ends: with bounds 10 and 20, times 10 and 20 pass and 21 fails. Bounds are
     * truncated by toLong, so 10.9 becomes 10, and a lower bound above the upper bound gives an
     * empty range that no time passes.
     */
    fun timeBetween(lowerBound: Number, upperBound: Number): (P?) -> Boolean {
        return fun(p: P?): Boolean = timeOf(p)?.let { it in lowerBound.toLong()..upperBound.toLong() } ?: false
    }

    /**
     * Same as propertyContains, except that QNull throws IllegalArgumentException when the
     * predicate is built.
     */
    fun arrayContainsPrimitive(paths: List<String>, injection: QJson.QJsonPrimitive): (P?) -> Boolean {
        val cmp: (P?) -> Boolean = when (injection) {
            is QJson.QJsonPrimitive.QString -> { p -> asString(p) == injection.value }
            is QJson.QJsonPrimitive.QDouble -> { p -> asDouble(p) == injection.value }
            is QJson.QJsonPrimitive.QLong -> { p -> asDouble(p) == injection.value.toDouble() }
            is QJson.QJsonPrimitive.QBoolean -> { p -> asBoolean(p) == injection.value }
            is QJson.QJsonPrimitive.QNull -> throw IllegalArgumentException("invalid property type when comparing properties [$injection]")
        }
        return { p -> resolveProperty(paths, p)?.let { anyElementMatches(it, cmp) } ?: false }
    }

    fun timeEqual(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it == t.toLong() } ?: false }

    /**
     * fl selects elements and fr must hold for every selected one; a missing array gives false,
     * while an array where fl selects nothing gives true.
     */
    fun arrayIntersection(paths: List<String>, fl: (P?) -> Boolean, fr: (P?) -> Boolean): (P?) -> Boolean =
        { p -> resolveProperty(paths, p)?.let { checkElements(it, fr, fl, false) } ?: false }

    /**
     * Counts elements passing fl and hands the count to fr as a Double, which asDouble reads
     * through its Number branch; for example, three passing elements give fr(3.0). An array where
     * fl keeps nothing still gives fr(0.0).
     */
    fun arrayLength(paths: List<String>, fl: (P?) -> Boolean, fr: (P?) -> Boolean): (P?) -> Boolean {
        return { p ->
            val elements = resolveProperty(paths, p)?.let { filterElements(it, fl) }
            elements != null && fr(elements.size.toDouble() as P)
        }
    }

    fun timeEqualAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it == t.toLong() } ?: false }
    }

    fun timeGreater(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it > t.toLong() } ?: false }

    /**
     * Starts from negative infinity, so when no filtered element has a number at array, valOp
     * receives -Infinity.
     */
    fun arrayMax(paths: List<String>, array: List<String>, arrayOp: (P?) -> Boolean, valOp: (P?) -> Boolean): (P?) -> Boolean {
        return arrayFunction(paths, valOp, Double.NEGATIVE_INFINITY, arrayOp, { total, item -> maxOf(total, item) }, array)
    }

    fun timeGreaterEqual(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it >= t.toLong() } ?: false }

    /**
     * Here fr filters the elements and fl tests the mean, the reverse of the roles in arrayLength;
     * elements with no number at array are left out of both the total and the count.
     */
    fun arrayMean(paths: List<String>, array: List<String>, fr: (P?) -> Boolean, fl: (P?) -> Boolean): (P?) -> Boolean =
        { p ->
            val elements = resolveProperty(paths, p)?.let { filterElements(it, fr) }
            if (elements == null) {
                false
            } else {
                var total = 0.0
                var count = 0
                for (element in elements) {
                    val value = asDouble(resolveProperty(array, element as P))
                    if (value != null) {
                        total += value
                        count++
                    }
                }
                // When no number was found, total / count is 0.0 / 0, which is NaN, and NaN fails
                // every comparison made by the ordering predicates.
                fl((total / count) as P)
            }
        }

    fun timeGreaterEqualAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it >= t.toLong() } ?: false }
    }

    /**
     * Starts from positive infinity, so with no numbers found, valOp receives Infinity.
     */
    fun arrayMin(paths: List<String>, array: List<String>, arrayOp: (P?) -> Boolean, valOp: (P?) -> Boolean): (P?) -> Boolean {
        return arrayFunction(paths, valOp, Double.POSITIVE_INFINITY, arrayOp, { total, item -> minOf(total, item) }, array)
    }

    fun timeGreaterAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it > t.toLong() } ?: false }
    }

    /**
     * Starts from 1.0: numbers 2, 3 and 4 give 24.0, and no numbers give 1.0.
     */
    fun arrayProduct(paths: List<String>, array: List<String>, arrayOp: (P?) -> Boolean, valOp: (P?) -> Boolean): (P?) -> Boolean {
        return arrayFunction(paths, valOp, 1.0, arrayOp, { total, item -> total * item }, array)
    }

    fun timeLess(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it < t.toLong() } ?: false }

    /**
     * Starts from 0.0, so an array with no numbers gives valOp 0.0.
     */
    fun arraySum(paths: List<String>, array: List<String>, arrayOp: (P?) -> Boolean, valOp: (P?) -> Boolean): (P?) -> Boolean {
        return arrayFunction(paths, valOp, 0.0, arrayOp, { total, item -> total + item }, array)
    }

    fun timeLessEqual(t: Number): (P?) -> Boolean = { p -> timeOf(p)?.let { it <= t.toLong() } ?: false }

    /**
     * True as soon as one element selected by fl satisfies fr; false for a missing array or when
     * no selected element does.
     */
    fun arrayUnion(paths: List<String>, fl: (P?) -> Boolean, fr: (P?) -> Boolean): (P?) -> Boolean =
        { p -> resolveProperty(paths, p)?.let { checkElements(it, fr, fl, true) } ?: false }

    fun timeLessEqualAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it <= t.toLong() } ?: false }
    }

    /**
     * Resolves the array at paths and hashes each element's own string, unlike the Alt form, which
     * iterates p and resolves paths inside each element.
     */
    fun binaryStringArrayContains(paths: List<String>, values: List<String>): (P?) -> Boolean {
        val target = values.toSet()
        return { p ->
            resolveProperty(paths, p)?.let { array ->
                anyElementMatches(array) { element -> asString(element)?.let { shortHash(it) in target } ?: false }
            } ?: false
        }
    }

    fun timeLessAlt(paths: List<String>, t: Number): (P?) -> Boolean {
        return { p -> longAt(paths, p)?.let { it < t.toLong() } ?: false }
    }

    /**
     * predicate runs only on a non-null resolved value, so a missing path gives false without
     * calling it.
     */
    private fun List<String>.evaluatePropertyPredicate(predicate: (P?) -> Boolean): (P?) -> Boolean {
        val paths = this
        return { p -> resolveProperty(paths, p)?.let(predicate) ?: false }
    }

    /**
     * Both sides are compared as Double; a missing or non-numeric value gives false.
     */
    private fun List<String>.evaluatePropertyNumberPredicate(
        number: Number,
        comparator: (Double, Double) -> Boolean,
    ): (P?) -> Boolean {
        val paths = this
        return { p -> asDouble(resolveProperty(paths, p))?.let { comparator(it, number.toDouble()) } ?: false }
    }

    private fun List<String>.evaluatePropertyNumberPredicateAlt(
        number: Number,
        comparator: (Double, Double) -> Boolean,
    ): (P?) -> Boolean {
        val paths = this
        return { p ->
            p != null && anyElementMatches(p) { element ->
                asDouble(resolveProperty(paths, element))?.let { comparator(it, number.toDouble()) } ?: false
            }
        }
    }

    // Folds the numbers at [array] of the filtered elements and tests the result
    private fun arrayFunction(
        paths: List<String>,
        valOp: (P?) -> Boolean,
        initial: Double,
        arrayOp: (P?) -> Boolean,
        reducer: (Double, Double) -> Double,
        array: List<String>,
    ): (P?) -> Boolean = { p ->
        val elements = resolveProperty(paths, p)?.let { filterElements(it, arrayOp) }
        if (elements == null) {
            // A missing array, or one with no count, fails before valOp is consulted.
            false
        } else {
            // reducer folds each numeric value into total; for example, arraySum over 1, 2 and a
            // non-numeric element gives 0.0 + 1 + 2 = 3.0.
            var total = initial
            for (element in elements) {
                val value = asDouble(resolveProperty(array, element as P))
                if (value != null) {
                    total = reducer(total, value)
                }
            }
            // total is a boxed Double passed as P, which valOp reads through asDouble's Number
            // branch.
            valOp(total as P)
        }
    }
}

/**
 * A test on a value of the event's property type.
 */
typealias Predicate<P> = (P?) -> Boolean

/**
 * A test on a whole event.
 */
typealias PropertyObjectPredicate<P> = (PropertyObject<P>?) -> Boolean
