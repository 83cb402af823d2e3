// Stands in for the RUM model's synthetics fromJson (the same parse as LazyItemProvider.parseSynthetics).
package Tc

import app.support2.LazyItemProvider

object j_2 {
    fun y(json: s7.t_2) = LazyItemProvider.parseSynthetics(json)
}
