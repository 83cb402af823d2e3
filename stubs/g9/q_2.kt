// Stand-in for the obfuscated g9.q_2: KType.javaType (u).
package g9

import kotlin.reflect.KType
import kotlin.reflect.javaType

object q_2 {
    @OptIn(ExperimentalStdlibApi::class)
    fun u(type: KType) = type.javaType
}
