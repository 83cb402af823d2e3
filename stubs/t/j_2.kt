// Stands in for the unboxed values() of an enum: its n constants as 1..n.
package t

object j_2 {
    fun f(count: Int) = IntArray(count) { it + 1 }
}
