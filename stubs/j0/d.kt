// Stands in for ui-graphics' ImageVector.Builder as the decompiled code calls it: the constructor with its default
// mask (tint and mirroring; the blend mode is always the default), b = addPath with fill type, cap and join by
// their ordinals, c = build.
package j0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if ((defaults and 32) != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = (defaults and 128) == 0 && autoMirror
    )

    fun c(): ImageVector = builder.build()

    companion object {
        fun b(
            vector: d, pathData: List<PathNode>, fillType: Int, fill: f0.M_2?, fillAlpha: Float, stroke: f0.M_2?,
            strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float
        ) {
            vector.builder.addPath(
                pathData,
                if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                "",
                fill?.brush,
                fillAlpha,
                stroke?.brush,
                strokeAlpha,
                strokeLineWidth,
                listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeLineCap],
                listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[strokeLineJoin],
                strokeLineMiter
            )
        }
    }
}
