// Stands in for ui-graphics' Color(argb): gives the packed colour bits.
package f0

import androidx.compose.ui.graphics.Color

object F_2 {
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
