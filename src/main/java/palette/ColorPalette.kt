/*
 * A palette whose colours are read from the current Material theme during composition, so they
 * change with the scheme.
 */
package palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ColorPalette {
    Surface;

    val containerColor: Color
        @Composable get() = MaterialTheme.colorScheme.surface

    val contentColor: Color
        @Composable get() = MaterialTheme.colorScheme.onSurface
}
