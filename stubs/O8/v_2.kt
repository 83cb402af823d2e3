// Stands in for kotlin's EmptyList.
package O8

object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
