// Stands in for two merged helpers: listOf(pair) (u) and the RUM model's _dd fromJson (p: the object's fields).
package G2

import c4.fields
import com.google.gson.JsonObject

object f {
    fun <A, B> u(pair: Pair<A, B>): List<Pair<A, B>> = listOf(pair)

    fun p(json: JsonObject) = json.fields()
}
