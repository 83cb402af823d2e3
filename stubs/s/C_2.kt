// Stands in for ui-graphics' PathBuilder: g = a new path starting with moveTo, e = curveTo, d = close,
// i = moveTo, a = the nodes.
package s

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class C_2 {
    private val builder = PathBuilder()

    val a: List<PathNode> get() = builder.nodes

    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        builder.curveTo(x1, y1, x2, y2, x3, y3)
    }

    fun d() {
        builder.close()
    }

    fun i(x: Float, y: Float) {
        builder.moveTo(x, y)
    }

    companion object {
        fun g(x: Float, y: Float) = C_2().apply { i(x, y) }
    }
}
