// Stands in for the RUM model's synthetics fromJson (the same parse as LazyItemProvider.parseSynthetics).
package Tc

import app.support2.LazyItemProvider
import com.google.gson.JsonObject

object j_2 {
    fun y(json: JsonObject) = LazyItemProvider.parseSynthetics(json)
}
