// Stands in for material3's Shapes: c = medium.
package L

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

class y2_2(shapes: Shapes) {
    val c: Shape = shapes.medium
}
