package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Directive locations, each carrying the raw string exchanged with the server.
 */
enum class __DirectiveLocation(
  val rawValue: String,
) {
  QUERY("QUERY"),
  MUTATION("MUTATION"),
  SUBSCRIPTION("SUBSCRIPTION"),
  FIELD("FIELD"),
  FRAGMENT_DEFINITION("FRAGMENT_DEFINITION"),
  FRAGMENT_SPREAD("FRAGMENT_SPREAD"),
  INLINE_FRAGMENT("INLINE_FRAGMENT"),
  VARIABLE_DEFINITION("VARIABLE_DEFINITION"),
  SCHEMA("SCHEMA"),
  SCALAR("SCALAR"),
  OBJECT("OBJECT"),
  FIELD_DEFINITION("FIELD_DEFINITION"),
  ARGUMENT_DEFINITION("ARGUMENT_DEFINITION"),
  INTERFACE("INTERFACE"),
  UNION("UNION"),
  ENUM("ENUM"),
  ENUM_VALUE("ENUM_VALUE"),
  INPUT_OBJECT("INPUT_OBJECT"),
  INPUT_FIELD_DEFINITION("INPUT_FIELD_DEFINITION"),
  /**
   * Represents __DirectiveLocations that were not listed in this version of the schema.
   * This can happen if the server adds new __DirectiveLocations and does not update the schema.
   * Note that this value does *not* represent an unknown __DirectiveLocation, *only* a known one
   * that was not listed in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Every lookup helper here excludes UNKNOWN__ from the known set.
   */
  companion object {
    /**
     * All known __DirectiveLocations. Instances of this class may be unknown to the schema.
     */
    val knownEntries: List<__DirectiveLocation>
      get() = listOf(
        QUERY,
        MUTATION,
        SUBSCRIPTION,
        FIELD,
        FRAGMENT_DEFINITION,
        FRAGMENT_SPREAD,
        INLINE_FRAGMENT,
        VARIABLE_DEFINITION,
        SCHEMA,
        SCALAR,
        OBJECT,
        FIELD_DEFINITION,
        ARGUMENT_DEFINITION,
        INTERFACE,
        UNION,
        ENUM,
        ENUM_VALUE,
        INPUT_OBJECT,
        INPUT_FIELD_DEFINITION
        )
    /**
     * All known __DirectiveLocations. Instances of this class may be unknown to the schema.
     */
    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    /**
     * Kept only for older callers; it returns a fresh array copy of knownEntries on each call.
     */
    fun knownValues(): Array<__DirectiveLocation> = knownEntries.toTypedArray()
    /**
     * Returns a [__DirectiveLocation] from the given [rawValue]. Can return a [UNKNOWN__] value if it was added to the
     * schema without the schema being updated.
     */
    fun safeValueOf(rawValue: String): __DirectiveLocation = __DirectiveLocation.entries.find {
      // Matching is exact and case-sensitive, so "query" maps to UNKNOWN__ rather than QUERY.
      it.rawValue == rawValue
    } ?: UNKNOWN__
    /**
     * These names must stay in step with the enum constants and knownEntries; UNKNOWN__ is
     * deliberately absent.
     */
    val type: EnumType = com.apollographql.apollo.api.EnumType("__DirectiveLocation", listOf("QUERY",
        "MUTATION",
        "SUBSCRIPTION",
        "FIELD",
        "FRAGMENT_DEFINITION",
        "FRAGMENT_SPREAD",
        "INLINE_FRAGMENT",
        "VARIABLE_DEFINITION",
        "SCHEMA",
        "SCALAR",
        "OBJECT",
        "FIELD_DEFINITION",
        "ARGUMENT_DEFINITION",
        "INTERFACE",
        "UNION",
        "ENUM",
        "ENUM_VALUE",
        "INPUT_OBJECT",
        "INPUT_FIELD_DEFINITION"))
  }
}
