/*
 * Draws a filled circular button, taking its container and content colours from an
 * IconButtonColors and passing them to ButtonDefaults.buttonColors.
 */
package iconbutton

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.lordatra.bstl.R

/** A round button with the icon and the close word beside it. */
@Composable
fun RoundIconButton(
    icon: ImageVector,
    colors: IconButtonColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The disabled colours stay at the button defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = colors.containerColor, contentColor = colors.contentColor),
    ) {
        // The icon has no content description; the label beside it names the action.
        Icon(icon, contentDescription = null)
        // The label always comes from the close string resource, and no parameter changes it.
        Text(text = stringResource(R.string.close), modifier = Modifier.padding(start = 8.dp))
    }
}
