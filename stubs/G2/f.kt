// Stand-in for the obfuscated G2.f: listOf(item) (u).
package G2

object f {
    fun <T> u(item: T) = listOf(item)
}
