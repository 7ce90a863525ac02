/*
 * Every field starts null, so each user detail is optional. Gender offers UNKNOWN as an explicit
 * choice besides MALE and FEMALE.
 */
package caldalin.android.sdk.events.eventParams

/**
 * User details: [a] numbered custom categories, [b] gender, [c] city, [d] e-mail, [e] customer id.
 */
class UserCategories {
    @JvmField var a: Map<Int, String>? = null
    @JvmField var b: Gender? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null

    enum class Gender { UNKNOWN, MALE, FEMALE }
}
