// Stands in for material3's LocalColorScheme, read through the composer.
package L

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

object l0_2 {
    @JvmField
    val a: (Composer) -> ColorScheme = { c -> N.composing(c) { MaterialTheme.colorScheme } }
}
