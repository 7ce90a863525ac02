package it.mediaset.rtiuikitcore.viewmodel.factory.constants

/**
 * A constant holder for [ViewModelFactory] priority.
 *
 * Higher numerical values represent higher priority.
 *
 * Available priority levels:
 * - [DEFAULT]: The standard priority (0).
 * - [PRIORITY_LEVEL_1]: The lowest custom priority level (1).
 * - [PRIORITY_LEVEL_2]: A higher custom priority level (2).
 * - [PRIORITY_LEVEL_3]: The highest custom priority level (3).
 * - [INTERMEDIATE_FALLBACK]: A priority set to -10. Intended for fallback scenarios
 *   where some factories should be considered after standard ones.
 * - [ENDING_FALLBACK]: The very end/lowest priority level ([Int.MIN_VALUE]).
 *   Used for last-resort fallback factories.
 */
object FactoryPriority {
    const val DEFAULT = 0
    /**
     * Int.MIN_VALUE sorts below every other level, so an ending fallback is considered after
     * intermediate fallbacks.
     */
    const val ENDING_FALLBACK = Int.MIN_VALUE
    /**
     * Sits below DEFAULT (0) but above ENDING_FALLBACK, leaving room for levels between -10 and 0.
     */
    const val INTERMEDIATE_FALLBACK = -10
    const val PRIORITY_LEVEL_1 = 1
    const val PRIORITY_LEVEL_2 = 2
    const val PRIORITY_LEVEL_3 = 3
}
