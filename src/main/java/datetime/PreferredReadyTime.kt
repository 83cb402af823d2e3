package datetime

import kotlinx.serialization.Serializable

/** The time of day the guest wants the order ready. */
@Serializable
data class PreferredReadyTime(val hour: Int, val minute: Int)
