// Stands in for ui-graphics' SolidColor, made from packed colour bits.
package f0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class M_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
