/*
 * Draws an outlined button with a tinted icon and a label, at a height taken from ButtonSize; the
 * two helpers give the theme's default outlined colours and the app's close icon.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import buttonsize.ButtonSize
import icon.AppIcon

@Composable
fun OutlinedIconButton(
    text: String,
    icon: ImageVector,
    iconTint: Color,
    colors: ButtonColors,
    size: ButtonSize,
    border: BorderStroke,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // size.height comes after the caller's modifier, so a height the caller sets takes precedence.
    // The horizontal-only PaddingValues leaves vertical padding at 0.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(size.height),
        colors = colors,
        border = border,
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // The icon has no content description; the label beside it names the action.
        Icon(icon, contentDescription = null, tint = iconTint)
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * This is composable because the default colours read the current theme.
 */
@Composable
fun outlinedButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors()

fun closeIcon(): ImageVector = AppIcon.Close
