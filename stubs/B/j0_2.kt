// Stands in for foundation's MutableIntervalList as lazy-item lookups read it: j(index) gives the interval
// holding the index (a = its start, b = its size, c = its content).
package B

import androidx.compose.foundation.lazy.layout.MutableIntervalList

class j0_2(private val intervals: MutableIntervalList<*>) {
    fun j(index: Int) = intervals[index].let { Interval(it.startIndex, it.size, it.value!!) }

    class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any)
}
