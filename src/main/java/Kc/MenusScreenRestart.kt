// The restart lambda of menusScreen: re-runs it with the same arguments.
package Kc

import androidx.compose.runtime.Composer
import app.support2.LazyItemProvider

/**
 * Holds every argument of one menusScreen call plus its changed mask; the id is accepted but not
 * kept.
 */
class MenusScreenRestart(
    private val state: MenusState,
    private val onMenuClick: (Any?) -> Any?,
    private val onRefresh: () -> Unit,
    private val onReload: () -> Unit,
    private val navigator: Uc.Navigator,
    private val changed: Int,
    id: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the passed flags and re-sends the captured mask with its lowest bit set.
     */
    override fun invoke(c: Composer, ignored: Int) =
        LazyItemProvider.menusScreen(state, onMenuClick, onRefresh, onReload, navigator, c, changed or 1)
}
