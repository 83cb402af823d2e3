// Stands in for material3's Scaffold with its default mask (bottom bar, snackbar host, FAB, content colour and
// insets are always defaulted here).
package l5

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object f {
    fun E(
        modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Color, contentColor: Long, contentWindowInsets: Any?,
        content: ComposableLambda, c: Composer, changed: Int, defaults: Int
    ) = N.composing(c) {
        Scaffold(
            modifier = if ((defaults and 1) != 0) Modifier else modifier!!,
            topBar = { if ((defaults and 2) == 0) topBar!!.invoke(currentComposer, 0) },
            containerColor = containerColor
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }
}
