// Stands in for the RUM model's ErrorEvent.Synthetics.
package c4

data class r0_2(val testId: String, val resultId: String, val injected: Boolean?)
