// Stands in for two merged helpers: the outlined "close one remember group, open the next" run, and the JSON
// names of the unboxed error-event source enum (1..6).
package N

import androidx.compose.runtime.Composer

object o_2 {
    fun m(key: Int, c: Composer, isNode: Boolean): Any? {
        endGroup(c, isNode)
        c.startReplaceGroup(key)
        return c.rememberedValue()
    }

    fun i(source: Int): String = listOf("android", "ios", "browser", "flutter", "react-native", "roku")[source - 1]
}
