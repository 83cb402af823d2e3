// Stands in for foundation's clickable(enabled, onClick) with its default mask.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    fun d(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(enabled = (defaults and 1) != 0 || enabled, onClick = onClick)
}
