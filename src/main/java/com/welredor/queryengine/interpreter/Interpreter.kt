/*
 * Turns a batch of query definitions into named, runnable queries over property values of type P.
 * parse builds one Lookups from the batch's tables, and evaluate then walks each QJson tree
 * recursively: primitives become plain Kotlin values, and function calls and references are
 * dispatched by command name through commandToFunction to handler objects that receive this
 * Interpreter and the Lookups. The resolve and build helpers turn integer parameters into entries
 * of those tables. A handler signals a bad definition with IllegalArgumentException, and parse
 * drops only that query. The parsed-subexpression cache is created anew in each parse call and
 * shared by every query in that call.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.ExternalQuery
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.Predicate
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.PropertyObjectPredicate
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query

/**
 * Turns query definitions in QJson form into Query objects over values of type P. The hash and
 * encode functions are handed to Predicates, which compare hashed literals with them.
 */
class Interpreter<P>(
    propertyType: PropertyType<P>,
    hashFunction: (ByteArray) -> ByteArray,
    encodeFunction: (ByteArray) -> String,
) {
  /**
   * Parses all query definitions, leaving out those that fail with an [IllegalArgumentException].
   */
  fun parse(queries: QueryDefinitions): Map<String, ExternalQuery<P>> {
    // One Lookups serves every query in the batch, so a subexpression parsed while building one
    // query is reused by later queries in the same call.
    val lookups =
        Lookups(
            queries.literalsLookup,
            queries.eventsLookup,
            queries.propertiesLookup,
            queries.ahoCorasickLookup.orEmpty(),
            queries.subexpressionsLookup.let {
              // The parsed map starts empty on each parse call, so cached subexpressions never
              // carry over between batches; missing subexpression or Aho-Corasick tables become
              // empty lists.
              SubexpressionsLookup(
                  it.orEmpty(),
                  LinkedHashMap(),
              )
            },
        )
    // If two entries share a name, toMap keeps the one that comes later in the definitions.
    return queries.queries
        .mapNotNull { (name, json) ->
          val query =
              try {
                // The unchecked generic cast fixes the type that Queries.makeQuery expects; it
                // does not check the query's type arguments at runtime.
                evaluate(lookups, json) as Query<Any?, Any?>
              } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here, which includes failed
                // kotlin.require checks in the helpers below; returning null lets mapNotNull drop
                // the entry, so the name is missing from the result.
                null
              }
          if (query != null) {
            // The query is wrapped as an ExternalQuery, the form the query worker runs.
            name to
                Queries.makeQuery(query)
                    as ExternalQuery<P>
          } else {
            // A failed query yields null and is removed by mapNotNull together with the try
            // branch's failures.
            null
          }
        }
        .toMap()
  }

  /**
   * Builds the predicate objects that handlers return; the command lambdas read it only when they
   * are invoked, so it is set before any command runs.
   */
  internal val predicates = Predicates<P>(
      propertyType, hashFunction, encodeFunction,
  )
  /**
   * Query builders for the same property type, used by the handlers that produce queries rather
   * than predicates.
   */
  internal val queries = Queries<P>(propertyType)

  // Pads the parameters with the last of the given defaults up to the expected size
  internal fun List<QJson>.require(size: Int, vararg defaults: QJson): List<QJson> {
    // A fresh list, so padding never changes the caller's parameter list.
    val padded = arrayListOf<QJson>()

    // The given parameters keep their positions; defaults only fill the trailing slots.
    padded.addAll(this)

    // takeLast takes as many trailing defaults as slots are missing. Example: 2 params, size 3,
    // defaults [t] gives 3 items. With 1 param, size 3 and a single default, only 2 items result
    // and the check below fails. With more params than size the count is negative, and takeLast
    // throws IllegalArgumentException.
    padded.addAll(defaults.takeLast(size - padded.size))
    // Qualified with the package so the call reaches the standard check and not this extension,
    // which has the same name; a wrong count throws IllegalArgumentException, which parse catches.
    kotlin.require(padded.size == size)
    return padded
  }

  /**
   * An integer is an index into eventsLookup, not literalsLookup; an index outside the table
   * throws IndexOutOfBoundsException rather than IllegalArgumentException.
   */
  internal fun QJson.resolveString(lookups: Lookups): String =
      when (this) {
        is QJson.QJsonPrimitive.QLong -> lookups.eventsLookup[value.toInt()]
        is QJson.QJsonPrimitive.QString -> value
        else -> throw IllegalArgumentException(
            "Not a string or int: $this",
        )
      }

  // The "su" and "te" entries of each state are kept apart from its transitions
  internal fun QJson.buildFSMIdentifier(lookups: Lookups): FSMIdentifier =
      if (this is QJson.QJsonPrimitive.QLong) {
        // Each table entry is a list of states, and each state is a map from key to value.
        lookups.ahoCorasickLookup[value.toInt()].let {
          // Turning each state map into (key, value) pairs keeps every transition's character and
          // target together when they are split apart below.
          val entries = it.map { it.toList() }
          // Every key other than "su" and "te" is a transition: its first character and its Int
          // value. Example: state {"a":1, "b":2, "su":3} gives [('a',1), ('b',2)].
          val patterns = entries.map { it.filter { it.first !in listOf("su", "te") } }.map { it.map { it.first.first() to it.second as Int } }.
              let {
                // The inner unzip splits each state into characters and targets; the outer one
                // gathers them across states, giving one char list and one target list per state,
                // in state order.
                val patterns = it.map { it.unzip() }.unzip()
                // Arrays are indexed by state: transition characters, their targets, the "su"
                // value (0 when absent), and whether a "te" key is present at all. Its value is
                // ignored. For the example state the entries are ['a','b'], [1,2], 3 and false.
                FSMIdentifier(
                    patterns.first.map { it.toCharArray() }.toTypedArray(),
                    patterns.second.map { it.toIntArray() }.toTypedArray(),
                    entries.map { it.firstOrNull { it.first == "su" }?.let { (it.second as Number).toInt() } ?: 0 }.toIntArray(),
                    entries.map { it.any { it.first == "te" } }.toBooleanArray()
                )
              }
          // The FSMIdentifier built inside the let is the function's result.
          patterns
        }
      } else {
        // An inline automaton is not accepted; only an index into ahoCorasickLookup is.
        throw IllegalArgumentException("Must be a reference (index), was: $this")
      }

  /**
   * Unlike resolveString, an integer here indexes literalsLookup, and JSON null is allowed and
   * passed through as null.
   */
  internal fun QJson.resolveNullableString(lookups: Lookups): String? =
      when (this) {
        is QJson.QJsonPrimitive.QLong -> lookups.literalsLookup[value.toInt()]
        is QJson.QJsonPrimitive.QString -> value
        is QJson.QJsonPrimitive.QNull -> null
        else -> throw IllegalArgumentException(
            "Not a string or int: $this",
        )
      }

  /**
   * A property path is given either as an index into propertiesLookup or inline as an array of
   * strings.
   */
  internal fun QJson.resolveStringList(lookups: Lookups): List<String> =
      if (this is QJson.QJsonPrimitive.QLong) {
        // The table entry is returned as stored, with no check on its length.
        lookups.propertiesLookup[value.toInt()]
      } else if (this is QJson.QArray && value.all { it is QJson.QJsonPrimitive.QString }) {
        // An empty array passes the all() check and yields an empty path.
        value.map { (it as QJson.QJsonPrimitive.QString).value }
      } else {
        // Arrays holding any non-string element fail here, as do all other node kinds.
        throw IllegalArgumentException(
            "Not a string or list of strings: $this",
        )
      }

  // Parameters are a function reference, a property and an array; the referenced command is
  // applied to each array element separately
  internal fun List<QJson>.resolvePropertyFunction(
    lookups: Lookups,
    function: (PropertyIdentifier, List<Any>) -> PropertyObjectPredicate<P>,
  ): PropertyObjectPredicate<P> {
    // Exactly three parameters are needed; no defaults are filled in here.
    kotlin.require(size == 3)
    // Only a reference such as "e" is accepted in the first slot, not a call with its own
    // parameters.
    val command = (this[0] as QJson.FunctionRef).command
    // Each array element becomes the single parameter of a separate command call. Example: ref
    // "e", values [1, 2] gives the calls e(1) and e(2), and their results are collected in order.
    val values = (this[2] as QJson.QArray).value.map { callCommand(lookups, command, listOf(it)) }
    // The property path and the per-element results go to the caller's constructor, which builds
    // the combined predicate.
    return function(PropertyIdentifier(this[1].resolveStringList(lookups)), values)
  }

  /**
   * The tables that integer parameters index into; each helper uses a fixed table, such as events
   * for resolveString and literals for resolveNullableString.
   */
  data class Lookups(
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Any?>>>,
    val subexpressionsLookup: SubexpressionsLookup,
  )

  /**
   * References used as padding by require when a command's optional trailing parameters are
   * omitted.
   */
  object QJsonDefaults {
    /**
     * When evaluated as a FunctionRef it runs the "i_" command with no parameters.
     */
    val defaultI: QJson.FunctionRef = QJson.FunctionRef("i_")
    /**
     * When evaluated, it runs the "t" command with no parameters; af_i pads its third slot with
     * it.
     */
    val defaultT: QJson.FunctionRef = QJson.FunctionRef("t")
  }

  /**
   * parsed is keyed by the subexpression's index in unparsed: "ref" parses a subexpression on first
   * use and keeps the result there.
   */
  data class SubexpressionsLookup(
    val unparsed: List<QJson>,
    val parsed: LinkedHashMap<Any, Any?>,
  )

  /**
   * Command name to handler; each runs with Lookups as its receiver. The name is passed on so one
   * handler class can read which command it serves. Most entries construct a new handler object,
   * bound to this Interpreter, on every invocation; names not in the map make callCommand throw.
   */
  private val commandToFunction:
      Map<String, Lookups.(String, List<QJson>) -> Any?> =
      mapOf(
          "af_i" to { command, params ->
            params
                .require(3, QJsonDefaults.defaultT)
                .let { args ->
                  predicates.arrayIntersection(
                      args[0].resolveStringList(this),
                      args[1].let { it.interpretAsFunction(this) },
                      args[2].let {
                        // When omitted, this is the padded "t" reference, which evaluates to
                        // predicates.always().
                        it.interpretAsFunction(this)
                      },
                  )
                }
          },
          "af_l" to { command, params -> CommandToFunction2(this@Interpreter)(this, command, params) },
          "af_m" to { command, params -> InterpreterCommandToFunction3(this@Interpreter)(this, command, params) },
          "af_n" to { command, params -> InterpreterCommandToFunction4(this@Interpreter)(this, command, params) },
          "af_p" to { command, params -> InterpreterCommandToFunction5(this@Interpreter)(this, command, params) },
          "af_s" to { command, params -> InterpreterCommandToFunction6(this@Interpreter)(this, command, params) },
          "af_u" to { command, params -> InterpreterCommandToFunction7(this@Interpreter)(this, command, params) },
          "af_x" to { command, params -> InterpreterCommandToFunction8(this@Interpreter)(this, command, params) },
          // counting
          "as" to { command, params -> CommandToFunction9(this@Interpreter)(this, command, params) },
          "os" to { command, params -> CommandToFunction10(this@Interpreter)(this, command, params) },
          "acs_" to { command, params -> CommandToFunction11(this@Interpreter)(this, command, params) },
          "pacs" to { command, params -> CommandToFunction12(this@Interpreter)(this, command, params) },
          "cw" to { command, params -> CommandToFunction13(this@Interpreter)(this, command, params) },
          "cb" to { command, params -> CommandToFunction14(this@Interpreter)(this, command, params) },
          "ftn" to { command, params -> CommandToFunction15(this@Interpreter)(this, command, params) },
          "ltn" to { command, params -> CommandToFunction16(this@Interpreter)(this, command, params) },
          "sq" to { command, params -> CommandToFunction17(this@Interpreter)(this, command, params) },
          "vq" to { command, params -> CommandToFunction18(this@Interpreter)(this, command, params) },
          "mxw" to { command, params -> CommandToFunction19(this@Interpreter)(this, command, params) },
          "ifp" to { command, params -> CommandToFunction20(this@Interpreter)(this, command, params) },
          "itp" to { command, params -> CommandToFunction21(this@Interpreter)(this, command, params) },
          "isp" to { command, params -> CommandToFunction22(this@Interpreter)(this, command, params) },
          "lm" to { command, params -> CommandToFunction23(this@Interpreter)(this, command, params) },
          "tw" to { command, params -> CommandToFunction24(this@Interpreter)(this, command, params) },
          // Cross query features
          "acq" to { command, params -> CommandToFunction25(this@Interpreter)(this, command, params) },
          "ocq" to { command, params -> CommandToFunction26(this@Interpreter)(this, command, params) },
          "acqs" to { command, params -> CommandToFunction27(this@Interpreter)(this, command, params) },
          "ocqs" to { command, params -> CommandToFunction28(this@Interpreter)(this, command, params) },
          "scq" to { command, params -> CommandToFunction29(this@Interpreter)(this, command, params) },
          "dscq" to { command, params -> CommandToFunction91(this@Interpreter)(this, command, params) },
          "sw" to { command, params -> InterpreterCommandToFunction30(this@Interpreter)(this, command, params) },
          "e_" to { command, params -> InterpreterCommandToFunction31(this@Interpreter)(this, command, params) },
          "fm" to { command, params -> InterpreterCommandToFunction32(this@Interpreter)(this, command, params) },
          "n_" to { command, params -> InterpreterCommandToFunction33(this@Interpreter)(this, command, params) },
          "g_" to { command, params -> InterpreterCommandToFunction34(this@Interpreter)(this, command, params) },
          "ge_" to { command, params -> InterpreterCommandToFunction35(this@Interpreter)(this, command, params) },
          "bse" to { command, params -> InterpreterCommandToFunction36(this@Interpreter)(this, command, params) },
          "bsne" to { command, params -> InterpreterCommandToFunction37(this@Interpreter)(this, command, params) },
          "bsc" to { command, params -> InterpreterCommandToFunction38(this@Interpreter)(this, command, params) },
          "bsnc" to { command, params -> InterpreterCommandToFunction39(this@Interpreter)(this, command, params) },
          "bsc_" to { command, params -> InterpreterCommandToFunction40(this@Interpreter)(this, command, params) },
          "bsnc_" to { command, params -> InterpreterCommandToFunction41(this@Interpreter)(this, command, params) },
          "l_" to { command, params -> InterpreterCommandToFunction42(this@Interpreter)(this, command, params) },
          "le_" to { command, params -> InterpreterCommandToFunction43(this@Interpreter)(this, command, params) },
          "s" to { command, params -> InterpreterCommandToFunction44(this@Interpreter)(this, command, params) },
          "s_" to { command, params -> InterpreterCommandToFunction45(this@Interpreter)(this, command, params) },
          "pe" to { command, params -> InterpreterCommandToFunction46(this@Interpreter)(this, command, params) },
          "pn" to { command, params -> InterpreterCommandToFunction47(this@Interpreter)(this, command, params) },
          "pg" to { command, params -> InterpreterCommandToFunction48(this@Interpreter)(this, command, params) },
          "pge" to { command, params -> InterpreterCommandToFunction49(this@Interpreter)(this, command, params) },
          "pl" to { command, params -> InterpreterCommandToFunction50(this@Interpreter)(this, command, params) },
          "ple" to { command, params -> InterpreterCommandToFunction51(this@Interpreter)(this, command, params) },
          "ps" to { command, params -> InterpreterCommandToFunction52(this@Interpreter)(this, command, params) },
          "pc" to { command, params -> InterpreterCommandToFunction53(this@Interpreter)(this, command, params) },
          "pc_" to { command, params -> InterpreterCommandToFunction54(this@Interpreter)(this, command, params) },
          "t" to { command, params -> InterpreterCommandToFunction55(this@Interpreter)(this, command, params) },
          "i_" to { command, params -> InterpreterCommandToFunction56(this@Interpreter)(this, command, params) },
          "g" to { command, params -> InterpreterCommandToFunction57(this@Interpreter)(this, command, params) },
          "ge" to { command, params -> InterpreterCommandToFunction58(this@Interpreter)(this, command, params) },
          "l" to { command, params -> InterpreterCommandToFunction59(this@Interpreter)(this, command, params) },
          "le" to { command, params -> InterpreterCommandToFunction60(this@Interpreter)(this, command, params) },
          "nt" to { command, params -> InterpreterCommandToFunction61(this@Interpreter)(this, command, params) },
          "e" to { command, params -> InterpreterCommandToFunction62(this@Interpreter)(this, command, params) },
          "n0" to { command, params -> InterpreterCommandToFunction63(this@Interpreter)(this, command, params) },
          "n" to { command, params -> InterpreterCommandToFunction64(this@Interpreter)(this, command, params) },
          "o" to { command, params -> InterpreterCommandToFunction66(this@Interpreter)(this, command, params) },
          // Boolean ops
          "a" to { command, params -> InterpreterCommandToFunction65(this@Interpreter)(this, command, params) },
          "c" to { command, params -> InterpreterCommandToFunction67(this@Interpreter)(this, command, params) },
          "c_" to { command, params -> InterpreterCommandToFunction68(this@Interpreter)(this, command, params) },
          "cx" to { command, params -> InterpreterCommandToFunction69(this@Interpreter)(this, command, params) },
          "cl_" to { command, params -> InterpreterCommandToFunction70(this@Interpreter)(this, command, params) },
          "w" to { command, params -> InterpreterCommandToFunction71(this@Interpreter)(this, command, params) },
          "x" to { command, params -> InterpreterCommandToFunction72(this@Interpreter)(this, command, params) },
          "y" to { command, params -> InterpreterCommandToFunction73(this@Interpreter)(this, command, params) },
          "y_" to { command, params -> InterpreterCommandToFunction74(this@Interpreter)(this, command, params) },
          "z" to { command, params -> InterpreterCommandToFunction75(this@Interpreter)(this, command, params) },
          "z_" to { command, params -> InterpreterCommandToFunction76(this@Interpreter)(this, command, params) },
          // Time
          "tb" to { command, params -> InterpreterCommandToFunction77(this@Interpreter)(this, command, params) },
          "te" to { command, params -> InterpreterCommandToFunction78(this@Interpreter)(this, command, params) },
          "te_" to { command, params -> InterpreterCommandToFunction79(this@Interpreter)(this, command, params) },
          "tg" to { command, params -> InterpreterCommandToFunction80(this@Interpreter)(this, command, params) },
          "tg_" to { command, params -> InterpreterCommandToFunction81(this@Interpreter)(this, command, params) },
          "tge" to { command, params -> InterpreterCommandToFunction82(this@Interpreter)(this, command, params) },
          "tge_" to { command, params -> CommandToFunction83(this@Interpreter)(this, command, params) },
          "tl" to { command, params -> CommandToFunction84(this@Interpreter)(this, command, params) },
          "tl_" to { command, params -> CommandToFunction85(this@Interpreter)(this, command, params) },
          "tle" to { command, params -> CommandToFunction86(this@Interpreter)(this, command, params) },
          "tle_" to { command, params -> CommandToFunction87(this@Interpreter)(this, command, params) },
          "tn" to { command, params -> CommandToFunction88(this@Interpreter)(this, command, params) },
          "tn_" to { command, params -> CommandToFunction89(this@Interpreter)(this, command, params) },
          "ref" to { command, params -> CommandToFunction90(this@Interpreter)(this, command, params) },
      )

  /**
   * Unchecked generic cast: no type check happens here, so a mismatch shows up only where the
   * value is used as T.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun <T> Any?.cast(): T = this as T

  /**
   * A handler that returns null raises the same "Not implemented" IllegalArgumentException as an
   * unknown command name.
   */
  fun callCommand(
    lookups: Lookups,
    command: String,
    params: List<QJson>,
  ): Any =
      commandToFunction[command]?.invoke(lookups, command, params)
          ?: throw IllegalArgumentException("Not implemented command \"$command\"")

  /**
   * Recursive over the tree, and every node kind is handled. Integers become Double, so 5
   * evaluates to 5.0, and arrays are evaluated element by element. A bare reference is a call with
   * an empty parameter list.
   */
  fun evaluate(
    lookups: Lookups,
    json: QJson,
  ): Any? =
      when (json) {
        is QJson.QJsonPrimitive.QNull -> null
        is QJson.QJsonPrimitive.QBoolean -> json.value as Boolean
        is QJson.QJsonPrimitive.QLong -> json.value.toDouble()
        is QJson.QJsonPrimitive.QDouble -> json.value as Double
        is QJson.QJsonPrimitive.QString -> json.value as String
        is QJson.QArray -> json.value.map { evaluate(lookups, it) }
        is QJson.FunctionCall ->
          callCommand(lookups, json.command, json.params)
        is QJson.FunctionRef ->
          callCommand(
              lookups,
              json.command,
              listOf(),
          )
      }

  /**
   * Evaluates the node and treats the result as a predicate; the cast does not check the generic
   * type argument.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun QJson.interpretAsFunction(lookups: Lookups): Predicate<P> =
      evaluate(lookups, this) as Predicate<P>
}

/**
 * A test on any value the interpreter produces.
 */
typealias GeneralPredicate = (Any?) -> Boolean

/**
 * A query as the interpreter handles it, whatever the property type [P].
 */
typealias GeneralQuery<P> = Query<Any?, Any?>
