/*
 * Draws a full-width row with an optional icon before the text, both tinted with contentColor over
 * containerColor; the defaults take the theme's secondary-container pair.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun Banner(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    icon: ImageVector? = null,
) {
    // Background comes before padding, so the colour also fills the 16 dp inset; the caller's
    // modifier applies first.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With no icon only the text shows, and spacedBy adds no leading 8 dp gap.
        icon?.let { Icon(it, contentDescription = null, tint = contentColor) }
        Text(text = text, color = contentColor)
    }
}
