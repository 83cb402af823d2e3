// Stands in for two merged helpers: Ktor's ParametersBuilder() (e; d = appendAll, b = the values appended) and
// the RUM model's application fromJson (s, the same parse as LazyItemProvider.parseApplication).
package y2

import app.support2.LazyItemProvider
import com.google.gson.JsonObject
import io.ktor.http.ParametersBuilder

object r_2 {
    fun e() = Builder()

    fun s(json: JsonObject) = LazyItemProvider.parseApplication(json)

    class Builder {
        private val builder = ParametersBuilder()

        fun d(name: String, values: Iterable<String>) = builder.appendAll(name, values)

        val b: Map<String, List<String>> get() = builder.entries().associate { it.key to it.value }
    }
}
