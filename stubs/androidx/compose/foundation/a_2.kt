// Stands in for foundation's clickable(enabled, onClick) with its default mask.
package androidx.compose.foundation

import Z.l_2

object a_2 {
    fun d(modifier: l_2, enabled: Boolean, onClick: () -> Unit, defaults: Int) =
        l_2(modifier.modifier.clickable(enabled = (defaults and 1) != 0 || enabled, onClick = onClick))
}
