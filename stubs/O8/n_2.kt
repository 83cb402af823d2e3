// Stands in for kotlin's listOf(vararg).
package O8

object n_2 {
    fun <T> N(elements: Array<T>): List<T> = elements.asList()
}
