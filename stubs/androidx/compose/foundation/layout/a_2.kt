// Stands in for foundation-layout's padding(horizontal, vertical) with its default mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun k(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int) =
        modifier.padding(
            horizontal = if ((defaults and 1) != 0) 0.dp else horizontal.dp,
            vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp
        )
}
