// Stands in for the runtime's Composer.Empty, the value of a slot nothing was remembered in.
package N

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
