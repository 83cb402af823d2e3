package icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object AppIcon {
    val Close: ImageVector = ImageVector.Builder("Close", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(6f, 4f)
            lineTo(12f, 10f)
            lineTo(18f, 4f)
            lineTo(20f, 6f)
            lineTo(14f, 12f)
            lineTo(20f, 18f)
            lineTo(18f, 20f)
            lineTo(12f, 14f)
            lineTo(6f, 20f)
            lineTo(4f, 18f)
            lineTo(10f, 12f)
            lineTo(4f, 6f)
            close()
        }.build()
}
