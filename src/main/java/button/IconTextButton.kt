/*
 * Draws a text button with an icon and a label, coloured from a ColorPalette entry.
 */
package button

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import se.lordatra.bstl.R

/** A button with no text of its own shows the close word beside its icon. */
@Composable
fun IconTextButton(
    text: String,
    textAlign: TextAlign,
    colorPalette: ColorPalette,
    leadingIcon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The palette's colours are read from the theme here, so they follow the current scheme.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            containerColor = colorPalette.containerColor,
            contentColor = colorPalette.contentColor,
        ),
    ) {
        Icon(leadingIcon, contentDescription = null)
        // Only an empty string falls back; blank text such as a single space is shown as given.
        val shown = text.ifEmpty { stringResource(R.string.close) }
        // The 8 dp start padding keeps the label off the icon.
        Text(text = shown, modifier = Modifier.padding(start = 8.dp), textAlign = textAlign)
    }
}
