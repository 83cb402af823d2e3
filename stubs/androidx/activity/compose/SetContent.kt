// Stand-in for androidx.activity.compose.setContent: this host has no renderer or window, so the Activity's
// content is composed headless in an ImageComposeScene, with the Activity as LocalContext and a ViewModelStoreOwner.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.WeakHashMap

private val scenes = WeakHashMap<Activity, ImageComposeScene>()

/** The scene that shows the Activity's content: render it to see what the screen shows. */
val Activity.composeScene: ImageComposeScene get() = scenes.getValue(this)

fun Activity.setContent(content: @Composable () -> Unit) {
    val owner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }
    scenes[this] = ImageComposeScene(400, 800, Density(1f)) {
        CompositionLocalProvider(LocalContext provides this, LocalViewModelStoreOwner provides owner, content = content)
    }.also { it.render() }
}
