// Stands in for the status a failure carries (its code).
package z1

data class a_2(val code: Int)
