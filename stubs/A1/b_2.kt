// Stands in for the failure exception carrying a status and a reason.
package A1

open class b_2(val status: z1.a_2, val reason: String?) : Exception(reason)
