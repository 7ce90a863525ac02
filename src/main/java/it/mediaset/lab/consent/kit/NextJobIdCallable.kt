package it.mediaset.lab.consent.kit

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

/**
 * Dispatches on kind: 0, 1 and 2 need target to be an RTILabConsentKit, and any other kind needs
 * an IdGenerator.
 */
class NextJobIdCallable(target: Any, value: Int, kind: Int) : Callable<Any?> {
    val target: Any = target
    val value: Int = value
    val kind: Int = kind

    override fun call(): Any? {
        return when (this.kind) {
            0 -> {
                val kit = this.target as RTILabConsentKit
                val it: Int = this.value
                RTILabConsentKit.createVendorConsentSource(kit, it)
            }

            1 -> {
                val kit = this.target as RTILabConsentKit
                val it: Int = this.value
                RTILabConsentKit.createPurposeConsentSource(kit, it)
            }

            2 -> {
                val kit = this.target as RTILabConsentKit
                val it: Int = this.value
                RTILabConsentKit.createPurposeEnabledSource(kit, it)
            }

            else -> {
                val generator = this.target as IdGenerator
                val value = this.value
                val it: WorkDatabase = generator.workDatabase
                val storedId = it.preferenceDao().getLongValue("next_job_scheduler_id")
                val preference = if (storedId != null) storedId.toInt() else 0
                val nextJobId: Int
                // The stored counter wraps to 0 rather than overflowing past Int.MAX_VALUE.
                if (preference == Int.MAX_VALUE) {
                    nextJobId = 0
                } else nextJobId = preference + 1
                it.preferenceDao().insertPreference(Preference("next_job_scheduler_id", nextJobId.toLong()))

                // The advanced id is stored first and then discarded when out of range. For
                // example, with stored 5 and value 10 this stores 6 and returns 5. With stored 11,
                // or none stored, it stores 1 and returns 0.
                return if (preference in 0..value) {
                    preference
                } else {
                    it.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (1).toLong()))
                    0
                }
            }
        }
    }
}
