// Stands in for two merged helpers: the outlined "close one remember group, open the next" run, and the JSON
// names of the unboxed error-event source enum (1..6).
package N

object o_2 {
    fun m(key: Int, c: s_2, isNode: Boolean): Any? {
        c.t(isNode)
        c.V(key)
        return c.K()
    }

    fun i(source: Int): String = listOf("android", "ios", "browser", "flutter", "react-native", "roku")[source - 1]
}
