/*
 * Decodes a base64 string into a bitmap and draws it at the given scale. When decoding fails, it
 * draws a centred 48 dp outline-coloured circle in the same space instead.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.util.Base64

/** Shows the base64-encoded image that [image] holds, or a placeholder when it holds none. */
@Composable
fun ArticleImage(image: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    // Keyed on image, so decoding runs once for each distinct string, not on every recomposition.
    val bitmap = remember(image) {
        // Anything thrown by the base64 or image decode becomes null here, which selects the
        // placeholder.
        runCatching {
            org.jetbrains.skia.Image.makeFromEncoded(Base64.getDecoder().decode(image)).toComposeImageBitmap()
        }.getOrNull()
    }
    if (bitmap != null) {
        Image(bitmap, contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Box(Modifier.size(48.dp).background(MaterialTheme.colorScheme.outline, CircleShape))
        }
    }
}
