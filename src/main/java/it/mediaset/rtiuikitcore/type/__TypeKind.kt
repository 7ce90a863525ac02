package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Type kinds, each carrying the raw string exchanged with the server.
 */
enum class __TypeKind(
  val rawValue: String,
) {
  SCALAR("SCALAR"),
  OBJECT("OBJECT"),
  INTERFACE("INTERFACE"),
  UNION("UNION"),
  ENUM("ENUM"),
  INPUT_OBJECT("INPUT_OBJECT"),
  LIST("LIST"),
  NON_NULL("NON_NULL"),
  /**
   * Represents __TypeKinds that were not listed in this version of the schema.
   * This can happen if the server adds new __TypeKinds and does not update the schema.
   * Note that this value does *not* represent an unknown __TypeKind, *only* a known one
   * that was not listed in this version of the schema.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * All known __TypeKinds. Instances of this class may be unknown to the schema.
     */
    val knownEntries: List<__TypeKind>
      get() = listOf(
        SCALAR,
        OBJECT,
        INTERFACE,
        UNION,
        ENUM,
        INPUT_OBJECT,
        LIST,
        NON_NULL
        )
    /**
     * All known __TypeKinds. Instances of this class may be unknown to the schema.
     */
    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    /**
     * Kept only for older callers; it copies knownEntries into a new array.
     */
    fun knownValues(): Array<__TypeKind> = knownEntries.toTypedArray()
    /**
     * Returns a [__TypeKind] from the given [rawValue]. Can return a [UNKNOWN__] value if it was added to the
     * schema without the schema being updated.
     */
    fun safeValueOf(rawValue: String): __TypeKind = __TypeKind.entries.find {
      // Exact, case-sensitive match; any string not listed, including an empty one, gives
      // UNKNOWN__.
      it.rawValue == rawValue
    } ?: UNKNOWN__
    /**
     * These names must stay in step with the constants above, excluding UNKNOWN__.
     */
    val type: EnumType = com.apollographql.apollo.api.EnumType("__TypeKind", listOf("SCALAR",
        "OBJECT",
        "INTERFACE",
        "UNION",
        "ENUM",
        "INPUT_OBJECT",
        "LIST",
        "NON_NULL"))
  }
}
