// Stands in for material3's LocalTypography, read through the composer.
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

object H3_2 {
    @JvmField
    val a: (Composer) -> Any? = { c -> G3_2(N.composing(c) { MaterialTheme.typography }) }
}
