// Stands in for material3's LocalColorScheme, read through the composer.
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

object l0_2 {
    @JvmField
    val a: (Composer) -> Any? = { c -> j0_2(N.composing(c) { MaterialTheme.colorScheme }) }
}
