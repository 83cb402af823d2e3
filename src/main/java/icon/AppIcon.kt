/*
 * Builds the close icon once: a 24-unit vector with a single path from 5 to 19 on each axis.
 */
package icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object AppIcon {
    /** Placeholder art: a filled square, drawn in the button's content colour. */
    val Close: ImageVector = ImageVector.Builder("Close", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            // The path runs clockwise from the top-left corner, and close() returns it to the
            // start.
            moveTo(5f, 5f)
            lineTo(19f, 5f)
            lineTo(19f, 19f)
            lineTo(5f, 19f)
            close()
        }.build()
}
