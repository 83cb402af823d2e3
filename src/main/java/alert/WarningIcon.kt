/*
 * Builds a filled black triangle icon once on a 24 by 24 viewport; warningIcon returns that same
 * instance.
 */
package alert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val warning = ImageVector.Builder("Warning", 24.dp, 24.dp, 24f, 24f)
    .path(fill = SolidColor(Color.Black)) {
        // The apex is at top centre, and the base runs from x 1 to x 23 at y 21.
        moveTo(12f, 2f)
        lineTo(23f, 21f)
        lineTo(1f, 21f)
        close()
    }.build()

fun warningIcon(): ImageVector = warning
