package testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import java.io.File

/** A composable rendered headless; the scene stays open for input until close(). */
class Rendered(width: Int, height: Int, content: @Composable () -> Unit) : AutoCloseable {
    val scene = ImageComposeScene(width, height, Density(1f), content = content)
    private var time = 0L

    /** Renders the next frame (advancing the clock so effects and animations run) and returns its pixels. */
    fun frame(): Bitmap = Bitmap.makeFromImage(scene.render(++time * 16_000_000L))

    fun savePng(name: String): File {
        val file = File("target/snapshots/$name.png")
        file.parentFile.mkdirs()
        file.writeBytes(scene.render(++time * 16_000_000L).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        return file
    }

    override fun close() = scene.close()
}

/** The scene's semantics nodes by the text each shows (null for one without text). */
fun ImageComposeScene.textNodes(): Map<String?, SemanticsNode> {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }.associateBy { it.config.getOrNull(Text)?.joinToString() }
}
