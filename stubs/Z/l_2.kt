// Stands in for ui's Modifier as the decompiled code passes it: holds the real Modifier; j = then.
package Z

import androidx.compose.ui.Modifier

class l_2(val modifier: Modifier) {
    fun j(other: l_2) = l_2(modifier.then(other.modifier))
}
