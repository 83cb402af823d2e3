// The restart lambda of statusScreen: re-runs it with the same state.
package Jc

import androidx.compose.runtime.Composer
import app.support2.LazyItemProvider

class StatusScreenRestart(private val state: Tc.StatusState, private val changed: Int, id: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, ignored: Int) = LazyItemProvider.statusScreen(state, c, changed or 1)
}
