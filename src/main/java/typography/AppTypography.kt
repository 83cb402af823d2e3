/*
 * Exposes the current Material theme's labelLarge style as the app's label style; call it only
 * inside composition.
 */
package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class AppTypography(val label: TextStyle)

@Composable
fun appTypography(): AppTypography = AppTypography(label = MaterialTheme.typography.labelLarge)
