// Stands in for ui's Alignment constants an inlined Column (E) and Row (B) pass: their defaults.
package Z

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField
    val E: Alignment.Horizontal = Alignment.Start

    @JvmField
    val B: Alignment.Vertical = Alignment.Top
}
