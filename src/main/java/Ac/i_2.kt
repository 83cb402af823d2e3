// The restart lambda of viewModelScreen: re-runs it with the view model it resolved.
package Ac

import androidx.compose.runtime.Composer
import app.support2.LazyItemProvider

class i_2(
    private val navigator: Uc.e_2,
    private val eventHandler: oc.k_2,
    private val resultHandler: Eb.b_2,
    private val viewModel: Bc.N_2?,
    private val changed: Int,
    id: Int
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, ignored: Int) =
        LazyItemProvider.viewModelScreen(navigator, eventHandler, resultHandler, viewModel, c, changed or 1)
}
