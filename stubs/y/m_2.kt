// Stands in for foundation-layout's Arrangement: spacedBy(dp) and the Row's arrangement of label and values.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object m_2 {
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField
    val f: Arrangement.Horizontal = Arrangement.SpaceBetween
}
