/*
 * Maps three Material scheme roles to app names: onSurface for primary text, surfaceVariant behind
 * images and outline for borders.
 */
package palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class AppColors(val textPrimary: Color, val imageBackground: Color, val border: Color)

@Composable
fun appColors(): AppColors = MaterialTheme.colorScheme.run {
    AppColors(textPrimary = onSurface, imageBackground = surfaceVariant, border = outline)
}
