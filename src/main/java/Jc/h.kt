// The restart lambda of statusScreen: re-runs it with the same state.
package Jc

import androidx.compose.runtime.Composer
import app.support2.LazyItemProvider

class h(private val state: Tc.h, private val changed: Int, id: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, ignored: Int) = LazyItemProvider.statusScreen(state, c, changed or 1)
}
