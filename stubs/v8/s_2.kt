// Stands in for Ktor's StringValuesBuilder as decodeParameters reads it: names() and b = getAll.
package v8

import io.ktor.util.StringValuesBuilder

class s_2(private val values: StringValuesBuilder) {
    fun names(): Set<String> = values.names()

    fun b(name: String): List<String>? = values.getAll(name)
}
