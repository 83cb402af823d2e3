// Stands in for the failure exception's subtype (one the caller can act on).
package A1

class a_2(status: z1.a_2, reason: String?) : b_2(status, reason)
