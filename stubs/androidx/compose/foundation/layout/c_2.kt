// Stands in for foundation-layout's size modifiers: fillMaxWidth (a), fillMaxSize (c) and height (d).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val a = Modifier.fillMaxWidth()

    @JvmField
    val c = Modifier.fillMaxSize()

    fun d(modifier: Modifier?, height: Int) = modifier!!.height(height.dp)
}
