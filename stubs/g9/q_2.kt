// Stands in for the app's content of the view-model screen (b): the state's title and lines (a click on a line is
// passed on as an event), then the slot.
package g9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object q_2 {
    fun b(state: Bc.ScreenState, viewModel: Bc.ScreenViewModel?, slot: ComposableLambda, c: Composer, changed: Int, defaults: Int) =
        N.composing(c) {
            Column {
                Text(state.title, style = MaterialTheme.typography.titleLarge)
                state.items.forEach {
                    Text(it, Modifier.clickable { viewModel!!.effects.tryEmit(Bc.ScreenViewModel.Effect.Event(it)) })
                }
                slot.invoke(currentComposer, 0)
            }
        }
}
