// Stands in for ui's Modifier companion, the empty Modifier.
package Z

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField
    val a = l_2(Modifier)
}
