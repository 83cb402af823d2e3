/*
 * Named fixed button heights, applied by OutlinedIconButton through its size parameter.
 */
package buttonsize

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonSize(val height: Dp) {
    Small(32.dp),
}
