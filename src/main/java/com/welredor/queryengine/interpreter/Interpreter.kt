package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.Predicate
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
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
  fun parse(queries: QueryDefinitions): Map<String, Query<Any?, P>> {
    // The lookups are built once per parse call and shared by every query in it. A fresh
    // parsed-subexpression map is created each call.
    val lookups =
        Lookups(
            queries.literalsLookup,
            queries.eventsLookup,
            queries.propertiesLookup,
            queries.ahoCorasickLookup.orEmpty(),
            queries.subexpressionsLookup.let {
              // When no subexpressions are given, the unparsed list is empty.
              SubexpressionsLookup(
                  it.orEmpty(),
                  LinkedHashMap(),
              )
            },
        )
    // Queries that fail to evaluate are dropped instead of failing the whole parse. Should a name
    // appear twice, toMap keeps the last.
    return queries.queries
        .mapNotNull { (name, json) ->
          val query =
              try {
                // Only IllegalArgumentException is caught. Casts, bad lookup indexes and other
                // exceptions propagate out of parse.
                evaluate(lookups, json) as Query<Any?, P>
              } catch (e: IllegalArgumentException) {
                null
              }
          if (query != null) {
            // this.queries is the Interpreter's Queries field, because the queries parameter
            // shadows it.
            name to
                this.queries.makeQuery(query)
                    as Query<Any?, P>
          } else {
            null
          }
        }
        .toMap()
  }

  internal val predicates = Predicates<P>(
      propertyType, hashFunction, encodeFunction,
  )
  internal val queries = Queries<P>(propertyType)

  // Pads the parameters with the last of the given defaults up to the expected size
  private fun List<QJson>.require(size: Int, vararg defaults: QJson): List<QJson> {
    val r = arrayListOf<QJson>()

    r.addAll(this)

    r.addAll(defaults.takeLast(size - r.size))
    // Throws IllegalArgumentException when the defaults cannot fill the gap, for example two
    // params with size 3 and no defaults. parse catches this and drops the query.
    kotlin.require(r.size == size)
    return r
  }

  /**
   * An integer indexes eventsLookup here, whereas resolveNullableString uses literalsLookup. toInt
   * keeps only the low 32 bits of the Long.
   */
  private fun QJson.resolveString(lookups: Lookups): String =
      when (this) {
        is QJson.QJsonPrimitive.QLong -> lookups.eventsLookup[value.toInt()]
        is QJson.QJsonPrimitive.QString -> value
        else -> throw IllegalArgumentException(
            "Not a string or int: $this",
        )
      }

  // The "su" and "te" entries of each state are kept apart from its transitions
  private fun QJson.buildFSMIdentifier(lookups: Lookups): FSMIdentifier =
      if (this is QJson.QJsonPrimitive.QLong) {
        // Each lookup entry is a list of state maps. In each map a key's first character maps to
        // an Int target state. "su" gives a Number that defaults to 0, and the mere presence of
        // "te" marks the state. For example, {"a": 1, "b": 2, "su": 3} gives chars [a, b], targets
        // [1, 2], su 3 and te false. {"te": true} gives empty arrays, su 0 and te true.
        lookups.ahoCorasickLookup[value.toInt()].let {
          val entries = it.map { it.toList() }
          val patterns = entries.map { it.filter { it.first !in listOf("su", "te") } }.map { it.map { it.first.first() to it.second as Int } }.
              let {
                // The inner unzip splits each state's pairs. The outer unzip splits across states,
                // so all four arrays are indexed by state and have the same length.
                val patterns = it.map { it.unzip() }.unzip()
                FSMIdentifier(
                    patterns.first.map { it.toCharArray() }.toTypedArray(),
                    patterns.second.map { it.toIntArray() }.toTypedArray(),
                    entries.map { it.firstOrNull { it.first == "su" }?.let { (it.second as Number).toInt() } ?: 0 }.toIntArray(),
                    entries.map { it.any { it.first == "te" } }.toBooleanArray()
                )
              }
          patterns
        }
      } else {
        // Only an index into ahoCorasickLookup is accepted, never an inline automaton.
        throw IllegalArgumentException("Must be a reference (index), was: $this")
      }

  /**
   * QNull resolves to null. An integer indexes literalsLookup.
   */
  private fun QJson.resolveNullableString(lookups: Lookups): String? =
      when (this) {
        is QJson.QJsonPrimitive.QLong -> lookups.literalsLookup[value.toInt()]
        is QJson.QJsonPrimitive.QString -> value
        is QJson.QJsonPrimitive.QNull -> null
        else -> throw IllegalArgumentException(
            "Not a string or int: $this",
        )
      }

  /**
   * An integer indexes propertiesLookup. An empty array satisfies all() and yields an empty list.
   */
  private fun QJson.resolveStringList(lookups: Lookups): List<String> =
      if (this is QJson.QJsonPrimitive.QLong) {
        lookups.propertiesLookup[value.toInt()]
      } else if (this is QJson.QArray && value.all { it is QJson.QJsonPrimitive.QString }) {
        value.map { (it as QJson.QJsonPrimitive.QString).value }
      } else {
        throw IllegalArgumentException(
            "Not a string or list of strings: $this",
        )
      }

  // Parameters are a function reference, a property and an array; the referenced command is
  // applied to each array element separately
  private fun List<QJson>.resolvePropertyFunction(
    lookups: Lookups,
    function: (PropertyIdentifier, List<Any>) -> Predicate<P>,
  ): Predicate<P> {
    // Exactly three params are required: function reference, property and value array.
    kotlin.require(size == 3)
    val command = (this[0] as QJson.FunctionRef).command
    // The command is applied once per element with that element as its only param. For example,
    // values ["x", "y"] with reference "e_" give e_("x") and e_("y").
    val values = (this[2] as QJson.QArray).value.map { callCommand(lookups, command, listOf(it)) }
    return function(PropertyIdentifier(this[1].resolveStringList(lookups)), values)
  }

  /**
   * Index tables that the query JSON refers to by integer position.
   */
  data class Lookups(
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Any?>>>,
    val subexpressionsLookup: SubexpressionsLookup,
  )

  /**
   * defaultT pads the third param of "af_i" when it is absent.
   */
  object QJsonDefaults {
    val defaultI: QJson.FunctionRef = QJson.FunctionRef("i_")
    val defaultT: QJson.FunctionRef = QJson.FunctionRef("t")
  }

  /**
   * parsed is keyed by QJson values. "ref" looks up by its single param and "nt" by its whole
   * param list, so lookups depend on QJson equality.
   */
  data class SubexpressionsLookup(
    val unparsed: List<String>,
    val parsed: LinkedHashMap<Any, Any?>,
  )

  /**
   * Each function runs with Lookups as its receiver, so this inside is the Lookups. predicates and
   * queries still resolve to the Interpreter's fields. Params arrive unevaluated, and each command
   * evaluates or resolves only what it needs.
   */
  private val commandToFunction:
      Map<String, Lookups.(String, List<QJson>) -> Any?> =
      mapOf(
          "af_i" to { command, params ->
            params
                .require(3, QJsonDefaults.defaultT)
                .let { i ->
                  predicates.arrayIntersection(
                      i[0].resolveStringList(this),
                      i[1].let { it.interpretAsFunction(this) },
                      i[2].let {
                        // When omitted, this is the padded "t" reference, which evaluates to
                        // predicates.text.
                        it.interpretAsFunction(this)
                      },
                  )
                }
          },
          "af_l" to { command, params ->
            params.require(3).let { i ->
              predicates.arrayLogicalOr(
                  i[0].resolveStringList(this),
                  i[1].let { it.interpretAsFunction(this) },
                  i[2].let {
                    it.interpretAsFunction(this)
                  },
              )
            }
          },
          "af_m" to { command, params ->
            params.require(3).let { i ->
              predicates.arrayMap(
                  i[0].resolveStringList(this),
                  i[1].let { it.interpretAsFunction(this) },
                  i[2].let {
                    it.interpretAsFunction(this)
                  },
              )
            }
          },
          "af_n" to { command, params ->
            params.require(3).let { i ->
              predicates.arrayLogicalAnd(
                  i[0].resolveStringList(this),
                  i[1].let { it.interpretAsFunction(this) },
                  i[2].let {
                    it.interpretAsFunction(this)
                  },
              )
            }
          },
          "af_p" to { command, params ->
            params
                .require(3)
                .let { i ->
                  predicates.arrayProportion(
                      i[0].resolveStringList(this),
                      i[1].let { it.interpretAsFunction(this) },
                      i[2].let {
                        it.interpretAsFunction(this)
                      },
                  )
                }
          },
          "af_s" to { command, params ->
            params.require(3).let { i ->
              predicates.arraySum(
                  i[0].resolveStringList(this),
                  i[1].let { it.interpretAsFunction(this) },
                  i[2].let {
                    it.interpretAsFunction(this)
                  },
              )
            }
          },
          "af_u" to { command, params ->
            params
                .require(3)
                .let { i ->
                  predicates.arrayUnion(
                      i[0].resolveStringList(this),
                      i[1].let { it.interpretAsFunction(this) },
                      i[2].let {
                        it.interpretAsFunction(this)
                      },
                  )
                }
          },
          "af_x" to { command, params ->
            params.require(3).let { i ->
              predicates.arrayMax(
                  i[0].resolveStringList(this),
                  i[1].let { it.interpretAsFunction(this) },
                  i[2].let {
                    it.interpretAsFunction(this)
                  },
              )
            }
          },
          // counting
          "as" to { command, params ->
            predicates.countPredicateConstant(params.require(2).cast())
          },
          "os" to { command, params ->
            predicates.countPredicateWithThreshold(
                params.require(2)[0].cast(), params.require(2)[1].cast(),
            )
          },
          "acs_" to { command, params ->
            params
                .require(2)
                .let {
                  predicates.countPredicateList(
                      it[0].resolveStringList(this),
                      it[1].cast(),
                  )
                }
          },
          "pacs" to { command, params ->
            params
                .require(3)
                .let {
                  predicates.count1Predicate2List(
                      it[0].resolveStringList(this),
                      it[1].cast(),
                      it[2].cast(),
                  )
                }
          },
          "cw" to { command, params ->
            params.require(2).let {
              predicates.containsWord(
                  it[0].resolveString(this),
                  it[1].cast(),
              )
            }
          },
          "cb" to { command, params ->
            params
                .require(2)
                .let { predicates.containsBinarySearchCaseSensitive(it[0].resolveString(this), it[1]) }
          },
          "ftn" to { command, _ ->
            predicates.first
          },
          "ltn" to { command, _ ->
            predicates.last
          },
          "sq" to { command, params ->
            params.require(2).let {
              // The second param is handed over as raw QJson and is not evaluated here.
              queries.serializableQuery(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "vq" to { command, params ->
            params.require(3).let {
              // The third param is passed as raw QJson. The second is cast unchecked.
              queries.versionedQuery(
                  it[0].resolveString(this),
                  it[1].cast(),
                  it[2],
              )
            }
          },
          "mxw" to { command, params ->
            params
                .require(2)
                .let {
                  // The first param must be an index into ahoCorasickLookup.
                  predicates.matchExactWithCache(
                      it[0].buildFSMIdentifier(this),
                  )
                }
          },
          "ifp" to { command, params ->
            params
                .require(3)
                .let {
                  // Param 1 resolves through literalsLookup and may be null. Param 2 resolves
                  // through eventsLookup.
                  predicates.isFirstParty(
                      it[0].resolveStringList(this),
                      it[1].resolveNullableString(this),
                      it[2].resolveString(this),
                  )
                }
          },
          "itp" to { command, params ->
            params
                .require(3)
                .let {
                  predicates.isThirdParty(
                      it[0].resolveStringList(this),
                      it[1].resolveNullableString(this),
                      it[2].resolveString(this),
                  )
                }
          },
          "isp" to { command, params ->
            params
                .require(3)
                .let {
                  predicates.isSameParty(
                      it[0].resolveStringList(this),
                      it[1].resolveNullableString(this),
                      it[2].resolveString(this),
                  )
                }
          },
          "lm" to { command, params ->
            params
                .require(1)
                .let { predicates.latest(it[0].cast()) }
          },
          "tw" to { command, params ->
            params
                .let { predicates.truncationWarning() }
          },
          // Cross query features
          "acq" to { command, params ->
            params
                .require(2)
                .let {
                  predicates.countQuery(
                      it[0].resolveString(this),
                      it[1].cast(),
                  )
                }
          },
          "ocq" to { command, params ->
            params
                .require(2)
                .let {
                  // "ocq" builds the same predicate as "acq".
                  predicates.countQuery(
                      it[0].resolveString(this),
                      it[1].cast(),
                  )
                }
          },
          "acqs" to { command, params ->
            params
                .require(2)
                .let {
                  predicates.countQueryList(
                      it[0].resolveStringList(this),
                      it[1].cast(),
                  )
                }
          },
          "ocqs" to { command, params ->
            params
                .require(2)
                .let {
                  // "ocqs" builds the same predicate as "acqs".
                  predicates.countQueryList(
                      it[0].resolveStringList(this),
                      it[1].cast(),
                  )
                }
          },
          "scq" to { command, params ->
            params
                .require(2)
                .let {
                  predicates.isQuerySatisfied(
                      it[0].resolveString(this),
                      it[1].cast(),
                  )
                }
          },
          "dscq" to { command, params ->
            predicates.isPartialQuerySatisfied(params[0].resolveString(this))
          },
          "sw" to { command, params ->
            params.require(2).let {
              predicates.substringSearch(
                  it[0].resolveString(this),
                  it[1].cast(),
              )
            }
          },
          "e_" to { command, params ->
            params.require(1).let {
              predicates.equalS(
                  it[0].resolveString(this),
              )
            }
          },
          "fm" to { command, params ->
            params.require(1).let { predicates.first(it[0].cast()) }
          },
          "n_" to { command, params -> predicates.notEqualS(params[0].resolveString(this)) },
          "g_" to { command, params ->
            params.require(1).let {
              predicates.greaterS(
                  it[0].resolveString(this),
              )
            }
          },
          "ge_" to { command, params ->
            params.require(1).let {
              predicates.greaterThanOrEqualS(
                  it[0].resolveString(this),
              )
            }
          },
          "bse" to { command, params ->
            params.require(2).let {
              // The search data is passed as raw QJson. "bsc" and "bsc_" make the same call.
              predicates.binarySearchCaseSensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "bsne" to { command, params ->
            params.require(2).let {
              // "bsnc" and "bsnc_" make the same call with the raw QJson param.
              predicates.binarySearchInsensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "bsc" to { command, params ->
            params.require(2).let {
              predicates.binarySearchCaseSensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "bsnc" to { command, params ->
            params.require(2).let {
              predicates.binarySearchInsensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "bsc_" to { command, params ->
            params.require(2).let {
              predicates.binarySearchCaseSensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "bsnc_" to { command, params ->
            params.require(2).let {
              predicates.binarySearchInsensitive(
                  it[0].resolveString(this),
                  it[1],
              )
            }
          },
          "l_" to { command, params -> predicates.lessS(params[0].resolveString(this)) },
          "le_" to { command, params -> predicates.lessThanOrEqualS(params[0].resolveString(this)) },
          "s" to { command, params -> predicates.greater(params.cast()) },
          "s_" to { command, params -> predicates.greaterS(params[0].resolveString(this)) },
          "pe" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propEqual(property, values)
            }
          },
          "pn" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propNotEqual(property, values)
            }
          },
          "pg" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propGreater(property, values)
            }
          },
          "pge" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propGreaterEqual(property, values)
            }
          },
          "pl" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propLess(property, values)
            }
          },
          "ple" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propLessEqual(property, values)
            }
          },
          "ps" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propEndsWithSensitive(property, values)
            }
          },
          "pc" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propContainsAnyCaseSensitive(property, values)
            }
          },
          "pc_" to { command, params ->
            params.resolvePropertyFunction(this) { property, values ->
              predicates.propContainsAnyCaseSensitive(property, values)
            }
          },
          "t" to { command, params -> predicates.text },
          "i_" to { command, params -> predicates.id },
          "g" to { command, params -> predicates.greater(params.cast()) },
          "ge" to { command, params -> predicates.greaterThanOrEqual(params.cast()) },
          "l" to { command, params -> predicates.less(params.cast()) },
          "le" to { command, params -> predicates.lessThanOrEqual(params.cast()) },
          "nt" to { command, params ->
            params
                .let { predicates.map(params.cast(), requireNotNull(subexpressionsLookup.parsed[params]).cast()) }
          },
          "e" to { command, params -> predicates.equal(params.cast()) },
          "n0" to { command, params -> predicates.notEqual(params.cast()) },
          "n" to { command, params -> predicates.notEqual(params.cast()) },
          "o" to { command, params -> predicates.unwrap(params.cast()) },
          // Boolean ops
          "a" to { command, params -> predicates.logicalAnd(params.cast()) },
          "c" to { command, params -> predicates.containsCaseSensitive(params.cast()) },
          "c_" to { command, params -> predicates.containsCaseSensitive(params.cast()) },
          "cx" to { command, params -> predicates.containsCaseSensitive(params.cast()) },
          "cl_" to { command, params -> predicates.containsAnyCaseSensitive(params.cast()) },
          "w" to { command, params -> predicates.containsWord(params.cast()) },
          "x" to { command, params -> predicates.logicalOr(params.cast()) },
          "y" to { command, params -> predicates.containsInsensitive(params.cast()) },
          "y_" to { command, params -> predicates.containsInsensitive(params.cast()) },
          "z" to { command, params -> predicates.containsAnyInsensitive(params.cast()) },
          "z_" to { command, params -> predicates.containsAnyInsensitive(params.cast()) },
          // Time
          "tb" to { command, params -> predicates.timeBetween(params.cast(), params.cast()) },
          "te" to { command, params -> predicates.timeEqual(params.cast()) },
          "te_" to { command, params -> predicates.timeEqual(params.cast()) },
          "tg" to { command, params -> predicates.timeGreaterThan(params.cast()) },
          "tg_" to { command, params -> predicates.timeGreaterThan(params.cast()) },
          "tge" to { command, params -> predicates.timeGreaterThanEqual(params.cast()) },
          "tge_" to { command, params -> predicates.timeGreaterThanEqual(params.cast()) },
          "tl" to { command, params -> predicates.timeLessThan(params.cast()) },
          "tl_" to { command, params -> predicates.timeLessThan(params.cast()) },
          "tle" to { command, params -> predicates.timeLessThanEqual(params.cast()) },
          "tle_" to { command, params -> predicates.timeLessThanEqual(params.cast()) },
          "tn" to { command, params -> predicates.timeNotEqual(params.cast()) },
          "tn_" to { command, params -> predicates.timeNotEqual(params.cast()) },
          "ref" to { command, params -> params.require(1)[0].cast<Any>().let { requireNotNull(subexpressionsLookup.parsed[it]) } },
      )

  /**
   * The cast is unchecked, and T is erased. A wrong type surfaces later as a ClassCastException
   * where the value is used, which parse does not catch.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> Any?.cast(): T = this as T

  /**
   * An unknown command throws IllegalArgumentException, so parse drops the query. A function that
   * yields null is reported with the same message.
   */
  fun callCommand(
    lookups: Lookups,
    command: String,
    params: List<QJson>,
  ): Any =
      commandToFunction[command]?.invoke(lookups, command, params)
          ?: throw IllegalArgumentException("Not implemented command \"$command\"")

  /**
   * QLong becomes Double, so integer literals reach commands as Double. Arrays are evaluated
   * element by element. A bare FunctionRef is a call with no params.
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
   * Unchecked cast. A non-predicate result fails only when the predicate is used.
   */
  @Suppress("UNCHECKED_CAST")
  private fun QJson.interpretAsFunction(lookups: Lookups): Predicate<P> =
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
