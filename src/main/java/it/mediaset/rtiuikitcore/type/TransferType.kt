/*
 * Maps the GraphQL TransferType enum onto Kotlin constants, with UNKNOWN__ as the fallback for any
 * raw value no other constant carries.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class TransferType(
  val rawValue: String
) {
  CONTRACT_EXPIRY("CONTRACT_EXPIRY"),
  LOAN("LOAN"),
  LOAN_RETURN("LOAN_RETURN"),
  LOAN_WITH_OBLIGATION_TO_BUY("LOAN_WITH_OBLIGATION_TO_BUY"),
  LOAN_WITH_RIGHT_OF_REDEMPTION("LOAN_WITH_RIGHT_OF_REDEMPTION"),
  PERMANENT("PERMANENT"),
  RELEASED("RELEASED"),
  RETIREMENT("RETIREMENT"),
  /**
   * UNKNOWN__ is left out of both the schema value list and knownEntries; safeValueOf falls back
   * to it.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The eight names here must stay in step with the constants and knownEntries when a value is
     * added.
     */
    val type: EnumType = EnumType("TransferType",
        listOf("CONTRACT_EXPIRY", "LOAN", "LOAN_RETURN", "LOAN_WITH_OBLIGATION_TO_BUY",
        "LOAN_WITH_RIGHT_OF_REDEMPTION", "PERMANENT", "RELEASED", "RETIREMENT"))

    /**
     * Builds a fresh list on every read and leaves out UNKNOWN__.
     */
    val knownEntries: List<TransferType>
      get() = listOf(
        CONTRACT_EXPIRY,
        LOAN,
        LOAN_RETURN,
        LOAN_WITH_OBLIGATION_TO_BUY,
        LOAN_WITH_RIGHT_OF_REDEMPTION,
        PERMANENT,
        RELEASED,
        RETIREMENT)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<TransferType> = knownEntries.toTypedArray()

    /**
     * Searches all entries, UNKNOWN__ included, comparing rawValue exactly: "LOAN" gives LOAN,
     * while "loan" or "SWAP" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TransferType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
