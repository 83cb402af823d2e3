// The restart lambda of viewModelScreen: re-runs it with the view model it resolved.
package Ac

import androidx.compose.runtime.Composer
import app.support2.LazyItemProvider

class ViewModelScreenRestart(
    private val navigator: Uc.Navigator,
    private val eventHandler: oc.EventHandler,
    private val resultHandler: Eb.ResultHandler,
    private val viewModel: Bc.ScreenViewModel?,
    private val changed: Int,
    id: Int
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, ignored: Int) =
        LazyItemProvider.viewModelScreen(navigator, eventHandler, resultHandler, viewModel, c, changed or 1)
}
