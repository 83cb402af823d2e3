// Stands in for material3's Card(modifier, shape, colors, elevation, border, content) with its default mask
// (colors, elevation and border are always defaulted here).
package L

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a1_2 {
    fun b(
        modifier: Modifier, shape: Shape, colors: Any?, elevation: Any?, border: Any?, content: ComposableLambda,
        c: Composer, changed: Int, defaults: Int
    ) = N.composing(c) {
        Card(modifier, shape = shape) { content.invoke(this, currentComposer, 0) }
    }
}
