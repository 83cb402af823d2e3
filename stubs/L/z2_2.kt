// Stands in for material3's LocalShapes, read through the composer.
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer

object z2_2 {
    @JvmField
    val a: (Composer) -> Shapes = { c -> N.composing(c) { MaterialTheme.shapes } }
}
