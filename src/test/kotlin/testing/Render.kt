package testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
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
