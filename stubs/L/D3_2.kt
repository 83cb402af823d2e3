// Stands in for material3's Text(String) as the decompiled code calls it (packed colour bits, default mask).
package L

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object D3_2 {
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
        c: Composer, changed: Int, changed1: Int, defaults: Int
    ) = N.composing(c) {
        // Ignores fontSize, fontWeight, textAlign, overflow, maxLines and other arguments that
        // material3's Text applies.
        Text(
            text,
            modifier = if ((defaults and 2) != 0) Modifier else modifier!!,
            color = if ((defaults and 4) != 0) Color.Unspecified else Color(color.toULong()),
            style = style
        )
    }
}
