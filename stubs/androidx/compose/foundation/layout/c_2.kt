// Stands in for foundation-layout's size modifiers: fillMaxWidth (a), fillMaxSize (c) and height (d).
package androidx.compose.foundation.layout

import Z.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val a = l_2(Modifier.fillMaxWidth())

    @JvmField
    val c = l_2(Modifier.fillMaxSize())

    fun d(modifier: l_2?, height: Int) = l_2(modifier!!.modifier.height(height.dp))
}
