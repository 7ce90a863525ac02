/*
 * Runs one of four deferred actions picked by kind: 0, 1 and 2 pass value to RTILabConsentKit's
 * vendor-consent, purpose-consent and purpose-enabled source builders, and any other kind asks an
 * IdGenerator for a job id. The target must have the type that kind expects, or the cast throws
 * ClassCastException.
 */
package it.mediaset.lab.consent.kit

import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

class NextJobIdCallable(target: Any, value: Int, kind: Int) : Callable<Any?> {
    val target: Any = target
    val value: Int = value
    val kind: Int = kind

    override fun call(): Any? {
        return when (this.kind) {
            0 -> {
                val kit = this.target as RTILabConsentKit
                RTILabConsentKit.createVendorConsentSource(kit, this.value)
            }

            1 -> {
                val kit = this.target as RTILabConsentKit
                RTILabConsentKit.createPurposeConsentSource(kit, this.value)
            }

            2 -> {
                val kit = this.target as RTILabConsentKit
                RTILabConsentKit.createPurposeEnabledSource(kit, this.value)
            }

            else -> {
                val generator = this.target as IdGenerator
                // The next job scheduler id within 0..value; the stored counter wraps to 0.
                generator.nextJobSchedulerIdWithRange(0, this.value)
            }
        }
    }
}
