// Stands in for material3's LocalTypography, read through the composer.
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

object H3_2 {
    @JvmField
    val a: (Composer) -> Typography = { c -> N.composing(c) { MaterialTheme.typography } }
}
